/*
 * l() receives a String, casts it without using it, and runs the stored callback's d() only while
 * the fragment still has a context and a non-null binding, so a result that arrives after the view
 * is gone does nothing.
 */
package app.offer.detail;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;

public final class OfferDetailsLoadedCallback extends ne.l_2 implements me.l_2 {
    public final me.a_2<ae.m_2> callback;
    public final OfferVenueDetailsFragment fragment;

    public OfferDetailsLoadedCallback(OfferVenueDetailsFragment offerVenueDetailsFragment, OfferBundleFactory action) {
        super(1);
        fragment = offerVenueDetailsFragment;
        callback = action;
    }

    @Override
    public final Object l(Object obj) {
        String str = (String) obj;
        if (fragment.getContext() != null && fragment.binding != null) {
            callback.d();
        }
        return ae.m_2.a;
    }
}
