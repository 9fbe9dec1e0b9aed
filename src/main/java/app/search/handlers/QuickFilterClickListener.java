/*
 * Handles a tap on one quick-filter chip in the search results header. Tapping an unselected chip
 * stores its tag and module type on the adapter. Tapping a selected chip resets the adapter to tag
 * all and an empty module. The header then refreshes, a Quick_filter_click event is tracked, and
 * the adapter's onSearchChanged receives the tag with TRUE.
 */
package app.search.handlers;

import android.view.View;

import app.session.AnalyticsTracker;

import org.json.JSONObject;

public final class QuickFilterClickListener implements View.OnClickListener {

    public final SearchResultsAdapter2 owner;

    public final String moduleType;

    public final SearchResultsAdapter2.CampaignHeaderViewHolder holder;

    public final ne.t_2 filterItem;

    public QuickFilterClickListener(SearchResultsAdapter2 searchResultsAdapter2, String str, SearchResultsAdapter2.CampaignHeaderViewHolder campaignHeaderViewHolder, ne.t_2 quickFilter) {
        this.owner = searchResultsAdapter2;
        this.moduleType = str;
        this.holder = campaignHeaderViewHolder;
        this.filterItem = quickFilter;
    }

    @Override
    public final void onClick(View view) {
        try {
            SearchResultsAdapter2 searchResultsAdapter2 = this.owner;
            ne.k_2.f("this$0", searchResultsAdapter2);
            String type = this.moduleType;
            ne.k_2.f("$moduleType", type);
            SearchResultsAdapter2.CampaignHeaderViewHolder campaignHeaderViewHolder = this.holder;
            ne.k_2.f("this$1", campaignHeaderViewHolder);
            ne.t_2 quickFilter = this.filterItem;
            ne.k_2.f("$name", quickFilter);
            Object tag = view.getTag();
            String selectedTag = tag instanceof String ? (String) tag : null;
            // A missing or non-String tag is treated as an empty tag and is still forwarded.
            if (selectedTag == null) {
                selectedTag = "";
            }
            // A selected view means the chip is being turned off. Example: tapping an already
            // selected chip tagged pizza stores all and an empty module, while tapping it when it
            // is not selected stores pizza and moduleType.
            if (view.isSelected()) {
                searchResultsAdapter2.setSelectedTag("all");
                searchResultsAdapter2.setSelectedModule("");
            } else {
                searchResultsAdapter2.setSelectedTag(selectedTag);
                searchResultsAdapter2.setSelectedModule(type);
            }
            // The header refreshes only after both adapter values are set, so it sees the new
            // pair.
            campaignHeaderViewHolder.refreshSelection();
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            if (analyticsTracker != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("Quick Filter", quickFilter.t);
                ae.m_2 unit = ae.m_2.a;
                analyticsTracker.track("Quick_filter_click", jSONObject);
            }
            me.p_2 onSearchChanged = searchResultsAdapter2.onSearchChanged;
            if (onSearchChanged != null) {
                // The view's own tag is passed even when the chip was deselected, not all; TRUE
                // separates this path from QuickFilterSelectLambda, which passes FALSE.
                onSearchChanged.i(selectedTag, Boolean.TRUE);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
