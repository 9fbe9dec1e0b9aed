/*
 * Click listener that show attaches to the picker's root view; when its flag is set, a tap
 * dismisses the picker through hide(false).
 */
package app.location;

import android.view.View;

public final class HideOnClickListener implements View.OnClickListener {
    public final boolean $hideOnClick;
    public final LocationPicker picker;

    public HideOnClickListener(LocationPicker locationPicker, boolean z) {
        this.$hideOnClick = z;
        this.picker = locationPicker;
    }

    @Override
    public final void onClick(View view) {
        LocationPicker locationPicker = this.picker;
        internal.Intrinsics.checkNotNullParameter("this$0", locationPicker);
        // Passing false to hide makes its end callback report savedLocation to onLocationChosen.
        if (this.$hideOnClick) {
            locationPicker.hide(false);
        }
    }
}
