/*
 * Keeps direct references to the views of a form screen so that screen code reaches each view
 * through a final field instead of looking it up by id. Either of two constructors fills all
 * seventeen fields once, and nothing replaces them afterwards. The two constructors take different
 * concrete widget classes for the same field. Each field is therefore declared with a common
 * supertype, such as View, ConstraintLayout, FrameLayout or ImageView, that both argument types
 * extend.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.pelridor.morecravings.widgets.CircularImageView;
import com.pelridor.morecravings.widgets.MCVBottomTab;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVEditText;
import com.pelridor.morecravings.widgets.NumKeyboard;

public final class AuthFormBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final View hintView;

  @NonNull
  public final View inputLine;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final View underline;

  /**
   * Declared as View because one constructor passes a circular image and the other a bottom tab.
   */
  @NonNull
  public final View avatar;

  @NonNull
  public final View submitButton;

  @NonNull
  public final View inputFields;

  @NonNull
  public final View hiddenField;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Typed as FrameLayout, so both the custom button and the numeric keyboard that the two
   * constructors pass must extend it for the assignments to compile.
   */
  @NonNull
  public final FrameLayout keypadFrame;

  @NonNull
  public final View errorText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View helperText;

  /**
   * Serves a layout in which the header divider, hint and error views are TextViews, the avatar is
   * a circular image, the input is a custom edit text and keypadFrame receives a custom button;
   * each argument goes to the field of the same name.
   */
  public AuthFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIcon,
      @NonNull TextView headerDivider, @NonNull ConstraintLayout formLayout,
      @NonNull TextView hintView, @NonNull View inputLine, @NonNull AppCompatImageView clearIcon,
      @NonNull View underline, @NonNull CircularImageView avatar,
      @NonNull AppCompatButton submitButton, @NonNull MCVEditText inputFields,
      @NonNull AppCompatEditText hiddenField, @NonNull MCVButton confirmButton,
      @NonNull ConstraintLayout footer, @NonNull MCVButton keypadFrame,
      @NonNull TextView errorText, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageView helperText) {
    this.backIcon = backIcon;
    this.headerDivider = headerDivider;
    this.formLayout = formLayout;
    this.hintView = hintView;
    this.inputLine = inputLine;
    this.clearIcon = clearIcon;
    this.underline = underline;
    this.avatar = avatar;
    this.submitButton = submitButton;
    this.inputFields = inputFields;
    this.hiddenField = hiddenField;
    this.confirmButton = confirmButton;
    this.footer = footer;
    this.keypadFrame = keypadFrame;
    this.errorText = errorText;
    this.logo = logo;
    this.helperText = helperText;
  }

  /**
   * Serves a layout in which hintView, avatar, submitButton, inputFields and hiddenField are
   * bottom tabs, keypadFrame is a numeric keyboard and helperText is a fragment container. Its
   * parameter order differs from the other constructor, so arguments must be matched by position
   * with care.
   */
  public AuthFormBinding(@NonNull ConstraintLayout rootView, @NonNull MCVBottomTab hintView,
      @NonNull ConstraintLayout formLayout, @NonNull View inputLine,
      @NonNull MCVBottomTab avatar, @NonNull NumKeyboard keypadFrame,
      @NonNull ImageView errorText, @NonNull ConstraintLayout footer,
      @NonNull MCVBottomTab submitButton, @NonNull FragmentContainerView helperText,
      @NonNull MCVBottomTab inputFields, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView clearIcon, @NonNull MCVBottomTab hiddenField,
      @NonNull View underline, @NonNull View confirmButton, @NonNull ImageView logo,
      @NonNull ConstraintLayout headerDivider) {
    this.hintView = hintView;
    this.formLayout = formLayout;
    this.inputLine = inputLine;
    this.avatar = avatar;
    this.keypadFrame = keypadFrame;
    this.errorText = errorText;
    this.footer = footer;
    this.submitButton = submitButton;
    this.helperText = helperText;
    this.inputFields = inputFields;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.hiddenField = hiddenField;
    this.underline = underline;
    this.confirmButton = confirmButton;
    this.logo = logo;
    this.headerDivider = headerDivider;
  }

}
