/*
 * Logs a one-time "Scroll_similar_outlet" analytics event, carrying the outlet name, the first
 * time the list's scroll state changes. The fragment's isMapReady field serves as the already-sent
 * flag, so later scroll-state changes do nothing.
 */
package app.outlet;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;

import org.json.JSONObject;

import app.session.AnalyticsTracker;

public final class SimilarOutletScrollListener extends RecyclerView.r_2 {
    public final OutletOverviewFragment fragment;

    public SimilarOutletScrollListener(OutletOverviewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        try {
            ne.k_2.f("recyclerView", recyclerView);
            OutletOverviewFragment outletOverviewFragment = this.fragment;
            if (!outletOverviewFragment.isMapReady) {
                // The flag is set before the tracker check. If no tracker exists on the first
                // scroll, the event is not sent on later scrolls either.
                outletOverviewFragment.isMapReady = true;
                AnalyticsTracker eventTracker = AnalyticsTracker.instance;
                if (eventTracker != null) {
                    JSONObject params = new JSONObject();
                    // JSONObject.put declares the checked JSONException, which the catch passes up
                    // unwrapped through rethrow.
                    params.put("Outlet Name", outletOverviewFragment.outletName);
                    ae.m_2 unit = ae.m_2.a;
                    eventTracker.track("Scroll_similar_outlet", params);
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original Throwable without wrapping it in a
        // RuntimeException.
        throw (T) thrown;
    }
}
