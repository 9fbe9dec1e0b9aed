/*
 * The send-OTP action of the edit mobile/mail screen. For phone login it first asks
 * UsedMobileNumberStore whether the full number may be added, and it shows a fraud alert and stops
 * when it may not. Otherwise it starts progress and button loading and sends a phone or email OTP
 * request through a new ProfileEditRepository. The answer is routed through a forwarder into
 * OtpRequestHandler, which clears the loading state.
 */
package app.otp.callbacks;

import android.content.Context;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditMobMailFragment;

import kotlin.Unit;

import app.profile.ProfileEditRepository;
import app.session.AppUtils;
import app.session.UsedMobileNumberStore;
import app.ui.binding.EditMobMailBinding;
import app.ui.widgets.CustomAlertDialog;

import kotlin.jvm.functions.Function0;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ue.i_2;
import ue.m_2;

public final class SendOtpAction extends Lambda implements Function0 {
    public final EditMobMailFragment fragment;

    public SendOtpAction(EditMobMailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // me.Function0
    public final Object invoke() {
        int i2 = EditMobMailFragment.UNSET_POSITION;
        final EditMobMailFragment editMobMailFragment = this.fragment;

        // Check fraud detection before sending OTP
        if (editMobMailFragment.getViewModel().loginWithPhone) {
            // A null dialogHelper fails here under the name smsAuthManager, the same as in
            // OtpRequestHandler.
            UsedMobileNumberStore usedMobileNumberStore = editMobMailFragment.dialogHelper;
            if (usedMobileNumberStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("smsAuthManager");
                throw null;
            }
            // The check uses getFullMobile, the form that OtpRequestHandler later records. A
            // refusal returns before any progress is shown or any request is made.
            if (!usedMobileNumberStore.canAddMobileNumber(editMobMailFragment.getViewModel().getFullMobile())) {
                Context contextC0 = editMobMailFragment.requireContext();
                String strU = editMobMailFragment.getString(R.string.mobile_fraud_detected_text);
                Intrinsics.e("getString(...)", strU);
                CustomAlertDialog.CustomAlertFactory.show(contextC0, strU, null, null, null, 28);
                return Unit.INSTANCE;
            }
        }

        // This progress and button loading are stopped by OtpRequestHandler, provided the fragment
        // still has a context when the answer arrives.
        editMobMailFragment.showProgress();
        EditMobMailBinding editMobMailBinding = editMobMailFragment.binding;
        Intrinsics.checkNotNull(editMobMailBinding);
        editMobMailBinding.sendOtpButton.startLoading();
        
        OtpRequestHandler otpCallback = new OtpRequestHandler(editMobMailFragment);
        
        EditMobMailViewModel viewModel = editMobMailFragment.getViewModel();
        
        if (viewModel.loginWithPhone) {
            String cleanedNumber = i_2.V0(viewModel.getFullMobile(), " ", "", false);
            String isoCode = viewModel.country.isoCode;
            // A fresh id is generated on each send, for phone and email alike.
            String deviceId = AppUtils.generateUniqueId();

            // openForVerification is sent as the isEditNumber argument; the email path passes it
            // in the same way as isEditEmail.
            boolean isEditNumber = viewModel.openForVerification;
            
            ProfileEditRepository repository = new ProfileEditRepository(a5.b_2.o(viewModel));
            // The phone request goes through OtpDataForwarderTwo and the email request through
            // OtpDataForwarderOne; both unwrap "data" before OtpRequestHandler runs.
            repository.sendPhoneOTP(cleanedNumber, isoCode, deviceId, isEditNumber, false, new OtpDataForwarderTwo(otpCallback));
        } else {
            String trimmedEmail = m_2.u1(viewModel.mail).toString();
            String deviceId = AppUtils.generateUniqueId();

            boolean isEditEmail = viewModel.openForVerification;

            ProfileEditRepository repository = new ProfileEditRepository(a5.b_2.o(viewModel));
            // Email flow
            repository.sendEmailOTP(trimmedEmail, deviceId, isEditEmail, false, new OtpDataForwarderOne(otpCallback));
        }
        return Unit.INSTANCE;
    }
}
