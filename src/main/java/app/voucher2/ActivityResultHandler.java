/*
 * Turns an activity result, given as a result code and an Intent, into a refresh of the voucher
 * fragment's redeem button.
 */
package app.voucher2;

import android.content.Intent;

import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityResultHandler extends Lambda implements Function2 {

    public final VoucherDetailsFragment fragment;

    public ActivityResultHandler(VoucherDetailsFragment voucherDetailsFragment) {
        super(2);
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Intent intent = (Intent) obj2;
        // -1 is Activity.RESULT_OK. Any other code, such as 0 for a cancelled activity, leaves the
        // fragment untouched.
        if (intValue == -1) {
            int i10 = VoucherDetailsFragment.DEFAULT_HEIGHT;
            this.fragment.updateRedeemButton();
        }
        return Unit.INSTANCE;
    }
}
