/*
 * Handles the OTP verification result, reached through OtpVerifyForwarder and
 * OtpVerifyRetryForwarder with the response's data object. An error clears the four digit fields,
 * puts focus back on the first and shows the message. A data object marks the phone or email as
 * verified in the session, then returns RESULT_OK with the contact details to the host activity,
 * which finishes. With neither, only the progress indicator is hidden.
 */
package app.otp.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;
import com.pelridor.morecravings.widgets.OTPEditText;

import org.json.JSONObject;

import app.session.SessionManager;
import app.session.SetPhoneVerifyFlagJob;
import app.ui.binding.OtpFragmentBinding;
import app.ui.widgets.CustomAlertDialog;
import app.common.CommonUtilsKt;
import network.JsonUtils;

/**
 * Handles the OTP verification result: on error clears the digit fields and shows the error,
 * on success marks the contact as verified and returns it to the calling activity.
 * Signature (String?, JSONObject?) -> Unit.
 */
public final class OtpVerifyCallback extends ne.l_2 implements me.p_2 {

    public final EditOTPFragment fragment;

    public OtpVerifyCallback(EditOTPFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object o, Object o1) {
        String error = (String) o;
        JSONObject data = (JSONObject) o1;
        EditOTPFragment f = fragment;
        // Returns early when the view or the binding is gone, so no field and no dialog is
        // touched.
        if (f.getView() == null || f.binding == null) return ae.m_2.a;

        f.hideProgress();

        if (error != null) {
            OtpFragmentBinding b = f.binding;
            // The binding and each field are null-checked at every step, so a missing field is
            // skipped without stopping the others.
            if (b != null && b.otp1Field != null) ((OTPEditText) b.otp1Field).setETText("");
            b = f.binding;
            if (b != null && b.otp2Field != null) ((OTPEditText) b.otp2Field).setETText("");
            b = f.binding;
            if (b != null && b.otp3Field != null) ((OTPEditText) b.otp3Field).setETText("");
            b = f.binding;
            if (b != null && b.otp4Field != null) ((OTPEditText) b.otp4Field).setETText("");
            b = f.binding;
            if (b != null && b.otp1Field != null) ((OTPEditText) b.otp1Field).requestFocus();
            CustomAlertDialog.CustomAlertFactory.show(f.requireContext(), error, null, null, null, 28);
        } else if (data != null) {
            if (f.binding != null && f.binding.otp1Field != null) {
                CommonUtilsKt.hideKeyboard((OTPEditText) f.binding.otp1Field);
            }

            Activity activity = f.getActivity();
            // Without an activity no result is set, and the session flags below are not updated
            // either.
            if (activity != null) {
                Intent intent = new Intent();
                EditOtpViewModel vm = f.otpViewModel;
                if (vm == null) {
                    ne.k_2.l("viewModel");
                    throw null;
                }

                // Mobile and mail are both put, whichever of them was verified.
                intent.putExtra("mobile", vm.mobile);
                intent.putExtra("login_with_phone", vm.isMobile);
                intent.putExtra("mail", vm.email);
                intent.putExtra("country_json", vm.countryJson.toString());

                // For mobile, the phone-verified flag and the stored phone number are updated. For
                // email, only the email flag is set.
                if (vm.isMobile) {
                    SessionManager sessionManager = f.getSessionManager();
                    // Mark the phone number as verified and launch the job that updates the flag.
                    sessionManager.state.phoneVerified = true;
                    SetPhoneVerifyFlagJob setPhoneVerifyFlagJob = new SetPhoneVerifyFlagJob(sessionManager, true, null);
                    JsonUtils.launch(sessionManager.scope,
                            null,
                            setPhoneVerifyFlagJob,
                            3
                    );

                    SessionManager sessionManager1 = f.getSessionManager();
                    EditOtpViewModel vm2 = f.otpViewModel;
                    if (vm2 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    sessionManager1.setUserPhone(vm2.mobile);
                } else {
                    f.getSessionManager().setEmailVerifyFlag(true);
                }

                // -1 is Activity.RESULT_OK. The result is set before finishAfterTransition so it
                // travels back with the finishing activity.
                activity.setResult(-1, intent);
                activity.finishAfterTransition();
            }
        }
        return ae.m_2.a;
    }
}
