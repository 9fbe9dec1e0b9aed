/*
 * Applies the outcome of an instant-voucher redemption to the fragment that started it.
 * PinInputLambda creates one when the fourth PIN digit is entered and hands it to RedeemCallback,
 * which calls invoke with null on success or with an error message on failure. On both outcomes,
 * unblockAndResume is called on the fragment and the four PIN dots are cleared. An error then
 * shows an alert with the message. Success copies seven view-model values into a Bundle and
 * navigates to the success screen. The voucherCode and redeemDate read here are the values
 * RedeemCallback stores just before it calls back.
 */
package ad.click;

import kotlin.Unit;

import android.os.Bundle;

import app.ui.binding.PinPadBinding;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.PinMaskView;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.instant.AvailInstantFragment;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.widgets.CustomAlertDialog;

public final class OtpResultLambda extends Lambda implements Function1 {
    /**
     * The fragment whose binding and view model are read and changed; it is set once, in the
     * constructor.
     */
    public final AvailInstantFragment fragment;

    @Override // me.Function1
    public final Object invoke(Object obj) {
        // Null means the redemption succeeded; any non-null string is the error text to show to
        // the user.
        String str = (String) obj;
        AvailInstantFragment availInstantFragment = this.fragment;
        // Nothing happens when the fragment has no context or its binding is null, so a reply that
        // arrives after the view is gone leaves the screen untouched.
        if (!(availInstantFragment.getContext() == null || availInstantFragment.binding == null)) {
            availInstantFragment.unblockAndResume();
            // The dots are cleared on both paths because RedeemCallback has already reset the OTP
            // to an empty string before calling back, so a fresh entry starts from zero dots.
            PinPadBinding pinPadBinding = availInstantFragment.binding;
            Intrinsics.checkNotNull(pinPadBinding);
            ((PinMaskView) pinPadBinding.pinDotOne).setSelected(false);
            PinPadBinding pinPadBinding2 = availInstantFragment.binding;
            Intrinsics.checkNotNull(pinPadBinding2);
            ((PinMaskView) pinPadBinding2.pinDotTwo).setSelected(false);
            PinPadBinding pinPadBinding3 = availInstantFragment.binding;
            Intrinsics.checkNotNull(pinPadBinding3);
            ((PinMaskView) pinPadBinding3.pinDotThree).setSelected(false);
            PinPadBinding pinPadBinding4 = availInstantFragment.binding;
            Intrinsics.checkNotNull(pinPadBinding4);
            ((PinMaskView) pinPadBinding4.pinDotFour).setSelected(false);
            if (str != null) {
                CustomAlertDialog.CustomAlertFactory.show(availInstantFragment.requireContext(), str, null, null, null, 28);
            } else {
                // On the success path, every viewModel read below throws
                // UninitializedPropertyAccessException if the lateinit view model was never set,
                // and the navigation at the end is not reached.
                availInstantFragment.hideKeyboard();
                Bundle bundle = new Bundle();
                AvailInstantViewModel availInstantViewModel = availInstantFragment.viewModel;
                if (availInstantViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                bundle.putString("intent_holder_key", availInstantViewModel.intentHolderKey);
                AvailInstantViewModel availInstantViewModel2 = availInstantFragment.viewModel;
                if (availInstantViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                bundle.putString("voucher_id", availInstantViewModel2.voucherId);
                AvailInstantViewModel availInstantViewModel3 = availInstantFragment.viewModel;
                if (availInstantViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                bundle.putString("outlet_slug", availInstantViewModel3.outletSlug);
                AvailInstantViewModel availInstantViewModel4 = availInstantFragment.viewModel;
                if (availInstantViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                bundle.putString("outlet_name", availInstantViewModel4.outletName);
                AvailInstantViewModel availInstantViewModel5 = availInstantFragment.viewModel;
                if (availInstantViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                bundle.putString("voucher_name", availInstantViewModel5.voucherName);
                AvailInstantViewModel availInstantViewModel6 = availInstantFragment.viewModel;
                if (availInstantViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // voucher_code and redeem_date hold the server's redemption code and the local
                // time that RedeemCallback stored just before this call.
                bundle.putString("voucher_code", availInstantViewModel6.voucherCode);
                AvailInstantViewModel availInstantViewModel7 = availInstantFragment.viewModel;
                if (availInstantViewModel7 != null) {
                    bundle.putString("redeem_date", availInstantViewModel7.redeemDate);
                    // Navigation runs only after all seven keys are in the bundle, which the
                    // success screen receives as its arguments.
                    availInstantFragment.navigateAnimated(R.id.instantSuccessFragment, bundle, R.id.included_graph);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares an arity of one, matching the single argument that invoke expects.
     */
    public OtpResultLambda(AvailInstantFragment fragment2) {
        super(1);
        this.fragment = fragment2;
    }
}
