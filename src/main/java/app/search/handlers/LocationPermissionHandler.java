package app.search.handlers;

import com.pelridor.morecravings.ui.search.SearchScreenActivity;

/**
 * Handles the result of the location settings check.
 * If location services are enabled, starts listening for location updates.
 *
 * @param activity The SearchScreenActivity instance
 */
public final class LocationPermissionHandler extends ne.l_2 implements me.l_2 {

    public final SearchScreenActivity activity;

    public LocationPermissionHandler(SearchScreenActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object l(Object isLocationEnabled) {
        // The argument must be a non-null Boolean, or unboxing throws.
        if ((Boolean) isLocationEnabled) {
            SearchScreenActivity activity = this.activity;
            activity.addLocationListener(new LocationReceivedHandler(activity));
        }
        return ae.m_2.a;
    }
}
