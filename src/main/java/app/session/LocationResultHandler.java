/*
 * Receives the device Location for a LocationDetector. It stores the location in the session, then
 * starts a worker thread with the activity, the location and a DetectedAddressHandler for the same
 * detector.
 */
package app.session;

import android.location.Location;

import com.pelridor.morecravings.BaseActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationResultHandler extends Lambda implements Function1 {
    public final LocationDetector owner;

    public LocationResultHandler(final LocationDetector owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final Location location = (Location)o;
        final LocationDetector owner = this.owner;
        // The location is stored before geocoding starts, so it stays saved even when no address
        // is found.
        owner.activity.getSessionManager().setUserLocation(location);
        final DetectedAddressHandler handler = new DetectedAddressHandler(owner);
        final BaseActivity activity = owner.activity;
        // Reverse geocoding runs off the main thread
        new Thread(new androidx.fragment.app.f_2(activity, location, handler, 8)).start();
        // Returns TRUE to addLocationListener rather than Unit.
        return Boolean.TRUE;
    }
}
