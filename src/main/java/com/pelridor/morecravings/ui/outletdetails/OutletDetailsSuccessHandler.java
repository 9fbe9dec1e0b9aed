/*
 * Reports a successful request by passing the JSON response as the first argument and null as the
 * second to the stored callback, and only when a context was supplied, so the callback can tell
 * success from failure by which argument is null.
 */
package com.pelridor.morecravings.ui.outletdetails;

import ae.m_2;

import android.content.Context;



import me.p_2;

import ne.k_2;
import ne.l_2;

import org.json.JSONObject;

public final class OutletDetailsSuccessHandler extends l_2 implements me.l_2 {
    public final Context $context;
    public final p_2<JSONObject, String, m_2> $callback;

    public OutletDetailsSuccessHandler(OutletDetailsActivity $context, p_2 $callback) {
        super(1);

        this.$context = $context;
        this.$callback = $callback;
    }

    @Override
    public final Object l(Object responseArg) {
        JSONObject response = (JSONObject) responseArg;
        k_2.f("response", response);
        if ($context != null) {
            $callback.i(response, null);
        }
        return m_2.a;
    }
}
