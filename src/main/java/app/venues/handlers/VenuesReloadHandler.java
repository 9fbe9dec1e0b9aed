/*
 * Reloads venue content after data arrives. It clears the view model's changed flag, loads offers,
 * and redraws the list. If a map exists, it also redraws the map markers from the saved properties
 * array.
 */
package app.venues.handlers;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;
import com.google.android.gms.maps.GoogleMap;

import org.json.JSONObject;

public final class VenuesReloadHandler extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final VenuesListFragment fragment;

    public VenuesReloadHandler(VenuesListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(JSONObject json) {
        Intrinsics.checkNotNullParameter("it", json);
        // Returns early when the fragment has no context or no binding, so the adapter and map are
        // touched only while both exist.
        if (this.fragment.getContext() == null || this.fragment.binding == null) {
            return Unit.INSTANCE;
        }
        this.fragment.getViewModel().changed = false;
        this.fragment.loadOffers();
        this.fragment.rvAdapter.notifyDataSetChanged();
        GoogleMap googleMap = this.fragment.map;
        // Without a map, only the list is refreshed.
        if (googleMap != null) {
            VenuesListFragment venuesListFragment = this.fragment;
            venuesListFragment.updateMapMarkers(googleMap, JsonUtils.getJsonArray("properties", venuesListFragment.getSavedProperties()), false, false);
        }
        return Unit.INSTANCE;
    }
}
