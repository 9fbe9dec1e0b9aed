/*
 * Handles a successful listings response. state.element is true when show already built the picker
 * from cached data. The handler saves the fetched array to the session store and then either hands
 * it to the binder to build the picker, or refreshes the existing list through handleListings.
 */
package app.country.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the fetched country list and either builds the picker from it or, when the picker was
 * already built from the cache, refreshes its list.
 */
public final class CountryListingsResponseHandler extends Lambda implements Function1 {
    public final CountryPickerDialog controller;
    public final Ref.BooleanRef state;
    public final Function1<JSONArray, Unit> callback;

    public CountryListingsResponseHandler(Ref.BooleanRef state, CountryPickerDialog controller, CountryPickerBinder callback) {
        super(1);
        this.state = state;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object param) {
        JSONObject response = (JSONObject) param;
        try {
            CountryPickerDialog dialog = this.controller;
            boolean hasCache = this.state.element;

            // The loading overlay is only shown when there was no cache, so it is dismissed only
            // in that case.
            if (!hasCache) {
                dialog.activity.dismissLoading();
            }

            JSONArray data = JsonUtils.getJSONArray("data", response);
            // Saved before use so that the next show can build the picker from the cache.
            dialog.store.setCountries(data);

            if (!this.state.element) {
                this.callback.invoke(data);
            } else {
                CountryPickerDialog.handleListings(dialog, data);
            }
        } catch (Exception e) {
            // Any failure in parsing or binding is printed and swallowed, so the request callback
            // always returns normally.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
