/*
 * d() stores the market JSON built by OfferLinkResolver in the session through setMarket(offer,
 * false). It then passes the original response to the callback with a null error, so the session
 * is updated before the response is delivered.
 */
package app.offer.detail;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;

import me.p_2;

import org.json.JSONObject;

public final class ReloadOfferAction extends ne.l_2 implements me.a_2 {
    public final p_2<JSONObject, String, ae.m_2> callback;
    public final OfferVenueDetailsFragment fragment;
    public final JSONObject offer;
    public final JSONObject result;

    public ReloadOfferAction(OfferVenueDetailsFragment offerVenueDetailsFragment, JSONObject jSONObject,
            p_2<? super JSONObject, ? super String, ae.m_2> function2, JSONObject jSONObject2) {
        super(0);
        fragment = offerVenueDetailsFragment;
        offer = jSONObject;
        // The wildcard-typed function is cast unchecked to the concrete type so that i() can be
        // called with a JSONObject and null.
        callback = (p_2<JSONObject, String, ae.m_2>) function2;
        result = jSONObject2;
    }

    @Override
    public final Object d() {
        fragment.getSessionManager().setMarket(offer, false);
        callback.i(result, null);
        return ae.m_2.a;
    }
}
