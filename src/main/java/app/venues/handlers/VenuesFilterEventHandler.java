/*
 * Applies a filter event to the venues list. An event whose type is filter clears the list,
 * selection and search text, and stores the event's data object as the filters. It then calls
 * setSearchKeyword with the view model's searchQuery2, without the flag.
 */
package app.venues.handlers;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;
import com.pelridor.morecravings.widgets.MCVSearchET;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

import org.json.JSONObject;

public final class VenuesFilterEventHandler extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final VenuesListFragment fragment;

    public VenuesFilterEventHandler(VenuesListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter("jsonObject", jsonObject);
        // A missing type reads as the empty string, so events without one are ignored.
        if (Intrinsics.areEqual(JsonUtils.getString("type", "", jsonObject), "filter")) {
            this.fragment.rvAdapter.clear();
            this.fragment.rvAdapter.setSelectedTag("");
            this.fragment.rvAdapter.setSelectedModule("");
            this.fragment.getViewModel().setFilters(JsonUtils.getJsonObject("data", jsonObject));
            this.fragment.updateFilterIndicator();
            // The term is emptied in both the widget and the view model before setSearchKeyword
            // runs, so that call sees the new filters and a blank term.
            this.fragment.binding.searchET.setTextWithoutListener("");
            this.fragment.getViewModel().setSearchTerm("");
            this.fragment.setSearchKeyword(this.fragment.getViewModel().searchQuery2, false);
        }
        return Unit.INSTANCE;
    }
}
