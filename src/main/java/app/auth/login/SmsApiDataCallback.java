/*
 * Forwards a three-argument response to an OtpResponseHandler. The first two arguments go through
 * untouched and the third is narrowed to its "data" object, as in OtpApiDataCallback.
 */
package app.auth.login;

import app.auth.handlers.OtpResponseHandler;

import network.JsonUtils;

import org.json.JSONObject;

public final class SmsApiDataCallback extends ne.l_2 implements me.q_2 {
    public final me.q_2<String, JSONObject, JSONObject, ae.m_2> callback;

    public SmsApiDataCallback(OtpResponseHandler handler) {
        super(3);
        this.callback = handler;
    }

    @Override
    public final Object h(Object response, Object json, Object headers) {
        String str = (String) response;
        JSONObject responseObj = (JSONObject) json;
        JSONObject headersObj = (JSONObject) headers;
        // No lookup happens on a null third argument; null is passed on.
        JSONObject dataObj = headersObj != null ? JsonUtils.getJsonObject("data", headersObj) : null;
        this.callback.h(str, responseObj, dataObj);
        return ae.m_2.a;
    }
}
