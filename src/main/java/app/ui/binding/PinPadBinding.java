/*
 * Binds a PIN pad made of a title, a subtitle, a header, a divider, an icon, a container and four
 * PIN slots. One constructor fills the slots with a shimmer frame and three text views. The other
 * fills all four with PIN mask views. Fields take the widest type that both layouts share, View
 * for the slots, so code that needs the specific widget must cast.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.customviews.PinMaskView;

public final class PinPadBinding {
  @NonNull
  public final ViewGroup frameContainer;

  @NonNull
  public final View headerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View iconView;

  @NonNull
  public final View pinDotOne;

  @NonNull
  public final View pinDotTwo;

  @NonNull
  public final View pinDotThree;

  @NonNull
  public final View pinDotFour;

  /**
   * Here frameContainer is the FrameLayout argument, and the ConstraintLayout root is a separate
   * argument that is not assigned to any field.
   */
  public PinPadBinding(@NonNull FrameLayout frameContainer, @NonNull ConstraintLayout rootView,
      @NonNull View headerView, @NonNull View dividerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView iconView,
      @NonNull ShimmerFrameLayout pinDotOne, @NonNull TextView pinDotTwo,
      @NonNull TextView pinDotThree, @NonNull TextView pinDotFour) {
    this.frameContainer = frameContainer;
    this.headerView = headerView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.pinDotOne = pinDotOne;
    this.pinDotTwo = pinDotTwo;
    this.pinDotThree = pinDotThree;
    this.pinDotFour = pinDotFour;
  }

  /**
   * Here frameContainer is a ConstraintLayout, which fits the ViewGroup field type that this
   * constructor shares with the other one.
   */
  public PinPadBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull View headerView, @NonNull TextView titleText,
      @NonNull ConstraintLayout frameContainer, @NonNull View dividerView,
      @NonNull PinMaskView pinDotOne, @NonNull PinMaskView pinDotTwo,
      @NonNull PinMaskView pinDotThree, @NonNull PinMaskView pinDotFour,
      @NonNull TextView subtitleText) {
    this.iconView = iconView;
    this.headerView = headerView;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.dividerView = dividerView;
    this.pinDotOne = pinDotOne;
    this.pinDotTwo = pinDotTwo;
    this.pinDotThree = pinDotThree;
    this.pinDotFour = pinDotFour;
    this.subtitleText = subtitleText;
  }

}
