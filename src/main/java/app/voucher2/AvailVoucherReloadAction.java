/*
 * No-argument callback that always navigates the captured avail-voucher fragment back, with no
 * check on context or binding. AvailVoucherErrorHandler passes it as the callback of its error
 * dialog.
 */
package app.voucher2;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.AvailVoucherFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvailVoucherReloadAction extends Lambda implements Function0 {
    public final AvailVoucherFragment fragment;

    public AvailVoucherReloadAction(AvailVoucherFragment availVoucherFragment) {
        super(0);
        this.fragment = availVoucherFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.navigateBack();
        return Unit.INSTANCE;
    }
}
