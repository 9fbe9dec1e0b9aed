/*
 * Fragment-bound counterpart of ErrorMessageHandler. It takes the four error-callback arguments
 * and uses only the error text. While the voucher-details fragment still has a context, it passes
 * the text to onError, or shows it in a plain alert dialog if onError is null. The constructor
 * supplies VoucherDetailsNavigationErrorHandler, whose dialog leads on to
 * OffersTabNavigationAction.
 */
package app.voucher2;

import androidx.fragment.app.Fragment;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import org.json.JSONObject;

import kotlin.Unit;
import app.ui.widgets.CustomAlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingActionErrorHandler extends Lambda implements Function4 {
    public final VoucherDetailsFragment fragment;
    public final Function1<String, Unit> onError;

    public PendingActionErrorHandler(VoucherDetailsFragment voucherDetailsFragment, VoucherDetailsNavigationErrorHandler voucherDetailsNavigationErrorHandler) {
        super(4);
        this.fragment = voucherDetailsFragment;
        this.onError = voucherDetailsNavigationErrorHandler;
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
        Fragment current = this.fragment;
        // The fragment's context is checked at call time, not captured at construction, so errors
        // that arrive after the fragment has detached are dropped.
        if (current.getContext() != null) {
            Function1<String, Unit> onError = this.onError;
            if (onError == null) {
                CustomAlertDialog.CustomAlertFactory.show(current.requireContext(), error, null, null, null, 28);
            } else {
                onError.invoke(error);
            }
        }
        return Unit.INSTANCE;
    }
}
