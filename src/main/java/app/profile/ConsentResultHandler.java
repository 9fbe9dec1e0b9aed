/*
 * Result handler for the SMS user-consent screen that SmsRetrieverReceiver launches. It receives a
 * result code and an Intent. On -1 (Activity.RESULT_OK) with data, it reads the SMS text from the
 * EXTRA_SMS_MESSAGE extra, finds the first four consecutive digits, writes one digit into each of
 * the four OTP boxes and then calls ChangeMobOTPFragment.submitOtp with the code. Any other result
 * code, a null Intent, a missing extra or a message without four digits leaves the screen
 * unchanged.
 */
package app.profile;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;
import com.pelridor.morecravings.widgets.OTPEditText;

import app.ui.binding.FragmentChangeMobOtpBinding;
import app.common.CommonUtilsKt;
import kotlin.Unit;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConsentResultHandler extends Lambda implements Function2 {
    public final ChangeMobOTPFragment fragment;

    public ConsentResultHandler(ChangeMobOTPFragment changeMobOTPFragment) {
        super(2);
        this.fragment = changeMobOTPFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Intent intent = (Intent) obj2;
        if (-1 == intValue && intent != null) {
            String str = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
            if (intent.hasExtra(str)) {
                String stringExtra = intent.getStringExtra(str);
                CharSequence stringBuilder = new StringBuilder("Received msg content is:: \n ").append(stringExtra);
                Intrinsics.f("msg", stringBuilder);
                // find() locates the first run of four digits anywhere in the text: for Code 4821
                // expires soon the match is 4821, and for 123456 it is 1234 because the pattern
                // stops after four digits.
                Matcher matcher = Pattern.compile("(|^)\\d{4}").matcher(stringExtra);
                if (matcher.find()) {
                    String otp = matcher.group(0);
                    CharSequence stringBuilder2 = new StringBuilder("Extracted OTP is : ").append(otp);
                    Intrinsics.f("msg", stringBuilder2);
                    // The four boxes take indexes 0 to 3 of the code, so a 4821 match puts 4, 8, 2
                    // and 1 into otpInput1 to otpInput4.
                    if (otp.length() == 4) {
                        // The binding is re-read before each box. If it is null, that box is
                        // skipped, but submitOtp below still runs with the code.
                        FragmentChangeMobOtpBinding fragmentChangeMobOtpBinding = this.fragment.binding;
                        if (fragmentChangeMobOtpBinding != null) {
                            OTPEditText oTPEditText = fragmentChangeMobOtpBinding.otpInput1;
                            if (oTPEditText != null) {
                                // A null from charAt is written as an empty string, so setETText
                                // never receives null.
                                String digit = CommonUtilsKt.charAt(otp, 0);
                                oTPEditText.setETText(digit == null ? "" : digit);
                            }
                        }
                        fragmentChangeMobOtpBinding = this.fragment.binding;
                        if (fragmentChangeMobOtpBinding != null) {
                            OTPEditText oTPEditText2 = fragmentChangeMobOtpBinding.otpInput2;
                            if (oTPEditText2 != null) {
                                String digit = CommonUtilsKt.charAt(otp, 1);
                                oTPEditText2.setETText(digit == null ? "" : digit);
                            }
                        }
                        FragmentChangeMobOtpBinding fragmentChangeMobOtpBinding2 = this.fragment.binding;
                        if (fragmentChangeMobOtpBinding2 != null) {
                            OTPEditText oTPEditText3 = fragmentChangeMobOtpBinding2.otpInput3;
                            if (oTPEditText3 != null) {
                                String digit = CommonUtilsKt.charAt(otp, 2);
                                oTPEditText3.setETText(digit == null ? "" : digit);
                            }
                        }
                        fragmentChangeMobOtpBinding2 = this.fragment.binding;
                        if (fragmentChangeMobOtpBinding2 != null) {
                            OTPEditText oTPEditText4 = fragmentChangeMobOtpBinding2.otpInput4;
                            if (oTPEditText4 != null) {
                                String digit = CommonUtilsKt.charAt(otp, 3);
                                oTPEditText4.setETText(digit == null ? "" : digit);
                            }
                        }
                        ChangeMobOTPFragment.submitOtp(this.fragment, otp);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
