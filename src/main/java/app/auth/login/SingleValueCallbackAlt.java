/*
 * Passes an OtpResponseHandler2 only the message and the third argument's "data" object, leaving
 * out the second argument; its body matches SingleValueCallback.
 */
package app.auth.login;

import app.auth.handlers.OtpResponseHandler2;

import network.JsonUtils;

import org.json.JSONObject;

public final class SingleValueCallbackAlt extends ne.l_2 implements me.q_2 {
    public final me.p_2<String, JSONObject, ae.m_2> callback;

    public SingleValueCallbackAlt(OtpResponseHandler2 handler) {
        super(3);
        this.callback = handler;
    }

    @Override
    public final Object h(Object response, Object json, Object headers) {
        String str = (String) response;
        JSONObject responseObj = (JSONObject) json;
        JSONObject headersObj = (JSONObject) headers;
        // A null third argument gives null data.
        JSONObject dataObj = headersObj != null ? JsonUtils.getJsonObject("data", headersObj) : null;
        this.callback.i(str, dataObj);
        return ae.m_2.a;
    }
}
