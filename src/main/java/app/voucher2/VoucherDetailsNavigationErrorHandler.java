/*
 * Counterpart of VoucherDetailsErrorHandler, used by PendingActionErrorHandler. While the fragment
 * has a context and binding, it shows the error text in a dialog with OffersTabNavigationAction as
 * the callback. After that dialog, the user is sent either to the offers destination or back down
 * the stack.
 */
package app.voucher2;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import kotlin.Unit;
import app.ui.widgets.CustomAlertDialog;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VoucherDetailsNavigationErrorHandler extends Lambda implements Function1 {
    public final VoucherDetailsFragment fragment;

    public VoucherDetailsNavigationErrorHandler(VoucherDetailsFragment voucherDetailsFragment) {
        super(1);
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String error = (String) obj;
        Intrinsics.checkNotNullParameter("error", error);
        VoucherDetailsFragment voucherDetailsFragment = this.fragment;
        if (voucherDetailsFragment.getContext() != null && voucherDetailsFragment.binding != null) {
            CustomAlertDialog.CustomAlertFactory.show(voucherDetailsFragment.requireContext(), error, null, null, new OffersTabNavigationAction(voucherDetailsFragment)::invoke, 12);
        }
        return Unit.INSTANCE;
    }
}
