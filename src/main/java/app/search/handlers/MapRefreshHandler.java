/*
 * Refreshes the search screen after a response arrives. When built with resetMap true, it first
 * reloads the map controller's properties. In every case it then updates the offers and calls d on
 * the list adapter. The response is passed to ne.k_2.f and is not read otherwise.
 */
package app.search.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import org.json.JSONObject;

public final class MapRefreshHandler
        extends ne.l_2
        implements me.l_2
{
    public final boolean resetMap;

    public final SearchScreenActivity activity;

    public MapRefreshHandler(SearchScreenActivity activity, boolean resetMap)
    {
        super(1);
        this.resetMap = resetMap;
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
        // mapManager must be assigned whenever resetMap is true, while rvAdapter is required on
        // every call.
        if(resetMap) {
            SearchMapController mapManager = activity.mapManager;
            if(mapManager == null){
                ne.k_2.l("mapManager");
                throw null;
            }

            mapManager.loadProperties();
        }

        int pageSizeDefault = SearchScreenActivity.PAGE_SIZE_DEFAULT;
        // Offers are updated before the adapter call, so the adapter is told after the activity's
        // data has changed.
        activity.updateOffers();
        RecyclerView.Adapter adapter = activity.rvAdapter;
        if(adapter == null)
        {
            ne.k_2.l("rvAdapter");
            throw null;
        }

        adapter.d();
        return ae.m_2.a;
    }
}
