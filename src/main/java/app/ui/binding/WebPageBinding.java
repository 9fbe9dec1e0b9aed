/*
 * Binds a web page screen with a close icon, a linear progress indicator, a divider, a message
 * text and a WebView. The constructor stores each one once in a final field. Page-loading code can
 * then update the progress and message around the WebView without looking views up by id.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class WebPageBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeIcon,
      @NonNull LinearProgressIndicator progressBar, @NonNull View divider,
      @NonNull TextView messageText, @NonNull WebView webView) {
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.divider = divider;
    this.messageText = messageText;
    this.webView = webView;
  }

}
