/*
 * Sends a tapped price-range tag to the restaurant list. It logs "Tags_click" when a tracker
 * exists, builds the filter with ApiRequests.buildParams("pricerange", id) and passes it to
 * navigateToRestaurantsList.
 */
package app.outlet;

import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;

import app.analytics.AnalyticsTracker;

import api.ApiRequests;

import org.json.JSONObject;

public final class PriceRangeTagHandler extends ne.l_2 implements me.l_2 {
    public final OutletOverviewFragment fragment;

    public PriceRangeTagHandler(OutletOverviewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object l(Object value) {
        String id = (String) value;
        ne.k_2.f("id", id);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        if (analyticsTracker != null) {
            analyticsTracker.track(null, "Tags_click");
        }
        // No JSONObject.put runs here, so unlike the other tag handlers this method has no rethrow
        // wrapper.
        JSONObject filterStr = ApiRequests.buildParams("pricerange", id);
        int staticIndex = OutletOverviewFragment.staticIndex;
        this.fragment.navigateToRestaurantsList(filterStr);
        return ae.m_2.a;
    }
}
