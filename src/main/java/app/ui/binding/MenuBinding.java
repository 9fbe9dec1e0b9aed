package app.ui.binding;

import android.widget.TextView;
import com.pelridor.morecravings.widgets.MCVButton;

/**
 * The avail-voucher screen's claim controls under the names its click and response handlers
 * read: the claim button and the voucher count. FragmentAvailVoucherBinding is this binding.
 */
public class MenuBinding {
    /** The claim button (it shows the request's progress). */
    public final MCVButton progressView;
    public final MCVButton getVouchersButton;
    public final MCVButton toolbar;
    /** The count of vouchers to claim; its tag holds the number. */
    public final TextView voucherCountTV;
    public final TextView counter;

    public MenuBinding(MCVButton claimButton, TextView countTV) {
        this.progressView = claimButton;
        this.getVouchersButton = claimButton;
        this.toolbar = claimButton;
        this.voucherCountTV = countTV;
        this.counter = countTV;
    }
}
