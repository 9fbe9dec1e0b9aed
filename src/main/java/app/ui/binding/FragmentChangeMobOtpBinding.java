package app.ui.binding;

import com.pelridor.morecravings.widgets.OTPEditText;

/**
 * The four OTP boxes of the change-mobile OTP screen under the names the SMS consent handler
 * fills. bindings.ChangeMobOtpBinding is this binding.
 */
public class FragmentChangeMobOtpBinding {
    public final OTPEditText otpInput1;
    public final OTPEditText otpInput2;
    public final OTPEditText otpInput3;
    public final OTPEditText otpInput4;

    public FragmentChangeMobOtpBinding(OTPEditText otpInput1, OTPEditText otpInput2, OTPEditText otpInput3, OTPEditText otpInput4) {
        this.otpInput1 = otpInput1;
        this.otpInput2 = otpInput2;
        this.otpInput3 = otpInput3;
        this.otpInput4 = otpInput4;
    }
}
