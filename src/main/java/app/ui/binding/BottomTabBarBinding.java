/*
 * Keeps a tab bar's five custom bottom tabs, its title text and its divider as final fields, each
 * set once by the constructor from the argument of the same name. Calling code can then reach any
 * tab directly without looking views up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.widgets.MCVBottomTab;

public final class BottomTabBarBinding {
  @NonNull
  public final MCVBottomTab tabOne;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MCVBottomTab tabTwo;

  @NonNull
  public final MCVBottomTab tabThree;

  @NonNull
  public final View divider;

  @NonNull
  public final MCVBottomTab tabFour;

  @NonNull
  public final MCVBottomTab tabFive;

  public BottomTabBarBinding(ConstraintLayout rootView, MCVBottomTab tabOne, TextView titleText,
      MCVBottomTab tabTwo, MCVBottomTab tabThree, View divider, MCVBottomTab tabFour,
      MCVBottomTab tabFive) {
    this.tabOne = tabOne;
    this.titleText = titleText;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.divider = divider;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
  }

}
