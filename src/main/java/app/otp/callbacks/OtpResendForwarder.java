package app.otp.callbacks;

import org.json.JSONObject;

import network.JsonUtils;

/**
 * Passes the error, the error body and the response's "data" object on to the OTP response callback.
 */
public final class OtpResendForwarder extends ne.l_2 implements me.q_2 {
    public final me.q_2<String, JSONObject, JSONObject, ae.m_2> forwardTarget;

    public OtpResendForwarder(OtpResponseCallback target) {
        super(3);
        this.forwardTarget = target;
    }

    @Override
    public final Object h(Object o, Object o1, Object o2) {
        String errorMessage = (String) o;
        JSONObject errorResponse = (JSONObject) o1;
        JSONObject response = (JSONObject) o2;
        // Only the response's "data" object is passed on, so the target looks for "otpData" inside
        // it. A null response gives null data.
        JSONObject data = (response != null) ? JsonUtils.getJSONObject("data", response) : null;
        forwardTarget.h(errorMessage, errorResponse, data);
        return ae.m_2.a;
    }
}
