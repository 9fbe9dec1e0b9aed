/*
 * Settles the sort field of the venue filters, then hands the same object to the request sender. A
 * stored nearest_to_me sort is removed and worked out again on each call from the current location
 * state and the Boolean argument. Any other sort already present is kept.
 */
package app.venues.handlers;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SortOptionHandler extends ne.l_2<ae.m_2> implements me.l_2<Object, ae.m_2> {
    public final JSONObject filters;
    public final VenuesListFragment fragment;
    public final me.l_2<JSONObject, ae.m_2> callback;

    public SortOptionHandler(JSONObject filters, VenuesListFragment fragment, VenuesRequestSender venuesRequestSender) {
        super(1);
        this.filters = filters;
        this.fragment = fragment;
        this.callback = venuesRequestSender;
    }
    @Override
    public final Object l(Object arg) {
        try {
            boolean granted = ((Boolean) arg).booleanValue();
            JSONObject filterJSON = this.filters;
            if (ne.k_2.a(JsonUtils.optString("sort", "", filterJSON), "nearest_to_me")) {
                filterJSON.remove("sort");
            }
            if (!filterJSON.has("sort")) {
                if (this.fragment.getSessionManager().isLocationEnabled() && granted) {
                    String lat = this.fragment.getSessionManager().getLatitude();
                    String lng = this.fragment.getSessionManager().getLongitude();
                    // Example: with location enabled and the argument true, latitude "51.5" and an
                    // empty longitude give title_a_z and drop coordinates; both present give
                    // nearest_to_me and leave coordinates as they are.
                    if (lat.length() <= 0 || lng.length() <= 0) {
                        filterJSON.put("sort", "title_a_z");
                        filterJSON.remove("coordinates");
                    } else {
                        filterJSON.put("sort", "nearest_to_me");
                    }
                } else {
                    filterJSON.put("sort", "title_a_z");
                    filterJSON.remove("coordinates");
                }
            }
            // The filters object is changed in place, so anyone holding it sees the chosen sort
            // after this call.
            this.callback.l(this.filters);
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
