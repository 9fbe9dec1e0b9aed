// Stand-in for Google Play services' SettingsClient (not served here): location settings count as satisfied
// (no Play services here to ask the user to change them).
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

public final class SettingsClient {
    SettingsClient() {}

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        f7.y_2<LocationSettingsResponse> task = new f7.y_2<>();
        task.setResult(new LocationSettingsResponse());
        return task;
    }
}
