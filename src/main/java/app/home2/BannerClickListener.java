/*
 * Handles taps for a HomeAdapter, and the integer mode picks one of two actions. Mode 0 passes
 * "cuisines" to the adapter's onViewAllSelected callback. Any other mode reads "bannerType" from
 * the adapter's bannerConfig JSON and calls one of four SessionManager markers on the adapter's
 * cardManager for the four known banner types. It then clears isLoaded and passes the type to
 * onBannerAction. Each callback is nullable and is skipped when unset.
 */
package app.home2;

import android.view.View;

import app.session.SessionManager;

import me.l_2;

import ne.k_2;

import network.JsonUtils;

import org.json.JSONObject;

public final class BannerClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int mode;
    public final HomeAdapter adapter;

    public BannerClickListener(HomeAdapter homeAdapter, int i) {
        this.mode = i;
        this.adapter = homeAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        HomeAdapter homeAdapter = this.adapter;
        switch (i) {
            case 0:
                k_2.f("this$0", homeAdapter);
                l_2 function1 = homeAdapter.onViewAllSelected;
                if (function1 != null) {
                    function1.l("cuisines");
                    break;
                }
                break;
            default:
                k_2.f("this$0", homeAdapter);
                JSONObject jSONObject = homeAdapter.bannerConfig;
                // A null bannerConfig, or one without bannerType, gives an empty type. That type
                // matches no case below, so only the isLoaded reset and the onBannerAction call
                // run.
                String bannerType = jSONObject != null ? JsonUtils.getString("bannerType", "", jSONObject) : "";
                // The hash only narrows the choice: each case still checks equals, because
                // different strings can share a hash code.
                switch (bannerType.hashCode()) {
                    case -512655535:
                        if (!bannerType.equals("verify-email-banner")) {
                            break;
                        } else {
                            SessionManager.markLastPing(homeAdapter.cardManager);
                            break;
                        }
                    case 309951115:
                        if (!bannerType.equals("add-mobile-banner")) {
                            break;
                        } else {
                            SessionManager.markLastFetch(homeAdapter.cardManager);
                            break;
                        }
                    case 733212771:
                        if (!bannerType.equals("verify-mobile-banner")) {
                            break;
                        } else {
                            SessionManager.markLastCheck(homeAdapter.cardManager);
                            break;
                        }
                    case 1413353513:
                        if (!bannerType.equals("add-email-banner")) {
                            break;
                        } else {
                            SessionManager.markLastSync(homeAdapter.cardManager);
                            break;
                        }
                }
                // This runs for every banner type, known or not, before the callback is told which
                // type was tapped.
                homeAdapter.isLoaded = false;
                l_2 function12 = homeAdapter.onBannerAction;
                if (function12 != null) {
                    function12.l(bannerType);
                    break;
                }
                break;
        }
    }
}
