/*
 * Opens the offer details destination for a managed voucher, passing the voucher's voucherID under
 * managed_voucher_id. When the controller's activity is already a HomeScreenActivity it navigates
 * through that activity's nav controller; otherwise it starts HomeScreenActivity with the
 * destination and bundle as its target.
 */
package animation;

import android.os.Bundle;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;

import network.JsonUtils;

import org.json.JSONObject;

public final class VoucherDetailsNavigation extends ne.l_2 implements me.a_2 {
    public final ShakeSuggestionController this$0;
    public final JSONObject $voucherJSON;

    public VoucherDetailsNavigation(ShakeSuggestionController shakeSuggestionController, JSONObject jSONObject) {
        super(0);
        this.this$0 = shakeSuggestionController;
        this.$voucherJSON = jSONObject;
    }

    @Override
    public final Object d() {
        BaseActivity baseActivity = this.this$0.activity;
        if (baseActivity instanceof HomeScreenActivity) {
            p1.i_2 navController = ((HomeScreenActivity) baseActivity).getNavController();
            Bundle bundle = new Bundle();
            // A missing voucherID becomes an empty string rather than leaving the key out, so both
            // branches build the same bundle.
            bundle.putString("managed_voucher_id", JsonUtils.getString("voucherID", "", this.$voucherJSON));
            ae.m_2 unit = ae.m_2.a;
            navController.navigate(R.id.offerDetailsFragment, bundle, null);
        } else {
            int i = HomeScreenActivity.NO_TARGET_ID;
            Bundle bundle2 = new Bundle();
            bundle2.putString("managed_voucher_id", JsonUtils.getString("voucherID", "", this.$voucherJSON));
            ae.m_2 unit2 = ae.m_2.a;
            HomeScreenActivity.Launcher.startWithTarget(baseActivity, R.id.offerDetailsFragment, bundle2);
        }
        return ae.m_2.a;
    }
}
