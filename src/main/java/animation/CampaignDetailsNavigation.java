/*
 * Records a shake click for a campaign and then opens the offer details destination with that
 * campaign's slug. d() first sends a CTA_shake_click event when a tracker instance exists and the
 * name is non-empty. It then navigates in place if the controller's activity is a
 * HomeScreenActivity, or otherwise launches HomeScreenActivity aimed at the same destination with
 * an equivalent bundle.
 */
package animation;

import android.os.Bundle;

import api.ApiRequests;

import app.session.AnalyticsTracker;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;

import network.JsonUtils;

import org.json.JSONObject;

public final class CampaignDetailsNavigation extends ne.l_2 implements me.a_2 {
    public final String $campaignName;
    public final ShakeSuggestionController this$0;
    public final JSONObject $dataJSON;

    public CampaignDetailsNavigation(ShakeSuggestionController shakeSuggestionController, String str, JSONObject jSONObject) {
        super(0);
        this.$campaignName = str;
        this.this$0 = shakeSuggestionController;
        this.$dataJSON = jSONObject;
    }

    @Override
    public final Object d() {
        AnalyticsTracker analytics = AnalyticsTracker.instance;
        if (analytics != null) {
            String offerName = this.$campaignName;
            // An empty campaign name skips only the analytics event; navigation below still
            // happens.
            if (offerName.length() != 0) {
                JSONObject jSONObject = ApiRequests.jsonObjectOf("Offer Displayed", offerName);
                ae.m_2 unit = ae.m_2.a;
                analytics.track("CTA_shake_click", jSONObject);
            }
        }
        BaseActivity baseActivity = this.this$0.activity;
        // Both branches store campaignSlug under campaign_slug, falling back to an empty string
        // when the JSON lacks it, so the details screen gets the key either way.
        if (baseActivity instanceof HomeScreenActivity) {
            p1.i_2 navController = ((HomeScreenActivity) baseActivity).getNavController();
            Bundle bundle = new Bundle();
            bundle.putString("campaign_slug", JsonUtils.getString("campaignSlug", "", this.$dataJSON));
            ae.m_2 unit = ae.m_2.a;
            navController.navigate(R.id.offerDetailsFragment, bundle, null);
        } else {
            int i = HomeScreenActivity.NO_TARGET_ID;
            Bundle bundle2 = new Bundle();
            bundle2.putString("campaign_slug", JsonUtils.getString("campaignSlug", "", this.$dataJSON));
            ae.m_2 unit2 = ae.m_2.a;
            HomeScreenActivity.Launcher.startWithTarget(baseActivity, R.id.offerDetailsFragment, bundle2);
        }
        return ae.m_2.a;
    }
}
