package app.voucher2;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.AvailVoucherFragment;

import ae.Unit;
import me.Function0;
import ne.Lambda;

/**
 * Callback given to the claim error alert. It always calls goBack on the fragment and ignores the
 * alert outcome.
 */
public final class AvailVoucherReloadAction extends Lambda implements Function0 {
    public final AvailVoucherFragment fragment;

    public AvailVoucherReloadAction(AvailVoucherFragment availVoucherFragment) {
        super(0);
        this.fragment = availVoucherFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.goBack();
        return Unit.INSTANCE;
    }
}
