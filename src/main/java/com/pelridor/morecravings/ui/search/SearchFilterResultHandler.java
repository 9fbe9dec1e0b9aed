/*
 * Runs as a two-argument callback that receives a result code and an Intent, and only a code of -1
 * (Activity.RESULT_OK) does anything. The filter JSON is stored before the indicator refresh and
 * the list reset, so both the indicator and the re-run keyword search see the new filters. A
 * second JSON from the same intent is stored last, for analytics.
 */
package com.pelridor.morecravings.ui.search;

import app.search.handlers.SearchResultsAdapter2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONObject;

/** Handles the filter screen's result: applies the returned filters, clears the results list and re-applies the keyword. */
public final class SearchFilterResultHandler extends Lambda implements Function2 {
    public final SearchScreenActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String stringExtra;
        String stringExtra2;
        int intValue = ((Number) obj).intValue();
        Intent intent = (Intent) obj2;
        if (intValue == -1) {
            // A missing intent or missing extra is parsed as an empty object, so an OK result with
            // no data clears every filter instead of failing.
            if (intent == null || (stringExtra = intent.getStringExtra("filter_json")) == null) {
                stringExtra = "{}";
            }
            this.activity.setFilters(JsonUtils.parseObject(stringExtra));
            SearchScreenActivity searchScreenActivity = this.activity;
            searchScreenActivity.updateFilterIndicator();
            SearchResultsAdapter2 rvAdapter = searchScreenActivity.rvAdapter;
            if (rvAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
                throw null;
            }
            // Clearing first drops the rows fetched under the old filters before the keyword
            // search refills the list.
            rvAdapter.clear();
            SearchScreenActivity.applyKeyword(searchScreenActivity, searchScreenActivity.keyword);
            SearchScreenActivity searchScreenActivity2 = this.activity;
            JSONObject jSONObject;
            if (intent != null && (stringExtra2 = intent.getStringExtra("filter_json_mixpanel")) != null) {
                jSONObject = JsonUtils.parseObject(stringExtra2);
            } else {
                jSONObject = new JSONObject();
            }
            searchScreenActivity2.mixpanelFilters = jSONObject;
        }
        return Unit.INSTANCE;
    }

    public SearchFilterResultHandler(final SearchScreenActivity activity) {
        super(2);
        this.activity = activity;
    }
}
