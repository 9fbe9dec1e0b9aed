/*
 * Turns a tapped cuisine tag into a restaurant-list filter. It logs "Tags_click" when the
 * analytics tracker is present and wraps the id in a one-element "cuisine" array inside a fresh
 * JSONObject. It then navigates the fragment to the restaurant list with that object.
 */
package app.outlet;

import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;

import app.analytics.AnalyticsTracker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CuisineTagHandler extends ne.l_2 implements me.l_2 {
    public final OutletOverviewFragment fragment;

    public CuisineTagHandler(OutletOverviewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object l(Object value) {
        try {
            // A non-String value throws ClassCastException here, so neither tracking nor
            // navigation happens.
            String id = (String) value;
            ne.k_2.f("id", id);
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            if (analyticsTracker != null) {
                analyticsTracker.track(null, "Tags_click");
            }
            JSONObject filterStr = new JSONObject();
            JSONArray arr = new JSONArray();
            arr.put(id);
            ae.m_2 unit = ae.m_2.a;
            // For id "italian" the filter is {"cuisine":["italian"]}. A JSONException from put is
            // rethrown as-is by the catch block.
            filterStr.put("cuisine", arr);
            int staticIndex = OutletOverviewFragment.staticIndex;
            this.fragment.navigateToRestaurantsList(filterStr);
            return ae.m_2.a;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op, so the caught Throwable propagates with its
        // original type and stack.
        throw (T) thrown;
    }
}
