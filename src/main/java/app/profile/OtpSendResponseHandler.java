/*
 * Success callback for sending the OTP. It hides the loader, stores data.otpData.id from the
 * response in the view model's firstName field, sets a 60000 ms resend delay and starts the resend
 * timer.
 */
package app.profile;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;

import org.json.JSONObject;

import kotlin.Unit;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import network.JsonUtils;

public final class OtpSendResponseHandler extends Lambda implements Function1 {
    public final ChangeMobOTPFragment fragment;

    public OtpSendResponseHandler(ChangeMobOTPFragment changeMobOTPFragment) {
        super(1);
        this.fragment = changeMobOTPFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        Intrinsics.f("response", jSONObject);
        if (this.fragment.getContext() != null) {
            this.fragment.hideProgress();
            JSONObject otpData = JsonUtils.getJsonObject("otpData", JsonUtils.getJsonObject("data", jSONObject));
            String otpId = JsonUtils.getString("id", "", otpData);
            JsonUtils.getValue(otpData, "otp_expiry");
            this.fragment.getViewModel().firstName = otpId;
            // Set before startResendTimer is called, so the timer started next can read 60000 ms,
            // that is 60 seconds.
            this.fragment.getViewModel().resendDelayMillis = 60000L;
            this.fragment.startResendTimer();
            // Listens again for the verification SMS of the code just sent, as onCreate does.
            com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this.fragment.requireContext()).startSmsRetriever();
        }
        return Unit.INSTANCE;
    }
}
