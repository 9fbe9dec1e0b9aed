/*
 * Adapter between the profile OTP request and ContactSupportOtpCallback: it casts the three
 * untyped arguments and forwards them in the same order.
 */
package app.contactsupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONObject;

/**
 * Passes the OTP result on to the wrapped callback, narrowing the
 * response to its "data" object.
 */
public final class ProfileEmailCallback extends Lambda implements Function3 {
    public final Function3<String, JSONObject, JSONObject, Unit> callback;

    public ProfileEmailCallback(ContactSupportOtpCallback callback) {
        super(3);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proceed, Object err, Object response) {

        String p1 = (String) proceed;

        JSONObject p2 = (JSONObject) err;

        JSONObject p3;
        // A null response passes null on without calling JsonUtils, so the wrapped callback must
        // accept a null third argument.
        if (response != null) {
            p3 = JsonUtils.getJsonObject("data", (JSONObject) response);
        } else {
            p3 = null;
        }

        callback.invoke(p1, p2, p3);

        return Unit.INSTANCE;
    }
}
