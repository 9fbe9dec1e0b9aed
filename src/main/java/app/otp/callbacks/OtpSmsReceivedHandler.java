/*
 * A two-argument activity-result callback for the SMS consent screen launched by
 * SmsRetrievedReceiver. On a successful result it takes the SMS text from the returned Intent and
 * extracts the first four-digit run. It then fills the four OTP boxes of the held EditOTPFragment
 * with one digit each and submits the code through EditOTPFragment.submitOtp.
 */
package app.otp.callbacks;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;
import com.pelridor.morecravings.widgets.OTPEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.binding.OtpFragmentBinding;
import app.common.CommonUtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpSmsReceivedHandler extends Lambda implements Function2 {
    public final EditOTPFragment fragment;

    public OtpSmsReceivedHandler(EditOTPFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number holding the result code; -1 is Android's
        // Activity.RESULT_OK.
        int resultCode = ((Number) obj).intValue();
        Intent intent = (Intent) obj2;
        // Nothing happens unless the result is OK, the Intent is present and it carries the SMS
        // message extra.
        if (resultCode == -1 && intent != null
                && intent.hasExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")) {
            String stringExtra = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            Intrinsics.f("msg", "Received msg content is:: \n " + stringExtra);
            // Both alternatives in (|^) match the empty string, so the pattern finds the first
            // four consecutive digits anywhere; "Your code 123456" yields "1234".
            Matcher matcher = Pattern.compile("(|^)\\d{4}").matcher(stringExtra);
            if (matcher.find()) {
                String group = matcher.group(0);
                Intrinsics.f("msg", "Extracted OTP is : " + group);
                // Since the pattern always matches exactly four digits, this check and the inner
                // one pass whenever find succeeds.
                if (group.length() == 4) {
                    int i2 = EditOTPFragment.requestCode;
                    EditOTPFragment editOTPFragment = this.fragment;
                    editOTPFragment.getClass();
                    if (group.length() == 4) {
                        OTPEditText editText;
                        OtpFragmentBinding otpFragmentBinding = editOTPFragment.binding;
                        // The binding is read again before each box, and a missing binding or box
                        // leaves that box untouched.
                        if (otpFragmentBinding != null && (editText = (OTPEditText) otpFragmentBinding.otp1Field) != null) {
                            // Indexes 0 to 3 go to boxes 1 to 4, and a null from
                            // CommonUtilsKt.charAt clears the box with "".
                            String strCharAt = CommonUtilsKt.charAt(group, 0);
                            if (strCharAt == null) {
                                strCharAt = "";
                            }
                            editText.setETText(strCharAt);
                        }
                        OtpFragmentBinding otpFragmentBinding2 = editOTPFragment.binding;
                        if (otpFragmentBinding2 != null && (editText = (OTPEditText) otpFragmentBinding2.otp2Field) != null) {
                            String strCharAt2 = CommonUtilsKt.charAt(group, 1);
                            if (strCharAt2 == null) {
                                strCharAt2 = "";
                            }
                            editText.setETText(strCharAt2);
                        }
                        OtpFragmentBinding otpFragmentBinding3 = editOTPFragment.binding;
                        if (otpFragmentBinding3 != null && (editText = (OTPEditText) otpFragmentBinding3.otp3Field) != null) {
                            String strCharAt3 = CommonUtilsKt.charAt(group, 2);
                            if (strCharAt3 == null) {
                                strCharAt3 = "";
                            }
                            editText.setETText(strCharAt3);
                        }
                        OtpFragmentBinding otpFragmentBinding4 = editOTPFragment.binding;
                        if (otpFragmentBinding4 != null && (editText = (OTPEditText) otpFragmentBinding4.otp4Field) != null) {
                            String strCharAt4 = CommonUtilsKt.charAt(group, 3);
                            if (strCharAt4 == null) {
                                strCharAt4 = "";
                            }
                            editText.setETText(strCharAt4);
                        }
                    }
                    // The code is submitted even when the boxes could not be filled, because
                    // submitOtp receives the extracted string directly.
                    EditOTPFragment.submitOtp(editOTPFragment, group);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
