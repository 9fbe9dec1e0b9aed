/*
 * Whatever the error, passes null to the ServiceabilityHandler; this is the same value
 * ConfigResponseHandler sends when it built no market info. The 4 passed up matches the four
 * arguments q takes, and the flag is read only by unboxing it.
 */
package app.session;

import org.json.JSONObject;

public final class ApiErrorHandler extends ne.l_2 implements me.r_2 {
    public final me.l_2<JSONObject, ae.m_2> callback;

    public ApiErrorHandler(ServiceabilityHandler handler) {
        super(4);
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
        this.callback.l(null);
        return ae.m_2.a;
    }
}
