/*
 * Receives the filter screen's result for VenuesListFragment as a result code and an optional
 * Intent. On -1, Activity.RESULT_OK, it hands the parsed filter JSON to the fragment, then stores
 * the second extra's JSON on the view model as pendingFilters; any other code does nothing.
 */
package com.pelridor.morecravings.ui.home.fragments.venues;

import kotlin.Unit;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

import app.venues.handlers.VenuesListViewModel;

import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONObject;

public final class FilterResultHandler extends Lambda<Unit> implements Function2<Integer, Intent, Unit> {
    public final VenuesListFragment fragment;

    public FilterResultHandler(VenuesListFragment fragment) {
        // Arity 2 matches the two arguments of invoke.
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer obj, Intent obj2) {
        int intValue = ((Number) obj).intValue();
        Intent intent = (Intent) obj2;
        if (intValue == -1) {
            String stringExtra = intent != null ? intent.getStringExtra("filter_json") : null;
            if (stringExtra == null) {
                // A missing Intent or extra becomes an empty object, so onFiltersUpdated is still
                // called.
                stringExtra = "{}";
            }
            JSONObject parseObject = JsonUtils.parseObject(stringExtra);
            VenuesListFragment venuesListFragment = this.fragment;
            venuesListFragment.onFiltersUpdated(parseObject);
            VenuesListViewModel viewModel = venuesListFragment.getViewModel();
            String mixpanelExtra = intent != null ? intent.getStringExtra("filter_json_mixpanel") : null;
            JSONObject parseObject2 = mixpanelExtra != null ? JsonUtils.parseObject(mixpanelExtra) : null;
            // Covers both an absent extra and a parse that yields null, so pendingFilters is an
            // empty object, never null.
            if (parseObject2 == null) {
                parseObject2 = new JSONObject();
            }
            viewModel.pendingFilters = parseObject2;
        }
        return Unit.INSTANCE;
    }
}
