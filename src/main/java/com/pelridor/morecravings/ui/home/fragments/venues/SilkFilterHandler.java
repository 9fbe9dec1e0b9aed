/*
 * Writes a new project-silk array into the venues view model's filterJson and asks
 * VenuesListFragment to apply the updated filters.
 */
package com.pelridor.morecravings.ui.home.fragments.venues;

import kotlin.Unit;

import app.venues.handlers.VenuesListViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SilkFilterHandler extends Lambda<Unit> implements Function1<JSONArray, Unit> {
    public final VenuesListFragment fragment;

    public SilkFilterHandler(VenuesListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(JSONArray obj) {
        try {
            JSONArray silkFilterJSON = (JSONArray) obj;
            int i = VenuesListFragment.INITIAL_PAGE;
            VenuesListFragment venuesListFragment = this.fragment;
            VenuesListViewModel viewModel = venuesListFragment.getViewModel();
            // filterJson is changed in place, so the view model holds the new array before
            // onFiltersUpdated receives that same object.
            JSONObject jSONObject = viewModel.filterJson;
            // Dropping the key first means the new array always replaces any earlier value.
            if (jSONObject.has("project-silk")) {
                jSONObject.remove("project-silk");
            }
            jSONObject.put("project-silk", silkFilterJSON);
            venuesListFragment.onFiltersUpdated(jSONObject);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException; every throwable is rethrown
            // unchanged, so invoke keeps the Function1 signature.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves with its own type and
        // this method never returns normally.
        throw (T) thrown;
    }
}
