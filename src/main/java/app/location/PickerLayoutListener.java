/*
 * Sizes the picker's list once the first layout pass has measured the views, then decides whether
 * the bottom fade is shown. The list gets room for up to four and a half rows, capped by the space
 * left in the root after a 64dp margin and the two measure views. With more than four rows the
 * overlay is shown and a PickerScrollListener takes over toggling it.
 */
package app.location;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;

public final class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LocationPicker $picker;

    public PickerLayoutListener(LocationPicker locationPicker) {
        this.$picker = locationPicker;
    }

    @Override
    public final void onGlobalLayout() {
        LocationPicker locationPicker = this.$picker;
        View view = locationPicker.rootView;
        if (view == null) {
            internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
            throw null;
        }
        // Removed first so each registered listener runs once; later layout passes, including the
        // one setLayoutParams triggers, neither resize again nor add another scroll listener.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View view2 = locationPicker.rootView;
        if (view2 == null) {
            internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
            throw null;
        }
        // Space the list block may use; every height from here on is in pixels after dpToPx.
        int measuredHeight = view2.getMeasuredHeight() - CommonUtilsKt.dpToPx(64);
        ExpandableAdapter expandableAdapter = locationPicker.adapter;
        // List height: at most 4.5 rows of 68dp each.
        float itemsHeight = (expandableAdapter.getItemCount() > 4 ? 4.5f : expandableAdapter.getItemCount()) * CommonUtilsKt.dpToPx(68);
        View view3 = locationPicker.measureViewTop;
        int measuredHeight2 = view3 != null ? view3.getMeasuredHeight() : 0;
        View view4 = locationPicker.measureViewBottom;
        // Example in pixels: a top view of 150, a bottom view of 100 and rows of 400 give a total
        // of 650.
        float measuredHeight3 = measuredHeight2 + (view4 != null ? view4.getMeasuredHeight() : 0) + itemsHeight;
        RecyclerView recyclerView = locationPicker.locationList;
        if (recyclerView == null) {
            internal.Intrinsics.throwUninitializedPropertyAccessException("locationListRV");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Only ConstraintLayout params are adjusted; with any other params the list keeps its
        // layout height.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            int i;
            // If the total fits, the list gets the full rows height, truncated to int; otherwise
            // it gets the available height minus both measure views. Example: with 600 available
            // and a total of 650, the list gets 600 − 150 − 100 = 350.
            if (measuredHeight3 <= measuredHeight) {
                i = (int) itemsHeight;
            } else {
                View view5 = locationPicker.measureViewTop;
                int measuredHeight4 = measuredHeight - (view5 != null ? view5.getMeasuredHeight() : 0);
                View view6 = locationPicker.measureViewBottom;
                i = measuredHeight4 - (view6 != null ? view6.getMeasuredHeight() : 0);
            }
            marginLayoutParams.height = i;
            RecyclerView recyclerView2 = locationPicker.locationList;
            if (recyclerView2 == null) {
                internal.Intrinsics.throwUninitializedPropertyAccessException("locationListRV");
                throw null;
            }
            recyclerView2.setLayoutParams(marginLayoutParams);
        }
        // With more than four rows the fade is shown and a scroll listener is added to manage it;
        // with four or fewer the fade is hidden.
        if (expandableAdapter.getItemCount() > 4) {
            View view7 = locationPicker.bottomOverlay;
            if (view7 != null) {
                CommonUtilsKt.setVisible(view7);
            }
            RecyclerView recyclerView3 = locationPicker.locationList;
            if (recyclerView3 != null) {
                recyclerView3.addOnScrollListener(new PickerScrollListener(locationPicker));
                return;
            } else {
                internal.Intrinsics.throwUninitializedPropertyAccessException("locationListRV");
                throw null;
            }
        }
        View view8 = locationPicker.bottomOverlay;
        if (view8 != null) {
            CommonUtilsKt.setGone(view8);
        }
    }
}
