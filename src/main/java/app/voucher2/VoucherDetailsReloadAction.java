/*
 * No-argument callback that clears the loading state and rebinds the screen once the voucher
 * details are stored. IntentSaveResponseHandler runs it after writing its preference entry. After
 * the view is gone, the context and binding check makes it a no-op.
 */
package app.voucher2;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoucherDetailsReloadAction extends Lambda implements Function0 {
    public final VoucherDetailsFragment fragment;

    public VoucherDetailsReloadAction(VoucherDetailsFragment voucherDetailsFragment) {
        super(0);
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final Object invoke() {
        VoucherDetailsFragment voucherDetailsFragment = this.fragment;
        if (voucherDetailsFragment.getContext() != null && voucherDetailsFragment.binding != null) {
            // The loading state is cleared before rebinding, the same order
            // VoucherDetailsResponseReloader uses.
            voucherDetailsFragment.hideLoadingState();
            voucherDetailsFragment.bindVoucherDetails();
        }
        return Unit.INSTANCE;
    }
}
