package ad.click;

import androidx.lifecycle.ViewModel;

/** The instant voucher screen's state: its arguments, the pin typed so far and the redeem result. */
public class AvailInstantViewModel extends ViewModel {
    public String voucherId = "";
    public String voucherName = "";
    public String outletName = "";
    public String outletSlug = "";
    public String intentHolderKey = "";
    public String otp = "";
    public String voucherCode = "";
    public String redeemDate = "";

    public final void setOtp(String otp) {
        this.otp = otp;
    }
}
