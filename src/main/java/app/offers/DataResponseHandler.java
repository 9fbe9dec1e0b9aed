/*
 * Turns one page of a response, read from its "data" array, into Outlet objects and merges them
 * into the view model's paging state. It then passes false to loading and hands the whole
 * accumulated list and the originating query to onResult. Apart from the array key, the logic
 * matches OutletsResponseHandler.
 */
package app.offers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataResponseHandler extends Lambda implements Function1 {
    
    public DataResponseHandler(OfferDetailsViewModel viewModel, Function2<List<Outlet>, String, Unit> onResult, String query) {
        super(1);
        this.viewModel = viewModel;
        this.onResult = onResult;
        this.query = query;
    }
    
    @Override
    public final Object invoke(Object o) {
        final JSONObject jsonObject = (JSONObject) o;
        if (jsonObject != null) {
            final JSONArray dataArray = JsonUtils.optArray("data", jsonObject);
            final ArrayList<Outlet> outlets = new ArrayList<>();
            final int length = dataArray.length();
            
            for (int i = 0; i < length; i++) {
                final JSONObject jsonObject1 = JsonUtils.objectAt(dataArray, i);
                outlets.add(new Outlet(jsonObject1));
            }
            // Page 0 replaces the previous results; any later page is appended to them.
            if (viewModel.pageNumber == 0) {
                viewModel.outlets.clear();
            }
            viewModel.outlets.addAll(outlets);
            // A short page marks the end: with pageSize 10, a page of 7 items sets endReached,
            // while exactly 10 leaves paging open for another request.
            if (outlets.size() < viewModel.pageSize) {
                viewModel.endReached = true;
            }
            viewModel.pageNumber++;
        } else {
            // A null response stops paging without advancing pageNumber, and onResult still runs
            // with the existing list.
            viewModel.endReached = true;
        }
        viewModel.loading.j(Boolean.FALSE);
        // onResult receives the view model's own list, not a copy.
        onResult.invoke(viewModel.outlets, query);
        return Unit.INSTANCE;
    }
    
    public final OfferDetailsViewModel viewModel;
    public final Function2<List<Outlet>, String, Unit> onResult;
    public final String query;
}
