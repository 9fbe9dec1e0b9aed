/*
 * Receives map search results and shows them in the horizontal outlet list. It acts only while the
 * fragment has a context and the bottom sheet is in state 5. It then stops the progress animation
 * and either reports the error or replaces the adapter's items and the result title. If both the
 * error and the list are null, only the animation stops.
 */
package app.venues.handlers;

import android.text.SpannableString;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;
import com.pelridor.morecravings.widgets.MCVProgressBar;

import kotlin.Unit;
import app.common.CommonUtilsKt;
import app.search.handlers.SearchResultsAdapter;
import kotlin.jvm.functions.Function4;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import outlet.Outlet;

import java.util.ArrayList;
import java.util.List;

public final class VenuesSearchResultHandler extends Lambda<Unit> implements Function4<List<? extends Outlet>, Integer, String, String, Unit> {
    public final VenuesListFragment fragment;
    public final String query;

    public VenuesSearchResultHandler(VenuesListFragment fragment, String query) {
        super(4);
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final Unit invoke(List<? extends Outlet> list, Integer count, String error, String searchKey) {
        Intrinsics.checkNotNullParameter("searchKey", searchKey);
        if (this.fragment.getContext() != null) {
            // In any other sheet state the results, including any error, are dropped and the
            // progress animation keeps running.
            if (this.fragment.bottomSheetBehaviour.getState() == 5) {
                this.fragment.binding.venueDetailProgressView.stopAnimation();

                // CASE 1: There's an error, show toast and restore
                if (error != null) {
                    // On error the sheet moves to state 4 and the earlier results stay in the
                    // adapter.
                    this.fragment.bottomSheetBehaviour.setState(4);
                    this.fragment.showShortToast(error);
                }
                // CASE 2: Success, update adapter with results
                else if (list != null) {
                    SearchResultsAdapter searchResultsAdapter = this.fragment.mapVenuesRVAdapter;
                    if (searchResultsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapVenuesRVAdapter");
                    }

                    // items parameter is already the new data, so directly replace the contents
                    ArrayList<Outlet> items = searchResultsAdapter.items;
                    // items is cleared before addAll, so list must not be the adapter's own items
                    // list or it would be emptied first. notifyDataSetChanged follows both calls
                    // so the view sees the final contents.
                    items.clear();
                    items.addAll(list);
                    searchResultsAdapter.notifyDataSetChanged();

                    // The title uses list.size() and the query captured at construction; for
                    // example, three outlets for "pizza" give buildResultTitle(3, "pizza").
                    SpannableString buildResultTitle = this.fragment.buildResultTitle(list.size(), this.query);
                    this.fragment.binding.searchResultTV.setText(buildResultTitle);

                    RecyclerView recyclerView = (RecyclerView) this.fragment.binding.outletHRRV;
                    Intrinsics.checkNotNullExpressionValue("outletHRRV", recyclerView);
                    CommonUtilsKt.setVisible(recyclerView);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
