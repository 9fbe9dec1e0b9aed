/*
 * Rebuilds the search results after a response arrives. It clears the activity's reload flag,
 * updates the offers, calls d on the list adapter, and then redraws outlets on the map from the
 * saved properties. The response is only passed to ne.k_2.f, so all the data comes from the
 * activity and the map controller's stored state. Both rvAdapter and mapManager must already be
 * set.
 */
package app.search.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import org.json.JSONObject;

import network.JsonUtils;

public final class ResultsResetHandler
        extends ne.l_2
        implements me.l_2
{
    public final SearchScreenActivity activity;

    public ResultsResetHandler(SearchScreenActivity activity)
    {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object l(Object response)
    {
        return this.invoke((JSONObject)response);
    }

    private Object invoke(JSONObject response)
    {
        ne.k_2.f("it", response);
        SearchScreenActivity activity = this.activity;
        // needsReload is cleared before any other step, so it stays false even if a later step
        // throws.
        activity.needsReload = false;
        activity.updateOffers();
        RecyclerView.Adapter adapter = activity.rvAdapter;
        if(adapter == null)
        {
            ne.k_2.l("rvAdapter");
            throw null;
        }

        adapter.d();
        SearchMapController mapManager = activity.mapManager;
        if(mapManager == null)
        {
            ne.k_2.l("mapManager");
            throw null;
        }

        // The map is redrawn from the properties array in the saved data, not from the response.
        mapManager.drawOutlets(JsonUtils.optArray("properties", mapManager.loadSavedProperties()), false, false);
        return ae.m_2.a;
    }
}
