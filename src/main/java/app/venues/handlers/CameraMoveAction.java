/*
 * Zero-argument action for the venue list fragment. When run, it passes the map's c method the
 * value that ne.j_2.s builds from the stored LatLng and 18.0, then clears the fragment's
 * sheet-hidden hook with null.
 */
package app.venues.handlers;

import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

public final class CameraMoveAction extends ne.l_2 implements me.a_2 {
    public final LatLng latLng;
    public final VenuesListFragment fragment;

    public CameraMoveAction(VenuesListFragment fragment, LatLng latLng) {
        super(0);
        this.fragment = fragment;
        this.latLng = latLng;
    }

    @Override
    public final Object d() {
        int selectState = VenuesListFragment.INITIAL_PAGE;
        VenuesListFragment fragment = this.fragment;
        LatLng self = this.latLng;
        if (self != null) {
            x6.a_2 cameraUpdate = ne.j_2.s(self, 18.0f);
            x6.b_2 map = fragment.map;
            if (map != null) {
                map.c(cameraUpdate);
            }
        }
        // This runs even when the LatLng is null or the map is unset, so the hook is cleared on
        // every run.
        fragment.setOnSheetHidden(null);
        return ae.m_2.a;
    }
}
