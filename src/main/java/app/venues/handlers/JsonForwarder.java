/*
 * Two-argument adapter that casts its arguments to a String and a JSONObject and passes them
 * unchanged to a VenuesRefreshHandler, which reads the first as an error message and the second as
 * the response body.
 */
package app.venues.handlers;

import org.json.JSONObject;

public final class JsonForwarder extends ne.l_2 implements me.p_2 {
    public final me.p_2<String, JSONObject, ae.m_2> handler;

    public JsonForwarder(VenuesRefreshHandler venuesRefreshHandler) {
        super(2);
        this.handler = venuesRefreshHandler;
    }
    @Override
    public final Object i(Object keyArg, Object dataArg) {
        String key = (String) keyArg;
        JSONObject data = (JSONObject) dataArg;
        this.handler.i(key, data);
        return ae.m_2.a;
    }
}
