/*
 * Handles the result of sending or resending an OTP. It is reached through OtpSendForwarder and
 * OtpResendForwarder, which pass on only the response's data object. An error is shown in a
 * dialog. Otherwise the id and expiry in otpData go into the view model and into the record stored
 * for the mobile number, and the countdown restarts. Checked exceptions from the JSON calls are
 * rethrown unchecked.
 */
package app.otp.callbacks;

import android.view.View;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;

import org.json.JSONObject;

import app.auth.handlers.LoginOtpManager;
import app.ui.widgets.CustomAlertDialog;
import network.JsonUtils;

/**
 * Handles the response of an OTP request: shows the error in a dialog, or stores the new OTP id
 * and expiry and restarts the countdown.
 * Signature (String?, JSONObject?, JSONObject?) -> Unit.
 */
public final class OtpResponseCallback extends ne.l_2 implements me.q_2 {

    public final EditOTPFragment fragment;

    public OtpResponseCallback(EditOTPFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object o, Object o1, Object o2) {
        try {
            String error = (String) o;
            JSONObject errorBody = (JSONObject) o1;
            JSONObject response = (JSONObject) o2;
            EditOTPFragment f = fragment;
            View view = f.getView();
            // Without a view the fragment has nothing to update, so the result is dropped and the
            // progress indicator is left as it is.
            if (view == null) return ae.m_2.a;

            // Called before the branches so the progress indicator is hidden on the error path and
            // on the success path.
            f.hideProgress();

            // A non-null error takes precedence even when a response is also present.
            if (error != null) {
                EditOtpViewModel vm = f.otpViewModel;
                // A missing view model stops the callback: ne.k_2.l receives the field name and,
                // if that call returns, throw null raises a NullPointerException. The same guard
                // protects every later read of the view model and of the OTP manager.
                if (vm == null) {
                    ne.k_2.l("viewModel");
                    throw null;
                }
                // The dialog with a contact-support button is used only for mobile verification
                // with a non-null error body whose flag is true. A missing flag reads as false and
                // falls through to the plain dialog.
                if (vm.isMobile && errorBody != null &&
                        JsonUtils.getBoolean("isTwilloError", errorBody, false)) {
                    CustomAlertDialog dialog = CustomAlertDialog.CustomAlertFactory.show(
                            f.requireContext(), error, null, null, null, 28);
                    String contactSupport = f.getString(
                            com.pelridor.morecravings.R.string.contact_support);
                    dialog.setSuccessButton(contactSupport,
                            new ContactSupportFromOtpAction(f)::invoke);
                    String cancel = f.getString(com.pelridor.morecravings.R.string.cancel);
                    dialog.setFailureButton(cancel, null);
                } else {
                    CustomAlertDialog.CustomAlertFactory.show(
                            f.requireContext(), error, null, null, null, 28);
                }
            } else if (response != null) {
                // Here response is already the data object, so this reads data.otpData. Without it
                // nothing changes and no countdown starts.
                JSONObject otpData = JsonUtils.getJSONObject("otpData", response);
                if (otpData != null) {
                    String otpId = JsonUtils.optString("otpId", "", otpData);
                    String otpExpiry = JsonUtils.optString("otpExpiry", "", otpData);

                    EditOtpViewModel vm = f.otpViewModel;
                    if (vm == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    if (vm.isMobile) {
                        f.hideProgress();
                        LoginOtpManager loginOTPManager = f.expiryCalculator;
                        if (loginOTPManager == null) {
                            ne.k_2.l("loginOTPManager");
                            throw null;
                        }

                        EditOtpViewModel vm1 = f.otpViewModel;
                        if (vm1 == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        // Load the OTP data stored for this mobile number; empty data counts as none.
                        JSONObject existing;
                        JSONObject parsed = null;
                        // Records are keyed by the mobile number. The default of {} parses to an
                        // empty object, which counts as no record, so nothing is saved unless a
                        // record already exists.
                        String raw1 = loginOTPManager.preferences.getString(vm1.mobile, "{}");
                        if (raw1 != null) {
                            JSONObject json = JsonUtils.parseJson(raw1);
                            if (json.length() > 0) {
                                parsed = json;
                            }
                        }
                        existing = parsed;
                        if (existing != null) {
                            // Only the id and the expiry are overwritten, and the record's other
                            // keys are kept.
                            existing.put("otp_id", otpId);
                            existing.put("otp_expiry", otpExpiry);
                            LoginOtpManager m2 = f.expiryCalculator;
                            if (m2 == null) {
                                ne.k_2.l("loginOTPManager");
                                throw null;
                            }
                            EditOtpViewModel vm3 = f.otpViewModel;
                            if (vm3 == null) {
                                ne.k_2.l("viewModel");
                                throw null;
                            }
                            m2.saveOtpData(vm3.mobile, existing);
                        }
                    }

                    EditOtpViewModel vm2 = f.otpViewModel;
                    if (vm2 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    vm2.otpId = otpId;
                    // Reset to 120000L before startCountdown, for mobile and email alike.
                    f.timeRemaining = 120000L;

                    f.startCountdown();
                    EditOTPFragment.checkOtpExpiry(otpExpiry);
                }
            }
            return ae.m_2.a;
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw only closes the method's return path.
            // The original throwable, such as a JSONException from put, propagates unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    /** Rethrows checked exceptions such as JSONException without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // checked exceptions escape without a throws clause at the call site.
        throw (T) thrown;
    }
}
