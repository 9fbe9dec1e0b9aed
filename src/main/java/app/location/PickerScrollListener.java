/*
 * Manages the list's bottom fade while the user scrolls: every scroll-state change shows it, and
 * it is hidden again only when the list comes to rest at the very end. Any exception while
 * toggling is printed and swallowed.
 */
package app.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;

public final class PickerScrollListener extends RecyclerView.OnScrollListener {
    public final LocationPicker $picker;

    public PickerScrollListener(LocationPicker locationPicker) {
        this.$picker = locationPicker;
    }

    @Override
    public final void onScrollStateChanged(int i, RecyclerView recyclerView) {
        internal.Intrinsics.checkNotNullParameter("recyclerView", recyclerView);
        try {
            View view = this.$picker.bottomOverlay;
            if (view != null) {
                CommonUtilsKt.setVisible(view);
            }
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, and canScrollVertically(1) returning
            // false means there is no more content below.
            if (i == 0 && !recyclerView.canScrollVertically(1)) {
                View view2 = this.$picker.bottomOverlay;
                if (view2 != null) {
                    CommonUtilsKt.setGone(view2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
