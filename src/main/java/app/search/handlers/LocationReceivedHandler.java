/*
 * Takes a device Location, records it as the user's location in the session, and places a map
 * marker at its latitude and longitude through the activity's map controller. The controller must
 * already be set on the activity when a location arrives; otherwise invoke throws after the
 * session has already been updated.
 */
package app.search.handlers;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

/**
 * Updates the session with a received location and places a marker for it on the map.
 *
 * @param activity The SearchScreenActivity instance
 */
public final class LocationReceivedHandler extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<Location, Boolean> {

    public final SearchScreenActivity activity;

    public LocationReceivedHandler(SearchScreenActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Boolean invoke(Location location) {
        ne.k_2.f("location", location);
        SearchScreenActivity activity = this.activity;
        activity.getSessionManager().setUserLocation(location);
        LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        SearchMapController mapManager = activity.mapManager;

        if (mapManager == null) {
            ne.k_2.l("mapManager");
            throw null;
        }

        mapManager.placeMarker(userLatLng);
        // The result is FALSE for every location.
        return Boolean.FALSE;
    }
}
