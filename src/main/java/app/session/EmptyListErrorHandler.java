/*
 * On a request error, shows the error text as a toast on the detector's activity and then gives
 * the MarketMatchHandler an empty JSONArray. That is the same type DataArrayResponseHandler sends
 * on success, so the handler can treat a failure as no results.
 */
package app.session;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EmptyListErrorHandler extends ne.l_2 implements me.r_2 {
    public final me.l_2<JSONArray, ae.m_2> callback;
    public final LocationDetector locationDetector;

    public EmptyListErrorHandler(LocationDetector locationDetector, MarketMatchHandler handler) {
        super(4);
        this.locationDetector = locationDetector;
        this.callback = handler::invoke;
    }

    @Override
    public final Object q(Object errorArg, Object messageArg, Object flagArg, Object payloadArg) {
        String error = (String) errorArg;
        String message = (String) messageArg;
        ((Boolean) flagArg).booleanValue();
        JSONObject payload = (JSONObject) payloadArg;
        ne.k_2.f("error", error);
        ne.k_2.f("<anonymous parameter 1>", message);
        ne.k_2.f("<anonymous parameter 3>", payload);
        this.locationDetector.activity.showToast(error);
        this.callback.l(new JSONArray());
        return ae.m_2.a;
    }
}
