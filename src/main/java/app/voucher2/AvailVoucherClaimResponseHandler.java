/*
 * Handles the success response of a voucher claim on the avail-voucher screen. It reads three
 * fields from the response. If the claim was not full and a message came back, it shows that
 * message in a dialog whose callback is AvailVoucherClaimedReloadAction. It then stops the loading
 * indicator and shows the success state, but only when at least one voucher was claimed or no
 * partial-claim dialog was needed.
 */
package app.voucher2;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.AvailVoucherFragment;

import org.json.JSONObject;

import kotlin.Unit;
import app.ui.binding.MenuBinding;
import app.ui.widgets.CustomAlertDialog;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

public final class AvailVoucherClaimResponseHandler extends Lambda implements Function1 {
    public final AvailVoucherFragment fragment;

    public AvailVoucherClaimResponseHandler(AvailVoucherFragment availVoucherFragment) {
        super(1);
        this.fragment = availVoucherFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject response = (JSONObject) obj;
        Intrinsics.checkNotNullParameter("response", response);
        AvailVoucherFragment availVoucherFragment = this.fragment;
        // Once the fragment has lost its context or view binding, nothing runs, so a response
        // arriving after the view is gone touches no UI.
        if (!(availVoucherFragment.getContext() == null || availVoucherFragment.binding == null)) {
            // The defaults make a missing field act like a full claim with no message:
            // isFullyClaimed true, message empty, claimedCount 0.
            boolean fullyClaimed = JsonUtils.getBoolean("isFullyClaimed", response, true);
            String message = JsonUtils.getString("message", "", response);
            int claimedCount = JsonUtils.getInt(response, "claimedCount", 0);
            if (!fullyClaimed && !JsonUtils.isNullOrEmpty(message)) {
                CustomAlertDialog.CustomAlertFactory.show(availVoucherFragment.requireContext(), message, null, null, new AvailVoucherClaimedReloadAction(claimedCount, availVoucherFragment)::invoke, 12);
                // Example: isFullyClaimed false, a message and claimedCount 0 give only the dialog
                // and return here. The same with claimedCount 2 gives the dialog and also the
                // success state below.
                if (claimedCount <= 0) {
                    return Unit.INSTANCE;
                }
            }
            MenuBinding menuBinding = availVoucherFragment.binding;
            Intrinsics.checkNotNull(menuBinding);
            menuBinding.progressView.stopLoading();
            availVoucherFragment.showClaimSuccess(false);
        }
        return Unit.INSTANCE;
    }
}
