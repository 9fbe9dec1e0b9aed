/*
 * Records the venue image's measured height into the fragment's imageHeight after layout, since
 * the height is not known until then. The listener removes itself on its first callback, so it
 * runs only once per registration.
 */
package app.offer.detail;

import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;

import app.ui.binding.FragmentOfferVenueDetailsBinding;

import ne.k_2;

public final class VenueLayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OfferVenueDetailsFragment $fragment;

    public VenueLayoutMeasureListener(OfferVenueDetailsFragment offerVenueDetailsFragment) {
        this.$fragment = offerVenueDetailsFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        OfferVenueDetailsFragment offerVenueDetailsFragment = this.$fragment;
        FragmentOfferVenueDetailsBinding offerVenueDetailsBinding = offerVenueDetailsFragment.binding;
        k_2.c(offerVenueDetailsBinding);
        // Removal goes through venueImage's ViewTreeObserver, so the listener must be registered
        // on that same observer to be detached.
        offerVenueDetailsBinding.venueImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        FragmentOfferVenueDetailsBinding offerVenueDetailsBinding2 = offerVenueDetailsFragment.binding;
        k_2.c(offerVenueDetailsBinding2);
        // Read after layout has completed, when the measured height reflects the real size instead
        // of 0.
        offerVenueDetailsFragment.imageHeight = offerVenueDetailsBinding2.venueImage.getMeasuredHeight();
    }
}
