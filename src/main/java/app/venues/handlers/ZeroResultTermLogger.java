/*
 * Sends a Zero_result_term event to the shared AnalyticsTracker. The event is built from
 * JsonUtils.copy of the view model's pendingFilters, with its Filter Sort label settled from the
 * location state and the Boolean argument, plus the search term. The sort rules follow
 * SortOptionHandler's, using display labels instead of request values.
 */
package app.venues.handlers;

import app.session.AnalyticsTracker;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZeroResultTermLogger extends ne.l_2<ae.m_2> implements me.l_2<Boolean, ae.m_2> {
    public final VenuesListFragment fragment;

    public final String searchTerm;

    public ZeroResultTermLogger(VenuesListFragment fragment, String searchTerm) {
        super(1);
        this.fragment = fragment;
        this.searchTerm = searchTerm;
    }
    @Override
    public final Object l(Boolean arg) {
        try {
            boolean value = ((Boolean) arg).booleanValue();
            // With no tracker instance, the call returns without building anything.
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            if (analyticsTracker != null) {
                int selectState = VenuesListFragment.INITIAL_PAGE;
                VenuesListFragment fragment = this.fragment;
                JSONObject object = JsonUtils.copy(fragment.getViewModel().pendingFilters);
                String sort = JsonUtils.optString("Filter Sort", "", object);
                // Both computed labels are removed and worked out again here, whereas
                // SortOptionHandler removes only nearest_to_me. Any other label is kept.
                if (ne.k_2.a(sort, "Alphabetical") || ne.k_2.a(sort, "Nearest to Me")) {
                    object.remove("Filter Sort");
                }
                if (!object.has("Filter Sort")) {
                    if (fragment.getSessionManager().isLocationEnabled() && value) {
                        String lat = fragment.getSessionManager().getLatitude();
                        String lng = fragment.getSessionManager().getLongitude();
                        // Example: with location enabled, the argument true, and both latitude and
                        // longitude non-empty, the label is Nearest to Me; an empty coordinate,
                        // location off or a false argument gives Alphabetical.
                        if (lat.length() <= 0 || lng.length() <= 0) {
                            object.put("Filter Sort", "Alphabetical");
                        } else {
                            object.put("Filter Sort", "Nearest to Me");
                        }
                    } else {
                        object.put("Filter Sort", "Alphabetical");
                    }
                }
                String term = this.searchTerm;
                // An empty term adds no Search Term key, rather than adding an empty value.
                if (term.length() > 0) {
                    object.put("Search Term", term);
                }
                ae.m_2 unit = ae.m_2.a;
                analyticsTracker.track("Zero_result_term", object);
            }
            return ae.m_2.a;
        } catch (JSONException e) {
            // The same JSONException propagates to the caller unwrapped, although l declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
