/*
 * Map-ready callback for the venue list fragment. It stores the delivered map on the fragment,
 * applies a raw style resource chosen by the device's dark-mode setting, and then registers four
 * listeners. Each listener is a new dispatcher built from a numeric code and the fragment.
 */
package app.venues.handlers;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.y0_2;

import app.common.CommonUtilsKt;
import dispatch.CallbackDispatcher;
import events.EventDispatcher;


import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

public final class MapReadyCallback implements x6.d_2 {
    public final VenuesListFragment fragment;

    public MapReadyCallback(VenuesListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void a(x6.b_2 googleMap) {
        int selectState = VenuesListFragment.INITIAL_PAGE;
        VenuesListFragment fragment = this.fragment;
        ne.k_2.f("this$0", fragment);
        // When getContext() is null, the map is not stored and no listeners are registered.
        if (fragment.getContext() != null) {
            fragment.map = (com.google.android.gms.maps.GoogleMap) googleMap;
            // If the style resource cannot be found, the NotFoundException is swallowed, no style
            // is applied, and the listener registration below still runs.
            try {
                int i = R.raw.map_style;
                Context context = fragment.requireContext();
                // Starts from the light style and switches only in dark mode. requireContext
                // cannot throw here because getContext() was just checked to be non-null.
                if (CommonUtilsKt.isDarkMode(fragment.requireContext())) {
                    i = R.raw.map_style_dark;
                }
                googleMap.g(z6.b_2.C(context, i));
            } catch (Resources.NotFoundException unused) {
            }
            googleMap.j(new app.input.CallbackDispatcher(10, fragment));
            googleMap.k(new y0_2(15, fragment));
            googleMap.h(new CallbackDispatcher(8, fragment));
            googleMap.i(new EventDispatcher(10, fragment));
        }
    }
}
