/*
 * Callback for the partial-claim dialog. It keeps the claimed count from construction time and
 * navigates the avail-voucher fragment back only when that count is zero or less. When some
 * vouchers were claimed, the user stays on the success screen.
 */
package app.voucher2;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.AvailVoucherFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvailVoucherClaimedReloadAction extends Lambda implements Function0 {
    public final int claimedCount;
    public final AvailVoucherFragment fragment;

    public AvailVoucherClaimedReloadAction(int claimedCount, AvailVoucherFragment availVoucherFragment) {
        super(0);
        this.claimedCount = claimedCount;
        this.fragment = availVoucherFragment;
    }

    @Override
    public final Object invoke() {
        if (this.claimedCount <= 0) {
            AvailVoucherFragment availVoucherFragment = this.fragment;
            availVoucherFragment.navigateBack();
        }
        return Unit.INSTANCE;
    }
}
