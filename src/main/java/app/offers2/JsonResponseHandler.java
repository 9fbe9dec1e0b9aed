/*
 * Forwards the whole response unchanged to the DataResponseHandler, but only when a Context was
 * supplied; no "data" key is extracted here.
 */
package app.offers2;

import android.content.Context;

import app.offers.DataResponseHandler;
import org.json.JSONObject;

public final class JsonResponseHandler extends ne.l_2 implements me.l_2 {
    public final me.l_2<JSONObject, ae.m_2> $callback;
    public final Context $context;

    public JsonResponseHandler(final Context $context, final DataResponseHandler $callback) {
        super(1);
        this.$context = $context;
        // The method reference adapts the handler's invoke to the me.l_2 field type.
        this.$callback = $callback::invoke;
    }

    @Override
    public final Object l(final Object o) {
        final JSONObject response = (JSONObject) o;
        ne.k_2.f("response", response);
        if (this.$context != null) {
            this.$callback.l(response);
        }
        return ae.m_2.a;
    }
}
