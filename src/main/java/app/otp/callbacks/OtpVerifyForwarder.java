/*
 * Adapts a three-argument result to OtpVerifyCallback's two-argument form. The error body is
 * dropped, and the response is reduced to its data object.
 */
package app.otp.callbacks;

import org.json.JSONObject;

import network.JsonUtils;

/**
 * Passes the error and the response's "data" object on to the verify callback.
 */
public final class OtpVerifyForwarder extends ne.l_2 implements me.q_2 {
    public final me.p_2<String, JSONObject, ae.m_2> verifyTarget;

    public OtpVerifyForwarder(OtpVerifyCallback target) {
        super(3);
        this.verifyTarget = target;
    }

    @Override
    public final Object h(Object o, Object o1, Object o2) {
        String errorMessage = (String) o;
        JSONObject response = (JSONObject) o2;
        // A null response becomes null data, so OtpVerifyCallback acts only on the error.
        JSONObject data = (response != null) ? JsonUtils.getJSONObject("data", response) : null;
        verifyTarget.i(errorMessage, data);
        return ae.m_2.a;
    }
}
