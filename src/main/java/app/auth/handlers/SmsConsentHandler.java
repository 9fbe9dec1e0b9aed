/*
 * Handles the result of the SMS user-consent screen for OTPFragment. i() receives a result code
 * and an Intent. On success it takes the message text, extracts the first four-digit run, writes
 * the digits into the fragment's four OTP fields and starts verification with that code. Any other
 * result, a missing message, or text without four consecutive digits leaves the fragment
 * untouched.
 */
package app.auth.handlers;

import android.content.Intent;

import com.pelridor.morecravings.ui.auth.OTPFragment;
import com.pelridor.morecravings.widgets.OTPEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.CommonUtilsKt;
import app.ui.binding.OtpFragmentBinding;

public final class SmsConsentHandler extends ne.l_2 implements me.p_2 {
    public final OTPFragment fragment;

    public SmsConsentHandler(OTPFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The first argument must be a Number and the second an Intent or null; any other type
        // throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        Intent intent = (Intent) obj2;
        // -1 is the value of the platform's Activity.RESULT_OK.
        if (intValue == -1 && intent != null && intent.hasExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")) {
            String stringExtra = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            ne.k_2.f("msg", "Received msg content is:: \n " + stringExtra);
            // The empty alternative matches anywhere, so the pattern finds the first four
            // consecutive digits in the text; for "Code 123456" the match is "1234".
            Matcher matcher = Pattern.compile("(|^)\\d{4}").matcher(stringExtra);
            if (matcher.find()) {
                String group = matcher.group(0);
                ne.k_2.f("msg", "Extracted OTP is : " + group);
                // The pattern only ever matches exactly four characters, so this test and the one
                // inside pass whenever find() succeeds.
                if (group.length() == 4) {
                    int defaultIndex = OTPFragment.DEFAULT_INDEX;
                    OTPFragment fragment = this.fragment;
                    fragment.getClass();
                    // Spreads the four digits over the OTP input boxes
                    if (group.length() == 4) {
                        OTPEditText firstField;
                        OTPEditText secondField;
                        OTPEditText thirdField;
                        OTPEditText fourthField;
                        // The binding is read again for each field; a null binding or field skips
                        // that field but does not stop the later ones.
                        OtpFragmentBinding otpFragmentBinding = fragment.binding;
                        String str = "";
                        if (otpFragmentBinding != null && (firstField = (OTPEditText) otpFragmentBinding.otp1Field) != null) {
                            // A null from charAt is replaced by an empty string before it is
                            // written.
                            String charAt = CommonUtilsKt.charAt(group, 0);
                            if (charAt == null) {
                                charAt = "";
                            }
                            firstField.setETText(charAt);
                        }
                        OtpFragmentBinding otpFragmentBinding2 = fragment.binding;
                        if (otpFragmentBinding2 != null && (secondField = (OTPEditText) otpFragmentBinding2.otp2Field) != null) {
                            String charAt2 = CommonUtilsKt.charAt(group, 1);
                            if (charAt2 == null) {
                                charAt2 = "";
                            }
                            secondField.setETText(charAt2);
                        }
                        OtpFragmentBinding otpFragmentBinding3 = fragment.binding;
                        if (otpFragmentBinding3 != null && (thirdField = (OTPEditText) otpFragmentBinding3.otp3Field) != null) {
                            String charAt3 = CommonUtilsKt.charAt(group, 2);
                            if (charAt3 == null) {
                                charAt3 = "";
                            }
                            thirdField.setETText(charAt3);
                        }
                        OtpFragmentBinding otpFragmentBinding4 = fragment.binding;
                        if (otpFragmentBinding4 != null && (fourthField = (OTPEditText) otpFragmentBinding4.otp4Field) != null) {
                            String charAt4 = CommonUtilsKt.charAt(group, 3);
                            if (charAt4 != null) {
                                str = charAt4;
                            }
                            fourthField.setETText(str);
                        }
                    }
                    // Verification runs with the extracted code even when no field could be
                    // filled.
                    OTPFragment.verifyOtp(fragment, group);
                }
            }
        }
        return ae.m_2.a;
    }
}
