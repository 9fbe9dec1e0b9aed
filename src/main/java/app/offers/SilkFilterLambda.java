/*
 * Receives a JSONArray of project-silk filter values and stores it under "project-silk" in the
 * view model's filters object. It then updates the filter indicator, empties the outlet list and
 * reruns the current search. The view model and rvAdapter must both be set; if either is not, the
 * uninitialized-property exception is thrown.
 */
package app.offers;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silk filter listener.
 */
public final class SilkFilterLambda extends Lambda implements Function1 {
    public final OfferDetailsFragment fragment;
    public SilkFilterLambda(OfferDetailsFragment frag) {
        super(1);
        this.fragment = frag;
    }
    @Override
    public final Object invoke(Object obj) {
        JSONArray silkFilterJSON = (JSONArray) obj;
        Intrinsics.f("silkFilterJSON", silkFilterJSON);
        OfferDetailsViewModel model = this.fragment.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        JSONObject filters = model.filters;
        // The old array is removed before the new one is stored, so the key ends up holding
        // exactly silkFilterJSON.
        if (filters.has("project-silk")) {
            filters.remove("project-silk");
        }
        try {
            // JSONObject.put can throw the checked JSONException; rethrow passes it on unwrapped.
            filters.put("project-silk", silkFilterJSON);
        } catch (JSONException e) {
            throw rethrow(e);
        }
        // The same object is changed in place and then passed back through setFilters, so the view
        // model's setter runs with the updated content.
        model.setFilters(filters);
        this.fragment.updateFilterIndicator();
        OutletAdapter outletAdapter = this.fragment.rvAdapter;
        if (outletAdapter != null) {
            // The outlet list is cleared and the adapter notified before the search, so old
            // results are not shown under the new filter.
            outletAdapter.outlets.clear();
            outletAdapter.notifyDataSetChanged();
            OfferDetailsViewModel viewModel = this.fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            this.fragment.applySearchKeyword(viewModel.searchQuery);
            return Unit.INSTANCE;
        }
        // Reached only when there is no adapter; by then the filters have already been changed.
        Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
        throw null;
    }

    /**
     * Rethrows a checked exception unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
