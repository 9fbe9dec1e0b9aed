/*
 * Handles each key press on the four-digit PIN pad of the instant-voucher screen, and starts
 * redemption once four digits are in. The view model's otp string is the only input state. A value
 * of -1 deletes its last character, any other value is appended, and the four PIN dots are set to
 * match the new length. Appending the fourth digit shows progress and launches a redeem request in
 * the view model's coroutine scope. That request chains a RedeemCallback and an OtpResultLambda,
 * which later report the result back to the same fragment. Digit presses made when otp already
 * holds four or more characters change nothing.
 */
package ad.click;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import app.ui.binding.PinPadBinding;

import com.pelridor.morecravings.customviews.PinMaskView;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.instant.AvailInstantFragment;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import kotlinx.coroutines.CoroutineScope;

import voucher2.RedeemVoucherBlock;

public final class PinInputLambda extends Lambda implements Function1 {
    /**
     * The fragment that owns the PIN pad binding and the view model; every step re-reads both from
     * it rather than caching them.
     */
    public final AvailInstantFragment fragment;

    @Override // me.Function1
    public final Object invoke(Object obj) {
        // The pressed key, unboxed from the Number the pad passes in; any int other than -1 is
        // treated as a digit.
        int intValue = ((Number) obj).intValue();
        // z starts true. It is reused first for dot one and then, after possibly being set to
        // false, for dot four.
        boolean z = true;
        // -1 removes the last digit, any other value appends a digit
        if (intValue == -1) {
            AvailInstantViewModel availInstantViewModel = this.fragment.viewModel;
            if (availInstantViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (availInstantViewModel.otp.length() > 1) {
                AvailInstantViewModel availInstantViewModel2 = this.fragment.viewModel;
                if (availInstantViewModel2 != null) {
                    String substring = availInstantViewModel2.otp.substring(0, availInstantViewModel2.otp.length() - 1);
                    Intrinsics.e("this as java.lang.String…ing(startIndex, endIndex)", substring);
                    availInstantViewModel2.setOtp(substring);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                AvailInstantViewModel availInstantViewModel3 = this.fragment.viewModel;
                if (availInstantViewModel3 != null) {
                    availInstantViewModel3.setOtp("");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            // After a deletion the dots are recomputed from the new length: dot n is selected when
            // at least n characters remain. For example, 12 selects dots one and two and clears
            // three and four.
            PinPadBinding pinPadBinding = this.fragment.binding;
            Intrinsics.checkNotNull(pinPadBinding);
            PinMaskView pinMaskView = (PinMaskView) pinPadBinding.pinDotOne;
            AvailInstantViewModel availInstantViewModel4 = this.fragment.viewModel;
            if (availInstantViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (availInstantViewModel4.otp.length() > 0) {
                pinMaskView.setSelected(z);
                PinPadBinding pinPadBinding2 = this.fragment.binding;
                Intrinsics.checkNotNull(pinPadBinding2);
                PinMaskView pinMaskView2 = (PinMaskView) pinPadBinding2.pinDotTwo;
                AvailInstantViewModel availInstantViewModel5 = this.fragment.viewModel;
                if (availInstantViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                pinMaskView2.setSelected(availInstantViewModel5.otp.length() >= 2);
                PinPadBinding pinPadBinding3 = this.fragment.binding;
                Intrinsics.checkNotNull(pinPadBinding3);
                PinMaskView pinMaskView3 = (PinMaskView) pinPadBinding3.pinDotThree;
                AvailInstantViewModel availInstantViewModel6 = this.fragment.viewModel;
                if (availInstantViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                pinMaskView3.setSelected(availInstantViewModel6.otp.length() >= 3);
                PinPadBinding pinPadBinding4 = this.fragment.binding;
                Intrinsics.checkNotNull(pinPadBinding4);
                PinMaskView pinMaskView4 = (PinMaskView) pinPadBinding4.pinDotFour;
                AvailInstantViewModel availInstantViewModel7 = this.fragment.viewModel;
                if (availInstantViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (availInstantViewModel7.otp.length() < 4) {
                    z = false;
                }
                pinMaskView4.setSelected(z);
            } else {
                pinMaskView.setSelected(false);
                PinPadBinding pinPadBinding5 = this.fragment.binding;
                Intrinsics.checkNotNull(pinPadBinding5);
                ((PinMaskView) pinPadBinding5.pinDotTwo).setSelected(false);
                PinPadBinding pinPadBinding6 = this.fragment.binding;
                Intrinsics.checkNotNull(pinPadBinding6);
                ((PinMaskView) pinPadBinding6.pinDotThree).setSelected(false);
                PinPadBinding pinPadBinding7 = this.fragment.binding;
                Intrinsics.checkNotNull(pinPadBinding7);
                ((PinMaskView) pinPadBinding7.pinDotFour).setSelected(false);
            }
        } else {
            // On a digit press, the branch is picked by the current length, and only lengths 0 to
            // 3 append. A length of 4 or more fails every test and leaves otp and the dots
            // unchanged.
            AvailInstantViewModel availInstantViewModel8 = this.fragment.viewModel;
            if (availInstantViewModel8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            int length = availInstantViewModel8.otp.length();
            if (length != 0) {
                if (length != 1) {
                    if (length != 2) {
                        if (length == 3) {
                            AvailInstantViewModel availInstantViewModel9 = this.fragment.viewModel;
                            if (availInstantViewModel9 != null) {
                                StringBuilder sb = new StringBuilder();
                                AvailInstantViewModel availInstantViewModel10 = this.fragment.viewModel;
                                if (availInstantViewModel10 != null) {
                                    sb.append(availInstantViewModel10.otp);
                                    // The int is appended in decimal, so each press adds exactly
                                    // one character only for values 0 to 9; a value such as 12
                                    // would add two.
                                    sb.append(intValue);
                                    availInstantViewModel9.setOtp(sb.toString());
                                    PinPadBinding pinPadBinding8 = this.fragment.binding;
                                    Intrinsics.checkNotNull(pinPadBinding8);
                                    ((PinMaskView) pinPadBinding8.pinDotFour).setSelected(true);
                                    this.fragment.showProgress();
                                    AvailInstantViewModel availInstantViewModel11 = this.fragment.viewModel;
                                    if (availInstantViewModel11 != null) {
                                        // The result lambda is wrapped by RedeemCallback. That
                                        // callback clears otp, stores the voucher code and redeem
                                        // date on success, and then passes null or the error text
                                        // to this lambda.
                                        OtpResultLambda otpResultLambda = new OtpResultLambda(this.fragment);
                                        final AvailInstantViewModel availInstantViewModel12 = availInstantViewModel11;
                                        final OtpResultLambda otpResultLambda2 = otpResultLambda;
                                        // Launching in the view model's scope ties the request's
                                        // coroutine to the view model's lifetime rather than to
                                        // the fragment's view.
                                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(availInstantViewModel12);
                                        String str = availInstantViewModel12.voucherId;
                                        String str2 = availInstantViewModel12.outletSlug;
                                        // otp here is the full four-character PIN that was just
                                        // set; for example, 123 plus a press of 4 gives 1234.
                                        String str3 = availInstantViewModel12.otp;
                                        RedeemCallback redeemCallback = new RedeemCallback(availInstantViewModel12, otpResultLambda2);
                                        Intrinsics.f("voucherId", str);
                                        Intrinsics.f("outletSlug", str2);
                                        Intrinsics.f("otp", str3);
                                        JsonUtils.launch(viewModelScope, null, new RedeemVoucherBlock(str, str2, str3, redeemCallback, null), 3);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                    } else {
                        // From length 2, appending makes three characters and selects dot three.
                        AvailInstantViewModel availInstantViewModel13 = this.fragment.viewModel;
                        if (availInstantViewModel13 != null) {
                            StringBuilder sb2 = new StringBuilder();
                            AvailInstantViewModel availInstantViewModel14 = this.fragment.viewModel;
                            if (availInstantViewModel14 != null) {
                                sb2.append(availInstantViewModel14.otp);
                                sb2.append(intValue);
                                availInstantViewModel13.setOtp(sb2.toString());
                                PinPadBinding pinPadBinding9 = this.fragment.binding;
                                Intrinsics.checkNotNull(pinPadBinding9);
                                ((PinMaskView) pinPadBinding9.pinDotThree).setSelected(true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                } else {
                    // From length 1, appending makes two characters and selects dot two.
                    AvailInstantViewModel availInstantViewModel15 = this.fragment.viewModel;
                    if (availInstantViewModel15 != null) {
                        StringBuilder sb3 = new StringBuilder();
                        AvailInstantViewModel availInstantViewModel16 = this.fragment.viewModel;
                        if (availInstantViewModel16 != null) {
                            sb3.append(availInstantViewModel16.otp);
                            sb3.append(intValue);
                            availInstantViewModel15.setOtp(sb3.toString());
                            PinPadBinding pinPadBinding10 = this.fragment.binding;
                            Intrinsics.checkNotNull(pinPadBinding10);
                            ((PinMaskView) pinPadBinding10.pinDotTwo).setSelected(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            } else {
                // From length 0, otp is replaced by the digit alone and dot one is selected.
                AvailInstantViewModel availInstantViewModel17 = this.fragment.viewModel;
                if (availInstantViewModel17 != null) {
                    availInstantViewModel17.setOtp(String.valueOf(intValue));
                    PinPadBinding pinPadBinding11 = this.fragment.binding;
                    Intrinsics.checkNotNull(pinPadBinding11);
                    ((PinMaskView) pinPadBinding11.pinDotOne).setSelected(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
        StringBuilder sb4 = new StringBuilder("OTP is:  ");
        AvailInstantViewModel availInstantViewModel18 = this.fragment.viewModel;
        if (availInstantViewModel18 != null) {
            sb4.append(availInstantViewModel18.otp);
            String sb5 = sb4.toString();
            Intrinsics.f("msg", sb5);
            // Unit is returned on every path that does not throw, since Function1 must return a
            // value.
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * super(1) declares a one-argument function, matching the single key value the pad passes.
     */
    public PinInputLambda(AvailInstantFragment fragment2) {
        super(1);
        this.fragment = fragment2;
    }
}
