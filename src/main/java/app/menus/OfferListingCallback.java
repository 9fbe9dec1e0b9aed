/*
 * Turns the result of an offer load into UI on the offer listing fragment. A non-null string goes
 * to showLongToast. Null means the offers are ready in the view model's offerJson, which goes to
 * populateOffers. OfferResultHandler stores offerJson on its view model before passing null here.
 */
package app.menus;

import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueOfferListingFragment;

import org.json.JSONObject;

public final class OfferListingCallback extends ne.l_2 implements me.l_2 {
    public final SingleVenueOfferListingFragment fragment;
    public OfferListingCallback(SingleVenueOfferListingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object l(Object obj) {
        String str = (String) obj;



        // Ignored when fragment.getContext() is null. Otherwise the shimmer is hidden in both outcomes.
        if (fragment.getContext() != null) {

            SingleVenueOfferListingFragment fragment = this.fragment;
            fragment.hideShimmer();
            OfferViewModel offerViewModel;

            if (str != null) {
                fragment.showLongToast(str);

            } else {

                if (fragment.viewModel == null) {
                    ne.k_2.l("viewModel");
                    throw null;
                }

                offerViewModel = fragment.viewModel;

                JSONObject offerJson = offerViewModel.offerJson;
                // A missing offerJson becomes an empty object, so populateOffers never receives
                // null.
                if (offerJson == null) {
                    offerJson = new JSONObject();
                }


                fragment.populateOffers(offerJson);
            }
        }

        return ae.m_2.a;
    }
}
