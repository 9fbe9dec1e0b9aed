/*
 * Prepares a map object for the venue overview fragment when it reaches a(). It picks the dark or
 * light raw style from the isDarkMode result, moves the map to the fragment's venueLatLng or to a
 * fixed fallback coordinate, hides both map placeholders in contentBinding, and last hands map and
 * fragment to a new f4.b_2. The fragment is its only state, and its fields are read at call time.
 */
package app.menus;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

import app.ui.binding.ProductScreenBinding;
import app.common.CommonUtilsKt;

public final class MapReadyCallback implements x6.d_2 {
    public final VenueOverviewFragment fragment;

    public MapReadyCallback(VenueOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(x6.b_2 map) {
        int stable = VenueOverviewFragment.STABLE;
        VenueOverviewFragment fragment = this.fragment;
        ne.k_2.f("this$0", fragment);

        // Skipped entirely when fragment.getContext() is null, so a late callback does nothing.
        if (fragment.getContext() != null) {
            // A missing style resource throws Resources.NotFoundException, which is swallowed so
            // the position and placeholders are still handled.
            try {
                boolean isDarkMode = CommonUtilsKt.isDarkMode((Context) fragment.requireContext());
                Context context = fragment.requireContext();
                map.g(isDarkMode ? z6.b_2.C(context, R.raw.map_style_dark) : z6.b_2.C(context, R.raw.map_style));
            } catch (Resources.NotFoundException unused) {
            }
            LatLng latLng = fragment.venueLatLng;
            if (latLng != null) {
                map.f(ne.j_2.s(latLng, 8.0f));
            } else {
                map.f(ne.j_2.s(new LatLng(-34.0d, 151.0d), 8.0f));
            }

            map.e().g();

            // Hide the placeholder shown until the map is ready
            ProductScreenBinding binding = fragment.contentBinding;
            if (binding != null) {
                ShapeableImageView placeholderImage = binding.mapPlaceholderImage;
                if (placeholderImage != null) {
                    CommonUtilsKt.setGone(placeholderImage);
                }
            }
            // contentBinding is read again and each placeholder is null-checked on its own, so one
            // absent view does not stop the other from being hidden.
            ProductScreenBinding currentBinding = fragment.contentBinding;
            if (currentBinding != null) {
                View placeholderView = currentBinding.mapPlaceholderView;
                if (placeholderView != null) {
                    CommonUtilsKt.setGone(placeholderView);
                }
            }

            map.j(new f4.b_2(map, 6, fragment));

        }
    }




}
