/*
 * Callback used by the home data request: when it receives Boolean.FALSE and the fragment still
 * has a context, it shows the location-disabled error. A true value, a null value or a missing
 * context does nothing.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class LocationPermissionCallback extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public LocationPermissionCallback(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        HomeFragment homeFragment = this.fragment;
        if (homeFragment.getContext() != null) {
            if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                homeFragment.showLocationDisabledError();
            }
        }
        return Unit.INSTANCE;
    }
}
