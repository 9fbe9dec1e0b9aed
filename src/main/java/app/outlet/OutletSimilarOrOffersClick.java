/*
 * Click listener for three outlet-overview actions, chosen by actionId. Action 0 shares the outlet
 * through the host OutletDetailsActivity. Action 1 tracks ViewAll_similar_outlet and opens the
 * restaurant list with the view model's filters. Any other value navigates to the outlet offers
 * screen with the selected outlet's id and slug.
 */
package app.outlet;

import android.os.Bundle;
import android.view.View;

import navigation.NavigationHelper;
import app.session.AnalyticsTracker;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;

import ne.k_2;

import p1.i_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class OutletSimilarOrOffersClick implements View.OnClickListener {
    /**
     * 0 and 1 are distinct cases; every other value, including negatives, opens offers.
     */
    public final int actionId;
    public final OutletOverviewFragment fragment;

    public OutletSimilarOrOffersClick(OutletOverviewFragment outletOverviewFragment, int i) {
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
                    // Sharing happens only when the fragment's activity is an
                    // OutletDetailsActivity; with any other activity, or none, the click does
                    // nothing.
                    androidx.fragment.app.FragmentActivity l = outletOverviewFragment.getActivity();
                    OutletDetailsActivity outletDetailsActivity = null;
                    if (l instanceof OutletDetailsActivity) {
                        outletDetailsActivity = (OutletDetailsActivity) l;
                    }
                    if (outletDetailsActivity != null) {
                        outletDetailsActivity.shareOutlet();
                        return;
                    }
                    return;
                }
                case 1: {
                    int i2 = OutletOverviewFragment.DEFAULT_FLAG;
                    k_2.f("this$0", this.fragment);
                    OutletOverviewFragment outletOverviewFragment2 = this.fragment;
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    // A null AnalyticsTracker.instance skips the event, but the navigation below
                    // still runs.
                    if (analyticsTracker != null) {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("Outlet Name", outletOverviewFragment2.outletName);
                        ae.m_2 unit = ae.m_2.a;
                        analyticsTracker.track("ViewAll_similar_outlet", jSONObject);
                    }
                    // The similar outlets' filters are read from the view model at click time, not
                    // when the listener is built.
                    outletOverviewFragment2.navigateToRestaurantsList(outletOverviewFragment2.getViewModel().filters);
                    return;
                }
                default: {
                    int i3 = OutletOverviewFragment.DEFAULT_FLAG;
                    k_2.f("this$0", this.fragment);
                    OutletOverviewFragment outletOverviewFragment3 = this.fragment;
                    i_2 m = NavigationHelper.findNavController(outletOverviewFragment3);
                    // If no nav controller is found, the click is ignored and saveMarketState is
                    // not called.
                    if (m != null) {
                        Bundle bundle = new Bundle();
                        // The offers screen receives outlet_id from selectedId and slug from
                        // selectedName, both read at click time.
                        bundle.putString("outlet_id", outletOverviewFragment3.getViewModel().selectedId);
                        bundle.putString("slug", outletOverviewFragment3.getViewModel().selectedName);
                        ae.m_2 unit2 = ae.m_2.a;
                        // The same bundle goes to saveMarketState first and is then used as the
                        // navigation arguments.
                        outletOverviewFragment3.saveMarketState(bundle);
                        m.navigate(R.id.outletOffersFragment, bundle, null);
                        return;
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            // A JSONException from building the tracking payload is rethrown unchecked rather than
            // handled.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
