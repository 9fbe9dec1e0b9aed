/*
 * Click listener for two outlet-overview actions, chosen by actionId. Action 0 tracks scroll depth
 * and finishes the host activity. Any other value tracks a Map_outlet_click event and opens a map
 * search URL built from the outlet's coordinate.
 */
package app.outlet;

import android.app.Activity;
import android.view.View;

import app.common.CommonUtilsKt;
import app.session.AnalyticsTracker;

import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;

import ne.k_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class OutletBackOrMapClick implements View.OnClickListener {
    /**
     * Only 0 is a distinct case; every other value falls through to the map branch.
     */
    public final int actionId;
    public final OutletOverviewFragment fragment;

    public OutletBackOrMapClick(OutletOverviewFragment outletOverviewFragment, int i) {
        this.actionId = i;
        this.fragment = outletOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.actionId) {
                case 0: {
                    int i = OutletOverviewFragment.DEFAULT_FLAG;
                    k_2.f("this$0", this.fragment);
                    OutletOverviewFragment outletOverviewFragment = this.fragment;
                    // Scroll depth is tracked before the activity check, so it runs even when
                    // there is no activity to finish.
                    outletOverviewFragment.trackScrollDepth();
                    // If getActivity() returns null, only onExit runs and nothing is finished.
                    Activity activity = outletOverviewFragment.getActivity();
                    if (activity != null) {
                        activity.finishAfterTransition();
                        return;
                    }
                    return;
                }
                default: {
                    int i2 = OutletOverviewFragment.DEFAULT_FLAG;
                    k_2.f("this$0", this.fragment);
                    OutletOverviewFragment outletOverviewFragment2 = this.fragment;
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    // Tracking is skipped when AnalyticsTracker.instance is null, but the URL
                    // below is still opened.
                    if (analyticsTracker != null) {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("Outlet Name", outletOverviewFragment2.outletName);
                        ae.m_2 unit = ae.m_2.a;
                        analyticsTracker.track("Map_outlet_click", jSONObject);
                    }
                    // The query is latLng.t, a comma, then latLng.u; for example, 1.5 and 103.8
                    // give query=1.5,103.8. A null propertyLatLng appends the text null in each
                    // place.
                    StringBuilder builder = new StringBuilder("https://www.google.com/maps/search/?api=1&query=");
                    LatLng latLng = outletOverviewFragment2.propertyLatLng;
                    builder.append(latLng != null ? Double.valueOf(latLng.t) : null).append(',');
                    LatLng latLng2 = outletOverviewFragment2.propertyLatLng;
                    CommonUtilsKt.openUrl(outletOverviewFragment2.requireContext(), builder.append(latLng2 != null ? Double.valueOf(latLng2.u) : null).toString());
                    return;
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught, and it is rethrown unchecked rather than handled.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
