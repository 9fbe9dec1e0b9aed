/*
 * Receives location fixes for the venue list fragment. Each fix is saved through the session
 * manager and then passed to animateToLocation as a LatLng built from its latitude and longitude.
 */
package app.venues.handlers;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

public final class LocationUpdateCallback extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<Location, Boolean> {
    public final VenuesListFragment fragment;

    public LocationUpdateCallback(VenuesListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public final Boolean invoke(Location arg) {
        // Returns true without saving anything when getContext() is null.
        Location it = arg;
        ne.k_2.f("location", it);
        VenuesListFragment fragment = this.fragment;
        if (fragment.getContext() == null) {
            return true;
        }
        // The fix is saved before the map call, so the stored location is already updated even if
        // animateToLocation throws.
        fragment.getSessionManager().saveLocation(it);
        fragment.animateToLocation(new LatLng(it.getLatitude(), it.getLongitude()));
        // False is the result whenever the fix was handled.
        return false;
    }
}
