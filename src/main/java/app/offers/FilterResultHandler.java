/*
 * Applies the filters returned by the filters screen. On a successful result it stores the new
 * filter JSON and the separate analytics filter JSON in the view model and refreshes the filter
 * indicator. It then empties the adapter and re-runs the current search keyword through
 * applySearchKeyword. Any other result code changes nothing.
 */
package app.offers;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

import org.json.JSONObject;

public final class FilterResultHandler extends Lambda implements Function2 {
    
    public FilterResultHandler(OfferDetailsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(Object o, Object o1) {
        try {
            final int resultCode = ((Number) o).intValue();
            final Intent data = (Intent) o1;
            
            // -1 is Activity.RESULT_OK; a cancelled screen returns a different code and is
            // ignored.
            if (resultCode == -1) {
                OfferDetailsViewModel vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String filterJson;
                // A missing intent or extra becomes an empty object, which clears all filters
                // instead of keeping the previous ones.
                if (data == null || (filterJson = data.getStringExtra("filter_json")) == null) {
                    filterJson = "{}";
                }
                // setFilters also replaces mixpanelFilters with an empty object, so the analytics
                // filters must be assigned after this call or they would be lost.
                vm.setFilters(new JSONObject(filterJson));
                vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                
                String mixpanelJson;
                JSONObject mixpanelFilters;
                if (data != null && (mixpanelJson = data.getStringExtra("filter_json_mixpanel")) != null) {
                    mixpanelFilters = JsonUtils.parseObject(mixpanelJson);
                } else {
                    mixpanelFilters = new JSONObject();
                }
                
                vm.mixpanelFilters = mixpanelFilters;
                fragment.updateFilterIndicator();
                OutletAdapter va = fragment.rvAdapter;
                if (va == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
                    throw null;
                }
                // Emptying the adapter's own list and notifying it shows an empty list right away,
                // before new results arrive.
                va.outlets.clear();
                va.notifyDataSetChanged();
                vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                fragment.applySearchKeyword(vm.searchQuery);
            }
            
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // new JSONObject throws the checked JSONException, which invoke cannot declare; it is
            // rethrown unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public final OfferDetailsFragment fragment;
}
