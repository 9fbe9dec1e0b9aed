/*
 * Confirms the chosen location: logs a "Location_confirm" analytics event carrying the session's
 * market name when AnalyticsTracker.instance exists, then clears the search on the activity.
 */
package app.search.handlers;

import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import app.session.AnalyticsTracker;

import org.json.JSONObject;

public final class SearchLocationConfirmAction extends ne.l_2 implements me.a_2 {
    public final SearchScreenActivity activity;

    public SearchLocationConfirmAction(SearchScreenActivity searchScreenActivity) {
        super(0);
        this.activity = searchScreenActivity;
    }

    @Override
    public final Object d() {
        try {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            SearchScreenActivity searchScreenActivity = this.activity;
            // With no tracker the event is skipped but the search is still cleared; if building
            // the JSON throws, clearSearch is not reached.
            if (analyticsTracker != null) {
                JSONObject json = new JSONObject();
                json.put("Location Selected", searchScreenActivity.getSessionManager().getMarketName());
                ae.m_2 unit = ae.m_2.a;
                analyticsTracker.track("Location_confirm", json);
            }
            SearchScreenActivity.clearSearch(searchScreenActivity);
            return ae.m_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable is thrown as is; the
        // declared return type only lets the caller write throw and is never returned.
        throw (T) thrown;
    }
}
