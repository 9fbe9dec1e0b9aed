/*
 * Sets up a map once it is ready, and the mode picks the screen. Mode 0 uses a BookNowFragment:
 * when the fragment has a context, it styles the map by theme, places it at the outlet location,
 * and shows the image and overlay views. It then attaches one listener. Any other mode uses a
 * SearchMapController: it stores the map on the controller, styles it, attaches four listeners and
 * runs onClearSelection once. In both modes a missing style resource is caught and does not stop
 * the remaining setup.
 */
package ui.outlet;

import ae.m_2;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.y0_2;

import app.search.handlers.SearchMapController;
import app.common.CommonUtilsKt;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.booking.BookNowFragment;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import databinding.BookNowBinding;

import ne.j_2;
import ne.k_2;

import x6.d_2;

public final class MapReadyCallback implements d_2 {
    // Selects which screen this callback sets the map up for.
    public final int mode;
    public final Object fragment;

    /**
     * The mode decides the object's type: 0 expects a BookNowFragment, any other value a
     * SearchMapController. A mismatch throws ClassCastException at the cast.
     */
    public MapReadyCallback(int i, Object obj) {
        this.mode = i;
        this.fragment = obj;
    }

    @Override // x6.d_2
    public final void a(x6.b_2 googleMap) {
        ShapeableImageView shapeableImageView;
        int i = this.mode;
        Object obj = this.fragment;
        switch (i) {
            case 0:
                BookNowFragment bookNowFragment = (BookNowFragment) obj;
                k_2.f("this$0", bookNowFragment);
                // When getContext() is null, the map is left entirely unconfigured.
                if (bookNowFragment.getContext() != null) {
                    try {
                        // A dark theme picks map_style_dark, any other theme picks map_style. Both
                        // paths load the raw resource through the fragment's required context.
                        googleMap.g(CommonUtilsKt.isDarkTheme(bookNowFragment.requireContext()) ? z6.b_2.C(bookNowFragment.requireContext(), R.raw.map_style_dark) : z6.b_2.C(bookNowFragment.requireContext(), R.raw.map_style));
                    } catch (Resources.NotFoundException unused) {
                        // keep the default map style
                    }
                    LatLng latLng = bookNowFragment.location;
                    // fallback position when the outlet has no location
                    googleMap.f(j_2.s(latLng == null ? new LatLng(-34.0d, 151.0d) : latLng, 8.0f));
                    googleMap.e().g();
                    BookNowBinding binding = bookNowFragment.binding;
                    // Each view is shown only when both the binding and that view are non-null,
                    // because the fragment's view may already be destroyed.
                    if (!(binding == null || (shapeableImageView = binding.imageView) == null)) {
                        CommonUtilsKt.show(shapeableImageView);
                    }
                    BookNowBinding binding2 = bookNowFragment.binding;
                    if (!(binding2 == null || binding2.overlayView == null)) {
                        View view = binding2.overlayView;
                        CommonUtilsKt.show(view);
                    }
                    googleMap.j(new f4.b_2(googleMap, 5, bookNowFragment));
                    return;
                }
                return;
            default:
                SearchMapController searchMapController = (SearchMapController) obj;
                k_2.f("this$0", searchMapController);
                SearchScreenActivity searchScreenActivity = searchMapController.context;
                // The map is stored on the controller before any listener is attached or
                // onClearSelection runs.
                searchMapController.map = googleMap;
                try {
                    // Same dark-or-light style choice as the booking screen, but the activity
                    // itself serves as the context.
                    googleMap.g(CommonUtilsKt.isDarkTheme(searchScreenActivity) ? z6.b_2.C(searchScreenActivity, R.raw.map_style_dark) : z6.b_2.C(searchScreenActivity, R.raw.map_style));
                } catch (Resources.NotFoundException unused2) {
                    // keep the default map style
                }
                googleMap.j(new app.input.CallbackDispatcher(12, searchMapController));
                googleMap.k(new y0_2(18, searchMapController));
                // onClearSelection runs once, after the first two listeners and before the last
                // two; it is skipped when null.
                me.a_2<m_2> function0 = searchMapController.onClearSelection;
                if (function0 != null) {
                    function0.d();
                }
                googleMap.h(new app.callbacks.CallbackDispatcher(11, searchMapController));
                googleMap.i(new l4.d_2(11, searchMapController));
                return;
        }
    }
}
