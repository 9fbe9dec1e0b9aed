/*
 * A ViewModel holding one mutable boolean that starts false and, like any ViewModel, outlives
 * configuration changes of its owner.
 */
package app.voucher2;

import androidx.lifecycle.ViewModel;

public final class VoucherFlagViewModel extends ViewModel {
    public boolean flag;
}
