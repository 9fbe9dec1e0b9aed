/*
 * Error callback for the avail-voucher request that takes four arguments but uses only the first,
 * the error text. The second and fourth are only null-checked, and the third is only unboxed.
 * While the fragment still has a context and a binding, it stops both loading indicators and shows
 * the error in a dialog. That dialog's callback, AvailVoucherReloadAction, navigates the fragment
 * back.
 */
package app.voucher2;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.AvailVoucherFragment;

import org.json.JSONObject;

import kotlin.Unit;
import app.ui.binding.MenuBinding;
import app.ui.widgets.CustomAlertDialog;
import kotlin.jvm.functions.Function4;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvailVoucherErrorHandler extends Lambda implements Function4 {
    public final AvailVoucherFragment fragment;

    public AvailVoucherErrorHandler(AvailVoucherFragment availVoucherFragment) {
        super(4);
        this.fragment = availVoucherFragment;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        String error = (String) first;
        String ignoredMessage = (String) second;
        ((Boolean) third).booleanValue();
        JSONObject ignoredResponse = (JSONObject) fourth;
        Intrinsics.checkNotNullParameter("error", error);
        Intrinsics.checkNotNullParameter("<anonymous parameter 1>", ignoredMessage);
        Intrinsics.checkNotNullParameter("<anonymous parameter 3>", ignoredResponse);
        AvailVoucherFragment availVoucherFragment = this.fragment;
        if (availVoucherFragment.getContext() != null) {
            MenuBinding menuBinding = availVoucherFragment.binding;
            if (menuBinding != null) {
                menuBinding.progressView.stopLoading();
                availVoucherFragment.hideProgress();
                CustomAlertDialog.CustomAlertFactory.show(availVoucherFragment.requireContext(), error, null, null, new AvailVoucherReloadAction(availVoucherFragment)::invoke, 12);
            }
        }
        return Unit.INSTANCE;
    }
}
