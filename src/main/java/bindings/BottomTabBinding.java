/*
 * Holds the views of the bottom tab bar: five MCVBottomTab tabs, a title text and a divider under
 * a ConstraintLayout root. getBackgroundView and getRoot both return that same root object. Fields
 * are final and set once by the constructor.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelridor.morecravings.widgets.MCVBottomTab;

public class BottomTabBinding {
    public final ConstraintLayout rootView;
    /** The screen behind the tabs, whose colour the home screen animates. */
    public ConstraintLayout getBackgroundView() { return rootView; }

    public final MCVBottomTab tabOne;
    public final TextView titleText;
    public final MCVBottomTab tabTwo;
    public final MCVBottomTab tabThree;
    public final View divider;
    public final MCVBottomTab tabFour;
    public final MCVBottomTab tabFive;

    /**
     * Parameters follow the field order, with titleText after tabOne and divider after tabThree,
     * not the tab numbers alone; callers must pass views in that order.
     */
    public BottomTabBinding(ConstraintLayout rootView, MCVBottomTab tabOne, TextView titleText, MCVBottomTab tabTwo, MCVBottomTab tabThree, View divider, MCVBottomTab tabFour, MCVBottomTab tabFive) {
        this.rootView = rootView;
        this.tabOne = tabOne;
        this.titleText = titleText;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.divider = divider;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
