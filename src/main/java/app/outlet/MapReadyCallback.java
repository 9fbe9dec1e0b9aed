/*
 * Sets up the outlet map once it is passed in. It picks map_style_dark when
 * CommonUtilsKt.isDarkMode reports dark mode and map_style otherwise, then passes the outlet
 * coordinate with 8.0f to the map. Next it hides the photo and its overlay in the fragment's
 * binding. Last, it hands the map and fragment to a MarkerImageCallback.
 */
package app.outlet;

import android.content.res.Resources;
import android.view.View;

import app.common.CommonUtilsKt;
import app.ui.binding.VenueDetailBinding;
import app.venues.handlers.MarkerImageCallback;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;

import ne.k_2;

import x6.b_2;
import x6.d_2;

public final class MapReadyCallback implements d_2 {
    public final OutletOverviewFragment fragment;

    public MapReadyCallback(OutletOverviewFragment outletOverviewFragment) {
        this.fragment = outletOverviewFragment;
    }

    @Override
    public final void a(b_2 googleMap) {
        ShapeableImageView shapeableImageView;
        View view;
        int i = OutletOverviewFragment.DEFAULT_FLAG;
        OutletOverviewFragment outletOverviewFragment = this.fragment;
        k_2.f("this$0", outletOverviewFragment);
        // All map setup is skipped when getContext() returns null.
        if (outletOverviewFragment.getContext() != null) {
            try {
                // Each style is a raw resource, loaded through z6.b_2.C with the fragment's
                // context.
                if (CommonUtilsKt.isDarkMode(outletOverviewFragment.requireContext())) {
                    googleMap.g(z6.b_2.C(outletOverviewFragment.requireContext(), R.raw.map_style_dark));
                } else {
                    googleMap.g(z6.b_2.C(outletOverviewFragment.requireContext(), R.raw.map_style));
                }
            } catch (Resources.NotFoundException unused) {
                // A missing style resource leaves the default map style in place.
            }
            LatLng latLng = outletOverviewFragment.propertyLatLng;
            if (latLng == null) {
                // Without propertyLatLng, the fixed LatLng(-34.0, 151.0) is used, so the map still
                // gets a coordinate.
                latLng = new LatLng(-34.0d, 151.0d);
            }
            googleMap.f(ne.j_2.s(latLng, 8.0f));
            googleMap.e().g();
            VenueDetailBinding venueDetailBinding = outletOverviewFragment.binding;
            // Each view is hidden only when both the binding and the view are non-null; a missing
            // binding skips the step without throwing.
            if (venueDetailBinding != null && (shapeableImageView = venueDetailBinding.photoImage) != null) {
                CommonUtilsKt.setGone(shapeableImageView);
            }
            VenueDetailBinding venueDetailBinding2 = outletOverviewFragment.binding;
            if (!(venueDetailBinding2 == null || (view = venueDetailBinding2.photoOverlay) == null)) {
                CommonUtilsKt.setGone(view);
            }
            // Registered last, after styling and hiding, with the same map and fragment passed to
            // MarkerImageCallback.
            googleMap.j(new MarkerImageCallback(googleMap, outletOverviewFragment));
        }
    }
}
