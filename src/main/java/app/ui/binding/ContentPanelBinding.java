/*
 * Binds a panel that has an icon, a title and three further slots whose widget kinds depend on the
 * layout. There are three constructors: one for text with a linear content area, one for a list
 * with a nested SkeletonPairBinding, and one for a progress indicator beside a web view. Because
 * the slots change kind, secondaryIcon and footerView are plain View and content is Object.
 * Callers must cast content to the type their own layout supplies.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ContentPanelBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View secondaryIcon;

  /**
   * Holds a LinearLayout, a SkeletonPairBinding or a LinearProgressIndicator, depending on which
   * constructor built the binding. Object is used because one of the three arguments is a binding
   * class passed alongside views.
   */
  @NonNull
  public final Object content;

  @NonNull
  public final View footerView;

  public ContentPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleText,
      @NonNull TextView secondaryIcon, @NonNull LinearLayout content, @NonNull TextView footerView) {
    this.rootLayout = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.secondaryIcon = secondaryIcon;
    this.content = content;
    this.footerView = footerView;
  }

  public ContentPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull RecyclerView secondaryIcon,
      @NonNull SkeletonPairBinding content, @NonNull View footerView, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.iconView = iconView;
    this.secondaryIcon = secondaryIcon;
    this.content = content;
    this.footerView = footerView;
    this.titleText = titleText;
  }

  public ContentPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull LinearProgressIndicator content,
      @NonNull AppCompatImageView secondaryIcon, @NonNull TextView titleText,
      @NonNull WebView footerView) {
    this.rootLayout = rootView;
    this.iconView = iconView;
    this.content = content;
    this.secondaryIcon = secondaryIcon;
    this.titleText = titleText;
    this.footerView = footerView;
  }

}
