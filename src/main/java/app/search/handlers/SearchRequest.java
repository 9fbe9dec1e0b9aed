/*
 * Builds an outlet search request from the filter JSON it receives and hands it to the activity's
 * request queue. The request carries the filters and the session's market. Only when paginated, it
 * also carries the activity's current pageSize and pageIndex as limit and offset. Results come
 * back through a SearchResultsCallback that wraps onResults, so the activity can react before
 * onResults is invoked.
 */
package app.search.handlers;

import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchRequest
        extends ne.l_2
        implements me.l_2
{
    public final SearchScreenActivity activity;

    public final boolean paginated;

    public final kotlin.jvm.functions.Function4<? super java.util.List<outlet.Outlet>, ? super Integer, ? super String, ? super String, ?> onResults;

    public SearchRequest(SearchScreenActivity activity, boolean paginated, kotlin.jvm.functions.Function4<? super java.util.List<outlet.Outlet>, ? super Integer, ? super String, ? super String, ?> onResults)
    {
        super(1);
        this.activity = activity;
        this.paginated = paginated;
        this.onResults = onResults;
    }

    @Override
    public final Object l(Object filters)
    {
        try
        {
            return this.invoke((JSONObject)filters);
        }
        catch(JSONException e)
        {
            throw sneakyThrow(e);
        }
    }

    private Object invoke(JSONObject filterJson) throws JSONException
    {
        ne.k_2.f("filterJSON", filterJson);
        JSONObject request = new JSONObject();
        // The filter object is nested as it is under "filters", so changes made to it before this
        // call, such as the sort chosen by SortOrderApplier, are sent.
        request.put("filters", filterJson);
        SearchScreenActivity activity = this.activity;
        String market = activity.getSessionManager().getMarket();
        request.put("market", market);
        // pageSize and pageIndex are read at the moment of the call. offset receives pageIndex as
        // it stands, not multiplied by pageSize. Without pagination, neither key is sent.
        if(paginated)
        {
            request.put("limit", activity.pageSize);
            request.put("offset", activity.pageIndex);
        }

        // A new callback is created for each request, so each response reaches the onResults given
        // to this SearchRequest.
        SearchResultsCallback callback = new SearchResultsCallback(activity, onResults);
        activity.requestQueue.loadOutlets(activity, request, callback);
        return ae.m_2.a;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
