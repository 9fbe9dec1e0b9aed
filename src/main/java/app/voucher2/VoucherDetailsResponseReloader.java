/*
 * One-argument version of VoucherDetailsReloadAction. It requires a non-null JSONObject but
 * otherwise ignores it. When the fragment still has a context and binding, it clears the loading
 * state and rebinds from the fragment's own data.
 */
package app.voucher2;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VoucherDetailsResponseReloader extends Lambda implements Function1 {
    public final VoucherDetailsFragment fragment;

    public VoucherDetailsResponseReloader(VoucherDetailsFragment voucherDetailsFragment) {
        super(1);
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject response = (JSONObject) obj;
        // A null response throws here, even though its contents are never read.
        Intrinsics.checkNotNullParameter("it", response);
        VoucherDetailsFragment voucherDetailsFragment = this.fragment;
        if (voucherDetailsFragment.getContext() != null && voucherDetailsFragment.binding != null) {
            voucherDetailsFragment.hideLoadingState();
            voucherDetailsFragment.bindVoucherDetails();
        }
        return Unit.INSTANCE;
    }
}
