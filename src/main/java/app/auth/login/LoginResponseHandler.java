/*
 * Handles the result of a login OTP request for LoginMobileFragment. If the fragment still has an
 * activity, it stops the button spinner and the progress display, then branches on the result. On
 * an error message it shows that message, adding a contact-support button for phone logins flagged
 * "isTwilloError". On success it builds an OTP record from the response's "otpData" and the view
 * model, saves it for phone logins, and navigates to the OTP screen. ContactDataForwarder and
 * SignUpDataForwarder pass it only the response's "data" object.
 */
package app.auth.login;

import app.actions.MarketBaseFragment;
import app.auth.handlers.LoginOtpManager;
import app.common.CommonUtilsKt;
import app.session.AnalyticsTracker;
import app.session.DeviceIdManager;
import app.session.UsedMobileNumberStore;
import app.ui.binding.AuthFormBinding;
import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment;

import network.JsonUtils;

import org.json.JSONObject;

import java.util.Date;

public final class LoginResponseHandler extends ne.l_2 implements me.q_2 {
    public final LoginMobileFragment fragment;

    public LoginResponseHandler(LoginMobileFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object message, Object json, Object response) {
        try {
            String str = (String) message;
            JSONObject jsonObj = (JSONObject) json;
            JSONObject responseObj = (JSONObject) response;
            LoginMobileFragment fragment = this.fragment;
            // With no activity, every UI step is skipped and the call returns with no effect.
            if (fragment.getActivity() != null) {
                AuthFormBinding binding = fragment.binding;
                // Either binding or keypadFrame may be null here; in that case only the spinner
                // stop is skipped.
                if (binding != null) {
                    MCVButton mCVButton = (MCVButton) binding.keypadFrame;
                    if (mCVButton != null) {
                        mCVButton.stopLoading();
                    }
                }
                fragment.hideProgress();
                if (str != null) {
                    LoginViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    // The support dialog needs all three: phone login, a non-null extra JSON
                    // object, and its "isTwilloError" flag true, which defaults to false when
                    // missing. Otherwise a plain alert shows the message.
                    if (viewModel.loginWithPhone && jsonObj != null && JsonUtils.getBoolean("isTwilloError", jsonObj, false)) {
                        android.content.Context context = fragment.requireContext();
                        CustomAlertDialog dialog = CustomAlertDialog.CustomAlertFactory.show(context, str, null, null, null, 28);
                        String contactSupport = fragment.getString(R.string.contact_support);
                        ne.k_2.e("getString(...)", contactSupport);
                        dialog.setSuccessButton(contactSupport, new ContactSupportAction(fragment));
                        String cancel = fragment.getString(R.string.cancel);
                        ne.k_2.e("getString(...)", cancel);
                        dialog.setFailureButton(cancel, null);
                        return ae.m_2.a;
                    }
                    android.content.Context context2 = fragment.requireContext();
                    CustomAlertDialog.CustomAlertFactory.show(context2, str, null, null, null, 28);
                    return ae.m_2.a;
                }
                // When both message and response are null, the call ends after clearing the
                // loading state, with no alert and no navigation.
                if (responseObj != null) {
                    LoginViewModel viewModel2 = fragment.viewModel;
                    if (viewModel2 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    if (viewModel2.loginWithPhone) {
                        fragment.hideProgress();
                        AnalyticsTracker analytics = AnalyticsTracker.instance;
                        if (analytics != null) {
                            JSONObject properties = new JSONObject();
                            DeviceIdManager deviceIdManager = DeviceIdManager.instance;
                            // The device id falls back to an empty string when DeviceIdManager has
                            // no instance.
                            properties.put("device-mc-id", deviceIdManager != null ? deviceIdManager.getDeviceId() : "");
                            ae.m_2 unit = ae.m_2.a;
                            analytics.track("app_otp_sms", properties);
                        }
                    }
                    JSONObject otpData = JsonUtils.getJsonObject("otpData", responseObj);
                    // A missing otpId or otpExpiry becomes an empty string through the ""
                    // defaults.
                    String otpId = JsonUtils.getString("otpId", "", otpData);
                    String otpExpiry = JsonUtils.getString("otpExpiry", "", otpData);
                    // The server's "yyyy-MM-dd HH:mm:ss" time is rewritten below as "dd-MM-yyyy
                    // HH:mm:ss"; if parsing gives null, the current time is used instead.
                    Date parsedDate = CommonUtilsKt.parseDate(JsonUtils.getString("otpCreatedAt", "", otpData), "yyyy-MM-dd HH:mm:ss", true);
                    if (parsedDate == null) {
                        parsedDate = new Date();
                    }
                    LoginViewModel viewModel3 = fragment.viewModel;
                    if (viewModel3 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    String fullPhoneNumber = viewModel3.getFullPhoneNumber();
                    // createJson starts from androidx.activity.h_2.q with the otp_id and
                    // otp_expiry pairs and then gains the other keys. It becomes the OTP screen's
                    // argument bundle and, for phone logins, the saved OTP record.
                    JSONObject createJson = androidx.activity.h_2.q("otp_id", otpId, "otp_expiry", otpExpiry);
                    LoginViewModel viewModel4 = fragment.viewModel;
                    if (viewModel4 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    createJson.put("login_with_phone", viewModel4.loginWithPhone);
                    createJson.put("mobile", fullPhoneNumber);
                    LoginViewModel viewModel5 = fragment.viewModel;
                    if (viewModel5 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    // The email is included even for phone logins, where it holds whatever the
                    // view model last stored, initially "".
                    createJson.put("mail", viewModel5.email);
                    LoginViewModel viewModel6 = fragment.viewModel;
                    if (viewModel6 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    // Unlike fullPhoneNumber, this puts a space between code and number. For
                    // example, isdCode "971" and phone "501234567" give "971 501234567", which
                    // gets a leading "+" when ue.i_2.Y0 returns false for it.
                    String displayMobile = viewModel6.country.isdCode + " " + viewModel6.phoneNumber;
                    if (!ue.i_2.Y0(displayMobile, "+", false)) {
                        displayMobile = "+".concat(displayMobile);
                    }
                    createJson.put("display_mobile", displayMobile);
                    LoginViewModel viewModel7 = fragment.viewModel;
                    if (viewModel7 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    createJson.put("country_code", viewModel7.country.isoCode);
                    createJson.put("created_at", CommonUtilsKt.formatDate(parsedDate, "dd-MM-yyyy HH:mm:ss"));
                    LoginViewModel viewModel8 = fragment.viewModel;
                    if (viewModel8 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    // Only phone logins save the OTP record under the full number and record that
                    // number as used; email logins navigate without saving.
                    if (viewModel8.loginWithPhone) {
                        LoginOtpManager loginOtpManager = fragment.countryLoader;
                        if (loginOtpManager == null) {
                            ne.k_2.l("loginOTPManager");
                            throw null;
                        }
                        loginOtpManager.saveOtpData(fullPhoneNumber, createJson);
                        UsedMobileNumberStore usedMobileNumberStore = fragment.smsAuthManager;
                        if (usedMobileNumberStore == null) {
                            ne.k_2.l("smsAuthManager");
                            throw null;
                        }
                        usedMobileNumberStore.addMobileNumber(fullPhoneNumber);
                    }
                    // Both login modes navigate, with createJson turned into a Bundle by
                    // JsonUtils.toBundle.
                    MarketBaseFragment.navigateAnimatedBundleDefaults(fragment, R.id.OTPFragment, JsonUtils.toBundle(createJson), 4);
                    return ae.m_2.a;
                }
            }
            return ae.m_2.a;
        } catch (Throwable thrown) {
            // Any failure, including checked JSONExceptions from put, reaches the caller of h
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
