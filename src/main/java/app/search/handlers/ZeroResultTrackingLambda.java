/*
 * Sends a Zero_result_term analytics event for the current search, but only when a tracker
 * instance exists. It first settles the Filter Sort value in the activity's shared filter JSON,
 * which it changes in place. It then adds the search keyword and tracks the event. The Boolean
 * argument takes part in choosing the sort.
 */
package app.search.handlers;

import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import app.session.AnalyticsTracker;
import network.JsonUtils;

import org.json.JSONObject;

public final class ZeroResultTrackingLambda extends ne.l_2 implements me.l_2 {

    public final SearchScreenActivity activity;

    public ZeroResultTrackingLambda(SearchScreenActivity searchScreenActivity) {
        super(1);
        this.activity = searchScreenActivity;
    }

    @Override
    public final Object l(Object obj) {
        try {
            boolean booleanValue = (Boolean) obj;
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            if (analyticsTracker != null) {
                SearchScreenActivity searchScreenActivity = this.activity;
                JSONObject jSONObject = searchScreenActivity.mixpanelFilters;
                String filterSort = JsonUtils.optString("Filter Sort", "", jSONObject);
                // The two automatic sort values are cleared so they can be worked out again; any
                // other stored sort, such as a user-chosen one, is kept as it is.
                if (ne.k_2.a(filterSort, "Alphabetical") || ne.k_2.a(filterSort, "Nearest to Me")) {
                    jSONObject.remove("Filter Sort");
                }
                if (!jSONObject.has("Filter Sort")) {
                    // Nearest to Me is chosen only when location is enabled, the argument is true,
                    // and both latitude and longitude strings are non-empty. Example: with
                    // location enabled, the argument false and a stored Nearest to Me, the value
                    // becomes Alphabetical.
                    if (searchScreenActivity.getSessionManager().isLocationEnabled() && booleanValue) {
                        String latitude = searchScreenActivity.getSessionManager().getLatitude();
                        String longitude = searchScreenActivity.getSessionManager().getLongitude();
                        if (latitude.length() <= 0 || longitude.length() <= 0) {
                            jSONObject.put("Filter Sort", "Alphabetical");
                        } else {
                            jSONObject.put("Filter Sort", "Nearest to Me");
                        }
                    } else {
                        jSONObject.put("Filter Sort", "Alphabetical");
                    }
                }
                // The keyword is written into the shared object too, so it stays in the filter
                // JSON after this event.
                jSONObject.put("Search Term", searchScreenActivity.keyword);
                ne.k_2.f("msg", "Mixpanel empty filter : " + jSONObject);
                ae.m_2 unit = ae.m_2.a;
                analyticsTracker.track("Zero_result_term", jSONObject);
            }
            return ae.m_2.a;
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
