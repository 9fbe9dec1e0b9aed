/*
 * Reports a failed request by passing null as the first argument and the error string as the
 * second to the stored callback, and only when a context was supplied. The message and alert flag
 * are accepted but do not change what the callback receives.
 */
package com.pelridor.morecravings.ui.outletdetails;

import ae.m_2;

import android.content.Context;



import me.p_2;
import me.r_2;

import ne.k_2;
import ne.l_2;

import org.json.JSONObject;

public final class OutletDetailsErrorHandler extends l_2 implements r_2 {
    public final Context $context;
    public final p_2<JSONObject, String, m_2> $callback;

    public OutletDetailsErrorHandler(OutletDetailsActivity $context, p_2 $callback) {
        super(4);

        this.$context = $context;
        this.$callback = $callback;
    }

    @Override
    public final Object q(Object errorArg, Object messageArg, Object shouldShowAlertArg, Object jsonArg) {
        String error = (String) errorArg;
        String message = (String) messageArg;
        ((Boolean) shouldShowAlertArg).booleanValue();
        JSONObject json = (JSONObject) jsonArg;
        k_2.f("error", error);
        k_2.f("<anonymous parameter 1>", message);
        k_2.f("json", json);
        if ($context != null) {
            $callback.i(null, error);
        }
        return m_2.a;
    }
}
