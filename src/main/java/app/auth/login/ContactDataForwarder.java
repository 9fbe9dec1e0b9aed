/*
 * Adapts a three-argument response callback for the login flow. It passes the message and JSON
 * straight to a LoginResponseHandler, but first narrows the third argument to its "data" object.
 */
package app.auth.login;

import network.JsonUtils;
import org.json.JSONObject;

public final class ContactDataForwarder extends ne.l_2 implements me.q_2 {
    public final me.q_2<String, JSONObject, JSONObject, ae.m_2> callback;

    public ContactDataForwarder(LoginResponseHandler handler) {
        super(3);
        this.callback = handler;
    }

    @Override
    public final Object h(Object message, Object json, Object response) {
        String str = (String) message;
        JSONObject jsonObj = (JSONObject) json;
        JSONObject responseObj = (JSONObject) response;
        // A null response stays null; otherwise only the nested "data" object reaches the handler.
        JSONObject dataObj = responseObj != null ? JsonUtils.getJsonObject("data", responseObj) : null;
        this.callback.h(str, jsonObj, dataObj);
        return ae.m_2.a;
    }
}
