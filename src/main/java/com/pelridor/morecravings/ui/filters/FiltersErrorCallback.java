/*
 * Handles a failed filters request by hiding any loading indicator when the context is a
 * BaseActivity and then passing the error text to onError. It uses only the first of its four
 * arguments.
 */
package com.pelridor.morecravings.ui.filters;

import kotlin.Unit;

import android.content.Context;

import com.pelridor.morecravings.BaseActivity;

import app.filters.FilterSelectedLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class FiltersErrorCallback extends Lambda implements Function4 {
    public final Context context;
    public final Function1<String, Unit> onError;

    public FiltersErrorCallback(Context context, FilterSelectedLambda onError) {
        super(4);
        this.context = context;
        this.onError = onError;
    }

    @Override // me.Function4
    public final Object invoke(Object error, Object jsonError, Object isParseError, Object json) {
        String errorStr = (String) error;
        Intrinsics.f("error", errorStr);
        Intrinsics.f("<anonymous parameter 1>", (String) jsonError);
        ((Boolean) isParseError).booleanValue();
        Intrinsics.f("<anonymous parameter 3>", (JSONObject) json);
        
        BaseActivity baseActivity = null;
        // A context that is not a BaseActivity skips the dismissal, but onError is still called.
        if (this.context instanceof BaseActivity) {
            baseActivity = (BaseActivity) this.context;
        }
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
        // Only the error string is forwarded; the second text, the flag and the JSON object are
        // not passed on.
        this.onError.invoke(errorStr);
        return Unit.INSTANCE;
    }
}
