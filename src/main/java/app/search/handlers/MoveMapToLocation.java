/*
 * Runs as a no-argument action that hands the map a camera update built from the stored LatLng and
 * 18.0F, then clears the activity's pending callback. A null location leaves the map alone but
 * still clears the pending callback.
 */
package app.search.handlers;

import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

/**
 * Moves the map camera to the given location and clears the pending callback.
 *
 * @param activity The SearchScreenActivity instance
 * @param location The destination location
 */
public final class MoveMapToLocation extends ne.l_2 implements me.a_2 {

    public final SearchScreenActivity activity;
    public final LatLng location;

    public MoveMapToLocation(SearchScreenActivity activity, LatLng location) {
        super(0);
        this.activity = activity;
        this.location = location;
    }

    @Override
    public final Object d() {
        int pageSize = SearchScreenActivity.PAGE_SIZE_DEFAULT;
        SearchScreenActivity activity = this.activity;
        activity.getClass();

        if (location != null) {
            x6.a_2 cameraUpdate = ne.j_2.s(location,
                    18.0F);
            SearchMapController mapManager = activity.mapManager;
            if (mapManager == null) {
                ne.k_2.l("mapManager");
                throw null;
            }

            // If the controller has no map yet, the update is skipped without error.
            x6.b_2 googleMap = mapManager.map;
            if (googleMap != null) {
                googleMap.c(cameraUpdate);
            }
        }

        // This runs on every call, including a null location, so the pending callback is reset
        // after any run.
        activity.pendingCallback = null;
        return ae.m_2.a;
    }
}
