/*
 * Binds a PIN setup screen and extends RegisterBinding, whose constructor receives some of the
 * same views. Two constructors serve two layouts. One is built from a horizontal scroll, a
 * guideline, a shimmer and four nested ItemBindings. The other is built from PIN edit texts, check
 * boxes, an edit text and a button. The second constructor also hands its form widgets to the
 * superclass. The first passes null for every superclass argument, so which constructor built a
 * binding decides what the inherited part holds.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.widgets.CircularImageView;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVEditText;

import bindings.ItemBinding;

public final class PinSetupBinding extends RegisterBinding {
  @NonNull
  public final View scrollFrame;

  @NonNull
  public final View scrollView;

  @NonNull
  public final View headerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View topGuide;

  @NonNull
  public final View pinOne;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final View pinTwo;

  /**
   * Typed ViewGroup, so the FrameLayout or ConstraintLayout argument and the MCVEditText argument
   * must all extend it for the assignments to compile.
   */
  @NonNull
  public final ViewGroup pinThree;

  @NonNull
  public final ViewGroup pinFour;

  @NonNull
  public final View shimmer;

  /** The shimmer again, under the name the offer details screen reads. */
  public final View shimmerView;

  /**
   * optionOne to optionFour are Object because one layout supplies nested ItemBindings and the
   * other supplies an edit text, two check boxes and a button.
   */
  @NonNull
  public final Object optionOne;

  @NonNull
  public final Object optionTwo;

  @NonNull
  public final Object optionThree;

  @NonNull
  public final Object optionFour;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public PinSetupBinding(@NonNull FrameLayout scrollFrame,
      @NonNull HorizontalScrollView scrollView, @NonNull ConstraintLayout rootView,
      @NonNull View headerView, @NonNull View dividerView, @NonNull View topGuide,
      @NonNull Guideline pinOne, @NonNull ConstraintLayout formLayout, @NonNull View pinTwo,
      @NonNull FrameLayout pinThree, @NonNull ConstraintLayout pinFour,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ItemBinding optionOne,
      @NonNull ItemBinding optionTwo, @NonNull ItemBinding optionThree,
      @NonNull ItemBinding optionFour, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    // The superclass receives null in all nine positions, so code that reads its views must know
    // this constructor was used.
    super(null, null, null, null, null, null, null, null, null);
    this.scrollFrame = scrollFrame;
    this.scrollView = scrollView;
    this.headerView = headerView;
    this.dividerView = dividerView;
    this.topGuide = topGuide;
    this.pinOne = pinOne;
    this.formLayout = formLayout;
    this.pinTwo = pinTwo;
    this.pinThree = pinThree;
    this.pinFour = pinFour;
    this.shimmer = shimmer;
    this.shimmerView = shimmer;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public PinSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView scrollFrame, @NonNull TextView titleText,
      @NonNull View headerView, @NonNull MCVEditText pinOne,
      @NonNull CircularImageView shimmer, @NonNull MCVEditText pinTwo,
      @NonNull MCVEditText pinThree, @NonNull TextView subtitleText,
      @NonNull AppCompatImageView scrollView, @NonNull AppCompatEditText optionOne,
      @NonNull TextView topGuide, @NonNull ConstraintLayout formLayout,
      @NonNull AppCompatCheckBox optionTwo, @NonNull MCVButton optionFour,
      @NonNull MCVEditText pinFour, @NonNull AppCompatCheckBox optionThree,
      @NonNull AppCompatImageView dividerView) {
    // Passes the button, the two check boxes, the title, the plain edit text and the four PIN edit
    // texts to the superclass. It uses the superclass's own argument order, which differs from
    // this constructor's parameter order.
    super(optionFour, optionTwo, optionThree, titleText, optionOne, pinOne, pinTwo, pinThree, pinFour);
    this.scrollFrame = scrollFrame;
    this.titleText = titleText;
    this.headerView = headerView;
    this.pinOne = pinOne;
    this.shimmer = shimmer;
    this.shimmerView = shimmer;
    this.pinTwo = pinTwo;
    this.pinThree = pinThree;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.optionOne = optionOne;
    this.topGuide = topGuide;
    this.formLayout = formLayout;
    this.optionTwo = optionTwo;
    this.optionFour = optionFour;
    this.pinFour = pinFour;
    this.optionThree = optionThree;
    this.dividerView = dividerView;
  }

}
