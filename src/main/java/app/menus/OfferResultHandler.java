/*
 * Adapts a two-value result, a string and a JSONObject, to the one-value OfferListingCallback. A
 * non-null string is forwarded as is. Otherwise the JSONObject, or an empty one for null, goes
 * into the view model's offerJson and the callback gets null.
 */
package app.menus;

import org.json.JSONObject;

public final class OfferResultHandler extends ne.l_2 implements me.p_2 {
    public final me.l_2<String, ae.m_2> callback;
    public final OfferViewModel viewModel;

    public OfferResultHandler(
            OfferListingCallback callback,
            OfferViewModel offerViewModel
    ) {
        super(2);
        this.callback = callback;
        this.viewModel = offerViewModel;
    }

    @Override
    public final Object i(Object idObj, Object jsonObj) {
        String id = (String) idObj;
        JSONObject json = (JSONObject) jsonObj;

        // Call the callback exactly once
        if (id != null) {
            callback.l(id);
        } else {

            viewModel.offerJson = (json != null) ? json : new JSONObject();
            callback.l(null);
        }



        return ae.m_2.a;
    }
}
