/*
 * Handles a successful filters request by hiding any loading indicator, caching the response's
 * "data" array as text, and then telling the caller to continue. The cache is written before
 * onLoaded runs, so the caller can read the filters back under the same key.
 */
package com.pelridor.morecravings.ui.filters;

import kotlin.Unit;

import android.content.Context;

import com.pelridor.morecravings.BaseActivity;

import app.filters.FilterSelectedLambda;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.session.IntentPreferences;

public final class FiltersResponseCallback extends Lambda implements Function1 {
    public final IntentPreferences cache;
    public final String cacheKey;
    public final Function1<String, Unit> onLoaded;
    public final Context context;

    public FiltersResponseCallback(Context context, IntentPreferences cache, String cacheKey, FilterSelectedLambda onLoaded) {
        super(1);
        this.cache = cache;
        this.cacheKey = cacheKey;
        this.onLoaded = onLoaded;
        this.context = context;
    }

    @Override // me.Function1
    public final Object invoke(Object json) {
        JSONObject response = (JSONObject) json;
        Intrinsics.f("response", response);
        
        BaseActivity baseActivity = null;
        if (this.context instanceof BaseActivity) {
            baseActivity = (BaseActivity) this.context;
        }
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
        
        JSONArray array = JsonUtils.getArray("data", response);
        IntentPreferences intentPreferences = this.cache;
        // The key is "mcv_filters_" plus cacheKey, so cacheKey "dubai" writes "mcv_filters_dubai",
        // and a later response with the same key replaces it.
        intentPreferences.putString("mcv_filters_" + this.cacheKey, array.toString());
        
        // This path passes null, while the error path passes the message to the same kind of
        // callback, so the receiver can tell the two apart by checking for null.
        this.onLoaded.invoke(null);
        return Unit.INSTANCE;
    }
}
