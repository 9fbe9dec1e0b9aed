/*
 * Takes the "data" object out of a response and forwards it to the OutletsResponseHandler. The
 * callback is never called when the Context is null.
 */
package app.offers2;

import android.content.Context;

import app.offers.OutletsResponseHandler;
import network.JsonUtils;
import org.json.JSONObject;

public final class DataObjectParser extends ne.l_2 implements me.l_2 {
    public final me.l_2<JSONObject, ae.m_2> $callback;
    public final Context $context;

    public DataObjectParser(final Context $context, final OutletsResponseHandler $callback) {
        super(1);
        this.$context = $context;
        // The handler is adapted to me.l_2 through a method reference to its invoke.
        this.$callback = $callback::invoke;
    }

    @Override
    public final Object l(final Object o) {
        final JSONObject response = (JSONObject) o;
        ne.k_2.f("response", response);
        if (this.$context != null) {
            final JSONObject jsonObject = JsonUtils.getJSONObject("data", response);
            this.$callback.l(jsonObject);
        }
        return ae.m_2.a;
    }
}
