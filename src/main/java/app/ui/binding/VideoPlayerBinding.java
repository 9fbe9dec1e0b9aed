/*
 * Binds a video player's play button, retry button, poster image and VideoView as final fields set
 * once by the constructor. Playback code can then reach the VideoView and its controls directly,
 * without looking them up by id.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.widgets.MCVButton;

public final class VideoPlayerBinding {
  @NonNull
  public final AppCompatButton playButton;

  @NonNull
  public final MCVButton retryButton;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final VideoView videoView;

  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton playButton, @NonNull MCVButton retryButton,
      @NonNull ImageView posterImage, @NonNull VideoView videoView) {
    this.playButton = playButton;
    this.retryButton = retryButton;
    this.posterImage = posterImage;
    this.videoView = videoView;
  }

}
