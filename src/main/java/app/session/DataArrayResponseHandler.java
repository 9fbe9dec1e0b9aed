/*
 * Passes the data array of a response, as JsonUtils.optJsonArray returns it, to the
 * MarketMatchHandler; on failure, EmptyListErrorHandler sends an empty array to the same kind of
 * callback.
 */
package app.session;

import network.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class DataArrayResponseHandler extends ne.l_2 implements me.l_2 {
    public final me.l_2<JSONArray, ae.m_2> callback;

    public DataArrayResponseHandler(MarketMatchHandler handler) {
        super(1);
        this.callback = handler::invoke;
    }

    @Override
    public final Object l(Object responseArg) {
        JSONObject response = (JSONObject) responseArg;
        ne.k_2.f("response", response);
        this.callback.l(JsonUtils.optJsonArray("data", response));
        return ae.m_2.a;
    }
}
