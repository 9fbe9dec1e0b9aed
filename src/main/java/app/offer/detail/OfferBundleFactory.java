/*
 * Builds the argument bundle for the avail-offer screen and navigates there when d() is called.
 * Campaign slug, outlet slug and campaign name come from the fragment's view model, while offer id
 * and offer type come from the captured OfferData. The destination depends on which activity hosts
 * the fragment, so the same offer opens a different screen inside VenueDetailsActivity. Nothing is
 * navigated unless the view model is set at call time.
 */
package app.offer.detail;

import android.os.Bundle;

import app.actions.MarketBaseFragment;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;

import me.a_2;

import ne.k_2;
import ne.l_2;

import ae.m_2;

public final class OfferBundleFactory extends l_2 implements a_2 {
    public final OfferData $offerData;
    /**
     * Supplies both the view model values and the navigation host.
     */
    public final OfferVenueDetailsFragment $this_openOfferDetailScreen;

    public OfferBundleFactory(OfferVenueDetailsFragment offerVenueDetailsFragment, OfferData offerData) {
        super(0);
        this.$this_openOfferDetailScreen = offerVenueDetailsFragment;
        this.$offerData = offerData;
    }

    /**
     * Each view model read is null-checked separately, and a null view model throws before
     * navigation, leaving the bundle unused.
     */
    @Override // me.a_2
    public final Object d() {
        Bundle bundle = new Bundle();
        OfferVenueDetailsFragment offerVenueDetailsFragment = this.$this_openOfferDetailScreen;
        OfferDetailsViewModel offerDetailsViewModel = offerVenueDetailsFragment.viewModel;
        if (offerDetailsViewModel == null) {
            k_2.l("viewModel");
            throw null;
        }
        bundle.putString("campaign_slug", offerDetailsViewModel.campaignSlug);
        OfferDetailsViewModel offerDetailsViewModel2 = offerVenueDetailsFragment.viewModel;
        if (offerDetailsViewModel2 == null) {
            k_2.l("viewModel");
            throw null;
        }
        bundle.putString("outlet_slug", offerDetailsViewModel2.outletSlug);
        OfferDetailsViewModel offerDetailsViewModel3 = offerVenueDetailsFragment.viewModel;
        if (offerDetailsViewModel3 == null) {
            k_2.l("viewModel");
            throw null;
        }
        bundle.putString("campaign_name", offerDetailsViewModel3.campaignName);
        // offerType is copied at call time, so it carries whatever value the OfferData holds then,
        // which starts as an empty string.
        OfferData offerData = this.$offerData;
        bundle.putString("offer_id", offerData.offerId);
        bundle.putString("offer_type", offerData.offerType);
        // Inside VenueDetailsActivity the destination is availOfferDetailsFragment2; under any
        // other activity, or with no activity attached, it is availOfferDetailsFragment.
        MarketBaseFragment.navigateAnimatedBundleDefaults(offerVenueDetailsFragment,
                offerVenueDetailsFragment.getActivity() instanceof VenueDetailsActivity ? R.id.availOfferDetailsFragment2
                        : R.id.availOfferDetailsFragment, bundle, 4);
        return m_2.a;
    }
}
