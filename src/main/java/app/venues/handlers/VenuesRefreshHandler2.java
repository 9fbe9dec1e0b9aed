/*
 * Updates the venues list after new data arrives and ignores the JSON it is passed. When refresh
 * is set, it first makes sure the view model has a response array and redraws the map. In every
 * case it then loads offers and notifies the adapter.
 */
package app.venues.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VenuesRefreshHandler2 extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final boolean refresh;
    public final VenuesListFragment fragment;

    public VenuesRefreshHandler2(VenuesListFragment fragment, boolean refresh) {
        super(1);
        this.refresh = refresh;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(JSONObject json) {
        Intrinsics.checkNotNullParameter("it", json);

        if (this.refresh) {
            int INITIAL_PAGE = VenuesListFragment.INITIAL_PAGE;
            JSONArray lastResponseArray = this.fragment.getViewModel().lastResponseArray;
            // A missing array counts as empty
            if ((lastResponseArray == null ? new JSONArray() : lastResponseArray).length() == 0) {
                // Seeds the view model from the properties array of the saved properties, so that
                // a first load with no earlier response still has entries before refreshMap runs.
                this.fragment.getViewModel().lastResponseArray = JsonUtils.getJsonArray("properties", this.fragment.getSavedProperties());
            }
            this.fragment.refreshMap();
        }
        int INITIAL_PAGE2 = VenuesListFragment.INITIAL_PAGE;
        // This runs whether or not refresh is set, so a plain update still reloads offers and
        // redraws the list.
        this.fragment.loadOffers();
        RecyclerView.Adapter adapter = this.fragment.rvAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
        }
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
