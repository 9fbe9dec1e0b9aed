/*
 * Handles a tap on a campaign suggestion by asking the owning ShakeSuggestionController to dismiss
 * itself with animation, passing it a CampaignDetailsNavigation built from the same controller,
 * campaign name and data.
 */
package animation;

import android.view.View;

import org.json.JSONObject;

public final class CampaignClickListener implements View.OnClickListener {
    public final ShakeSuggestionController controller;
    public final String campaignName;
    /**
     * Campaign payload whose campaignSlug entry is what the offer details screen ends up
     * receiving.
     */
    public final JSONObject dataJSON;

    public CampaignClickListener(ShakeSuggestionController shakeSuggestionController, String str, JSONObject jSONObject) {
        this.controller = shakeSuggestionController;
        this.campaignName = str;
        this.dataJSON = jSONObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShakeSuggestionController shakeSuggestionController = this.controller;
        shakeSuggestionController.dismissAnimated(new CampaignDetailsNavigation(shakeSuggestionController, this.campaignName, this.dataJSON));
    }
}
