/*
 * Parses a page of outlets from the response's "outlets" array and merges it into the view model's
 * list, updating pageNumber and endReached. It then passes false to loading and hands the full
 * accumulated list and the request's query to onResult.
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

public final class OutletsResponseHandler extends Lambda implements Function1 {
    
    public OutletsResponseHandler(OfferDetailsViewModel viewModel, Function2<List<Outlet>, String, Unit> onResult, String query) {
        super(1);
        this.viewModel = viewModel;
        this.onResult = onResult;
        this.query = query;
    }
    
    @Override
    public final Object invoke(Object o) {
        final JSONObject jsonObject = (JSONObject) o;
        if (jsonObject != null) {
            final JSONArray outletsArray = JsonUtils.optArray("outlets", jsonObject);
            // The new page is built in a separate list first, so the view model's list changes
            // only after every element has been converted.
            final ArrayList<Outlet> outlets = new ArrayList<>();
            final int length = outletsArray.length();
            
            for (int i = 0; i < length; i++) {
                final JSONObject jsonObject1 = JsonUtils.objectAt(outletsArray, i);
                outlets.add(new Outlet(jsonObject1));
            }
            // The first page (pageNumber 0) replaces previous results; later pages are appended.
            if (viewModel.pageNumber == 0) viewModel.outlets.clear();
            viewModel.outlets.addAll(outlets);
            // For example, pageNumber 2 with 10 items appends them and moves to 3 with endReached
            // still false; 4 items would also set endReached.
            if (outlets.size() < viewModel.pageSize) {
                viewModel.endReached = true;
            }
            OfferDetailsViewModel vm = viewModel;
            vm.pageNumber = vm.pageNumber + 1;
        } else {
            // With no response, paging stops and pageNumber stays put, but onResult still runs
            // with the current list.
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
