/*
 * Handles the answer to the location permission request. A denial sets the view model's firstLoad
 * flag and, if an onLocation callback exists, calls it with no location, true and false. A grant
 * registers a LocationFetchCallback on the activity to receive the location.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import android.location.Location;

import com.pelridor.morecravings.BaseActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class PermissionResultCallback extends Lambda implements Function1 {
    public final HomeFragment fragment;
    public final BaseActivity activity;
    public final Function3<Location, Boolean, Boolean, Unit> onLocation;

    public PermissionResultCallback(HomeFragment fragment, Function3<? super Location, ? super Boolean, ? super Boolean, Unit> onLocation, BaseActivity activity) {
        super(1);
        this.fragment = fragment;
        this.onLocation = (Function3<Location, Boolean, Boolean, Unit>) onLocation;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object isGranted) {
        boolean granted = (Boolean) isGranted;
        if (!granted) {
            boolean refreshPending = HomeFragment.refreshPending;
            this.fragment.getViewModel().firstLoad = true;
            if (this.onLocation != null) {
                // The call null, true, false lets callers tell a denial apart from
                // LocationFetchCallback's location, true, true.
                this.onLocation.invoke(null, true, false);
            }
        } else {
            // With no onLocation, a denial does nothing further, while a grant still goes on to
            // auto-detect the market.
            this.activity.addLocationListener(new LocationFetchCallback(this.fragment, this.onLocation, this.activity));
        }
        return Unit.INSTANCE;
    }
}
