// Stand-in for Google Play services' LocationSettingsResponse (not served here).
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {}
}
