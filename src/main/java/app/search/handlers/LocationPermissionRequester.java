package app.search.handlers;

import com.pelridor.morecravings.ui.search.SearchScreenActivity;

/**
 * When the received flag is true, checks whether location services are enabled.
 *
 * @param activity The SearchScreenActivity instance
 */
public final class LocationPermissionRequester extends ne.l_2 implements me.l_2 {

    public final SearchScreenActivity activity;

    public LocationPermissionRequester(SearchScreenActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object l(Object permissionGranted) {
        // The argument must be a non-null Boolean, or unboxing throws. LocationPermissionHandler
        // takes over after the settings check.
        if ((Boolean) permissionGranted) {
            SearchScreenActivity activity = this.activity;
            activity.checkLocationSettings(new LocationPermissionHandler(activity), true);
        }
        return ae.m_2.a;
    }
}
