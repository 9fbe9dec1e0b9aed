/*
 * Feeds a LoginResponseHandler from a three-argument response callback. It passes the message and
 * JSON through and replaces the raw response with its "data" object, as ContactDataForwarder does.
 */
package app.auth.login;

import network.JsonUtils;
import org.json.JSONObject;

public final class SignUpDataForwarder extends ne.l_2 implements me.q_2 {
    public final me.q_2<String, JSONObject, JSONObject, ae.m_2> callback;

    public SignUpDataForwarder(LoginResponseHandler handler) {
        super(3);
        this.callback = handler;
    }

    @Override
    public final Object h(Object message, Object json, Object response) {
        String str = (String) message;
        JSONObject jsonObj = (JSONObject) json;
        JSONObject responseObj = (JSONObject) response;
        // A null response gives null data, which the handler treats as no result when the message
        // is also null.
        JSONObject dataObj = responseObj != null ? JsonUtils.getJsonObject("data", responseObj) : null;
        this.callback.h(str, jsonObj, dataObj);
        return ae.m_2.a;
    }
}
