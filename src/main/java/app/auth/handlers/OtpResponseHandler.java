/*
 * Handles the outcome of an OTP request for OTPFragment through h(), which receives an error
 * message, an error JSON object and a success JSON object. An error message shows an alert, which
 * gets a contact-support button when phone login is active and the error JSON sets isTwilloError.
 * Otherwise the otpData of the success object supplies the OTP id and expiry. For phone login
 * these are merged into the record LoginOtpManager stores for the mobile number. The view model
 * then takes the id and the fragment restarts its two-minute countdown.
 */
package app.auth.handlers;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.auth.OTPFragment;

import app.auth.login.LoginViewModel2;
import app.ui.widgets.CustomAlertDialog;
import network.JsonUtils;

import org.json.JSONObject;

public final class OtpResponseHandler extends ne.l_2 implements me.q_2 {
    public final OTPFragment fragment;

    public OtpResponseHandler(OTPFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        try {
            JSONObject otpData;
            // Arguments are cast in order as message, error details and success payload; a wrong
            // type throws ClassCastException, which the catch rethrows.
            String str = (String) obj;
            JSONObject jSONObject = (JSONObject) obj2;
            JSONObject jSONObject2 = (JSONObject) obj3;
            OTPFragment fragment = this.fragment;
            // All UI work is skipped when fragment.getContext() returns null.
            if (fragment.getContext() != null) {
                fragment.hideProgress();
                // The message takes priority: when it is non-null, the success object is not
                // looked at, even if both are present.
                if (str != null) {
                    LoginViewModel2 loginViewModel = fragment.viewModel;
                    if (loginViewModel == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    if (loginViewModel.loginWithPhone && jSONObject != null && JsonUtils.getBoolean("isTwilloError", jSONObject, false)) {
                        // The dialog is kept so its buttons can be set; the contact-support button
                        // runs ContactSupportAction and the cancel button gets a null action.
                        CustomAlertDialog dialog = CustomAlertDialog.CustomAlertFactory.show(fragment.requireContext(), str, null, null, null, 28);
                        String contactSupportLabel = fragment.getString(R.string.contact_support);
                        ne.k_2.e("getString(...)", contactSupportLabel);
                        dialog.setSuccessButton(contactSupportLabel, new ContactSupportAction(fragment));
                        String cancelLabel = fragment.getString(R.string.cancel);
                        ne.k_2.e("getString(...)", cancelLabel);
                        dialog.setFailureButton(cancelLabel, null);
                    } else {
                        CustomAlertDialog.CustomAlertFactory.show(fragment.requireContext(), str, null, null, null, 28);
                    }
                } else if (jSONObject2 != null && (otpData = JsonUtils.getJsonObject("otpData", jSONObject2)) != null) {
                    // Missing otpId or otpExpiry keys default to empty strings, which are still
                    // stored and passed on.
                    String otpId = JsonUtils.getString("otpId", "", otpData);
                    String otpExpiry = JsonUtils.getString("otpExpiry", "", otpData);
                    LoginViewModel2 loginViewModel2 = fragment.viewModel;
                    if (loginViewModel2 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    if (loginViewModel2.loginWithPhone) {
                        fragment.hideProgress();
                        LoginOtpManager loginOtpManager = fragment.expiryCalculator;
                        if (loginOtpManager == null) {
                            ne.k_2.l("loginOTPManager");
                            throw null;
                        }
                        LoginViewModel2 loginViewModel3 = fragment.viewModel;
                        if (loginViewModel3 == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        String str2 = loginViewModel3.mobile;
                        ne.k_2.f("mobile", str2);
                        String string = loginOtpManager.preferences.getString(str2, "{}");
                        // The record is read directly from the manager's preferences; an empty
                        // record means there was no earlier save, and then nothing is written.
                        JSONObject parsed = string != null ? JsonUtils.toJsonObject(string) : null;
                        JSONObject jSONObject3 = (parsed == null || parsed.length() <= 0) ? null : parsed;
                        if (jSONObject3 != null) {
                            jSONObject3.put("otp_id", otpId);
                            jSONObject3.put("otp_expiry", otpExpiry);
                            LoginOtpManager loginOtpManager2 = fragment.expiryCalculator;
                            if (loginOtpManager2 == null) {
                                ne.k_2.l("loginOTPManager");
                                throw null;
                            }
                            LoginViewModel2 loginViewModel4 = fragment.viewModel;
                            if (loginViewModel4 == null) {
                                ne.k_2.l("viewModel");
                                throw null;
                            }
                            // saveOtpData keeps the existing created_at, so adding the id and
                            // expiry does not reset the stored cooldown.
                            loginOtpManager2.saveOtpData(loginViewModel4.mobile, jSONObject3);
                        }
                    }
                    LoginViewModel2 loginViewModel5 = fragment.viewModel;
                    if (loginViewModel5 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    loginViewModel5.otpId = otpId;
                    // The countdown is restarted from 120000 ms here whether or not phone login is
                    // active.
                    fragment.remainingMillis = 120000L;
                    fragment.startCountdown();
                    OTPFragment.checkExpiry(otpExpiry);
                }
            }
            return ae.m_2.a;
        } catch (Throwable thrown) {
            // Checked exceptions, such as the JSONException from put(), leave h() unwrapped
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
