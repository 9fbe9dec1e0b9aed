/*
 * Receives the result of the filters screen and, on success, opens the venues list with the chosen
 * filters. Both filter strings are passed on under the same keys they had in the result Intent.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;

import com.pelridor.morecravings.R;

import kotlin.jvm.functions.Function2;

import navigation.FragmentNavigation;

import kotlin.jvm.internal.Lambda;

public final class FilterResultCallback extends Lambda implements Function2 {
    public final HomeFragment fragment;

    public FilterResultCallback(HomeFragment homeFragment) {
        super(2);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int resultCode = ((Number) obj).intValue();
        Intent data = (Intent) obj2;
        HomeFragment frag = this.fragment;
        // Acts only on Activity.RESULT_OK (-1) while getContext() is non-null; a cancelled result does
        // nothing.
        if (frag.getContext() != null && resultCode == -1) {
            Bundle bundle = new Bundle();
            String filterJson;
            String mixpanelJson;
            // A null Intent or a missing extra becomes "{}", so the venues list always receives
            // both keys as JSON object text.
            if (data == null || (filterJson = data.getStringExtra("filter_json")) == null) {
                filterJson = "{}";
            }
            if (data == null || (mixpanelJson = data.getStringExtra("filter_json_mixpanel")) == null) {
                mixpanelJson = "{}";
            }
            bundle.putString("filter_json", filterJson);
            bundle.putString("filter_json_mixpanel", mixpanelJson);
            
            FragmentNavigation.navigate(frag, R.id.venuesListFragment, bundle, 4);
        }
        Unit result = Unit.INSTANCE;
        return result;
    }
}
