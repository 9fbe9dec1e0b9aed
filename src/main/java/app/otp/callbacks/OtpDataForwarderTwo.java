/*
 * A three-argument adapter that SendOtpAction uses in the phone OTP request. It passes the error
 * string and raw JSON through to OtpRequestHandler, but hands on only the "data" child of the
 * third object.
 */
package app.otp.callbacks;

import org.json.JSONObject;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

public final class OtpDataForwarderTwo extends Lambda implements Function3 {
    public final Function3<String, JSONObject, JSONObject, Unit> callback;

    public OtpDataForwarderTwo(OtpRequestHandler otpRequestHandler) {
        super(3);
        this.callback = otpRequestHandler;
    }

    @Override // me.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        JSONObject jSONObject = (JSONObject) obj2;
        JSONObject jSONObject2 = (JSONObject) obj3;
        // When the third argument is null, null is forwarded instead of a "data" lookup, and
        // OtpRequestHandler then skips its success branch.
        this.callback.invoke(str, jSONObject, jSONObject2 != null ? JsonUtils.getJsonObject("data", jSONObject2) : null);
        return Unit.INSTANCE;
    }
}
