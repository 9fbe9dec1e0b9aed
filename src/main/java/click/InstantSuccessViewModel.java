package click;

import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

/** The instant voucher success screen's arguments and state, kept across configuration changes. */
public final class InstantSuccessViewModel extends ViewModel {
    public String voucherCode = "";
    public String voucherName = "";
    public String redeemDate = "";
    public String outletName = "";
    public String outletSlug = "";
    public String intentHolderKey = "";
    /** The outlet's Project Silk block; empty when the outlet has none. */
    public JSONObject projectSilk = new JSONObject();
    /** Whether the success animation has already run. */
    public boolean animationPlayed;
}
