/*
 * Receives each location fix after permission is granted and saves it in the session. It then
 * either hands the location to the caller's onLocation callback or, when there is none, starts a
 * reverse lookup through LocationDetector whose result goes to AutoDetectLocationAction. Every
 * path returns true.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.BaseActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.session.LocationDetector;

public final class LocationFetchCallback extends Lambda implements Function1 {
    /**
     * May be null because PermissionResultCallback passes its own onLocation through, and null
     * selects the auto-detect path.
     */
    public final Function3<Location, Boolean, Boolean, Unit> onLocation;
    public final HomeFragment fragment;
    public final BaseActivity activity;

    public LocationFetchCallback(HomeFragment homeFragment, Function3<? super Location, ? super Boolean, ? super Boolean, Unit> function3, BaseActivity baseActivity) {
        super(1);
        this.fragment = homeFragment;
        this.onLocation = (Function3<Location, Boolean, Boolean, Unit>) function3;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean handled = true;
        Location location = (Location) obj;
        Intrinsics.f("location", location);
        HomeFragment homeFragment = this.fragment;
        // When getContext() returns null, the location is not saved and true is still returned.
        if (homeFragment.getContext() == null) {
            return handled;
        }
        // The location is saved before either branch, so both the callback and auto-detection find
        // it in the session.
        homeFragment.getSessionManager().setUserLocation(location);
        Function3<Location, Boolean, Boolean, Unit> function3 = this.onLocation;
        if (function3 != null) {
            // Both flags are true here, while PermissionResultCallback sends null, true, false on
            // denial, so the third flag tells the two cases apart.
            function3.invoke(location, handled, Boolean.valueOf(handled));
        } else {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            AutoDetectLocationAction autoDetectLocationAction = new AutoDetectLocationAction(homeFragment, location);
            // The LocationDetector is not kept; its constructor receives the activity, the point
            // and the action that handles the lookup result.
            new LocationDetector(this.activity, latLng, autoDetectLocationAction);
        }
        return handled;
    }
}
