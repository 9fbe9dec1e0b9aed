/*
 * Measures openingText once after layout. On the first global layout pass it unregisters itself
 * and stores the view's measured height in the fragment's cachedTitleHeight.
 */
package app.outlet;

import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;

import app.ui.binding.VenueDetailBinding;

public final class DetailsClickListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OutletOverviewFragment fragment;

    public DetailsClickListener(OutletOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        OutletOverviewFragment fragment = this.fragment;
        VenueDetailBinding binding = fragment.binding;
        ne.k_2.c(binding);
        // Unregistering first stops later layout passes from running this callback again and
        // overwriting the cached height.
        binding.openingText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        VenueDetailBinding binding2 = fragment.binding;
        ne.k_2.c(binding2);
        fragment.cachedTitleHeight = binding2.openingText.getMeasuredHeight();
    }
}
