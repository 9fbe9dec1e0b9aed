// Stand-in for Google Play services' FusedLocationProviderClient (not served here): no Play services and no
// network, so the device location is a fixed one taken from the system property gms.location (or the
// environment variable GMS_LOCATION), "latitude,longitude", with a local default.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FusedLocationProviderClient {
    static final String DEFAULT_LOCATION = "25.2048,55.2708";

    private final Set<LocationCallback> callbacks = new HashSet<>();

    FusedLocationProviderClient() {}

    static Location currentLocation() {
        String setting = System.getProperty("gms.location");
        if (setting == null || setting.isEmpty()) {
            setting = System.getenv("GMS_LOCATION");
        }
        if (setting == null || setting.isEmpty()) {
            setting = DEFAULT_LOCATION;
        }
        String[] parts = setting.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static <T> Task<T> done(T value) {
        f7.y_2<T> task = new f7.y_2<>();
        task.setResult(value);
        return task;
    }

    /**
     * Never null here. In Play services the last location can be null.
     */
    public Task<Location> getLastLocation() {
        return done(currentLocation());
    }

    /**
     * The priority and the token are ignored, and the task is already complete.
     */
    public Task<Location> getCurrentLocation(int priority, Object cancellationToken) {
        return done(currentLocation());
    }

    /** Delivers the current location to the callback once, on the looper. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // The request's intervals are ignored and only one result is sent. Play services keeps
        // sending updates until they are removed.
        synchronized (callbacks) {
            callbacks.add(callback);
        }
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
            boolean active;
            synchronized (callbacks) {
                active = callbacks.contains(callback);
            }
            if (active) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(currentLocation())));
            }
        });
        return done(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
        return done(null);
    }
}
