/*
 * Sizes the venues bottom sheet from a measured view once layout completes, and then stops
 * listening.
 */
package app.venues.handlers;

import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import app.common.CommonUtilsKt;
import ne.Intrinsics;

public final class VenuesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VenuesListFragment fragment;

    public VenuesLayoutListener(VenuesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // With no context or no binding, the listener stays registered and tries again on the next
        // layout pass.
        if (this.fragment.getContext() != null) {
            if (this.fragment.binding != null) {
                Intrinsics.checkNotNull(this.fragment.binding);
                // The listener is removed before the work so that later layout passes do not
                // recompute the peek height.
                this.fragment.binding.bottomSheetHtView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The offset is half the measured height plus 72 dp; for example, a 1200 px view
                // gives 600 px plus dpToPx(72).
                this.fragment.getViewModel().pageOffset = (this.fragment.binding.bottomSheetHtView.getMeasuredHeight() / 2) + CommonUtilsKt.dpToPx(72);
                if (this.fragment.bottomSheetBehaviour == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                }
                this.fragment.bottomSheetBehaviour.setPeekHeight(this.fragment.getViewModel().pageOffset);
            }
        }
    }
}
