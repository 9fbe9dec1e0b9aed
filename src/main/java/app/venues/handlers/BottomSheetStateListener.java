/*
 * Relays bottom-sheet slide and state events to the venue list fragment, and ignores them once the
 * fragment has no context or its binding is null.
 */
package app.venues.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

public final class BottomSheetStateListener extends BottomSheetBehavior.d_2 {
    public final VenuesListFragment fragment;

    public BottomSheetStateListener(VenuesListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void b(View bottomSheet, float slideOffset) {
        VenuesListFragment fragment = this.fragment;
        // Slide events can arrive while the view is being torn down, so both guards run before the
        // fragment reacts.
        if (fragment.getContext() == null) {
            return;
        }
        if (fragment.binding == null) {
            return;
        }
        fragment.onSheetSlide(slideOffset);
    }
    @Override
    public final void c(View bottomSheet, int newState) {
        VenuesListFragment fragment = this.fragment;
        if (fragment.binding == null) {
            return;
        }
        if (fragment.getContext() == null) {
            return;
        }
        // The new state is written to the view model first, so onBottomSheetStateChanged and later
        // readers of bottomSheetState see the same value.
        fragment.getViewModel().bottomSheetState = newState;
        fragment.onBottomSheetStateChanged(newState);
    }
}
