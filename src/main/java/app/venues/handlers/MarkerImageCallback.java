/*
 * Serves two unrelated callbacks with one pair of fields whose types depend on the use. Through a,
 * owner is a map and handler an OutletOverviewFragment, and a new CallbackDispatcher with code 9
 * is passed to the map's m method. Through c, owner is a VenuesListFragment and handler a
 * zero-argument action; the received bitmap is shown in the preview image before that action runs.
 * A pair built for one role fails with ClassCastException if the other method is called.
 */
package app.venues.handlers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import databinding.FragmentVenuesListBinding;
import app.callbacks.CallbackDispatcher;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;

public final class MarkerImageCallback implements x6.b_2.e_2, x6.b_2.c_2 {
    public final Object owner;
    public final Object handler;

    public MarkerImageCallback(Object googleMap, Object outletOverviewFragment) {
        this.owner = googleMap;
        this.handler = outletOverviewFragment;
    }
    @Override
    public final void a() {
        x6.b_2 googleMap = (x6.b_2) this.owner;
        OutletOverviewFragment outletOverviewFragment = (OutletOverviewFragment) this.handler;
        int flag = OutletOverviewFragment.DEFAULT_FLAG;
        ne.k_2.f("$googleMap", googleMap);
        ne.k_2.f("this$0", outletOverviewFragment);
        googleMap.m(new CallbackDispatcher(9, outletOverviewFragment));
    }
    @Override
    public final void c(Bitmap bitmap) {
        VenuesListFragment fragment = (VenuesListFragment) this.owner;
        me.a_2 handler = (me.a_2) this.handler;
        int selectState = VenuesListFragment.INITIAL_PAGE;
        ne.k_2.f("this$0", fragment);
        ne.k_2.f("$handler", handler);
        // A null bitmap leaves the preview image unchanged, but the handler below still runs, so
        // the caller continues either way.
        if (bitmap != null) {
            try {
                FragmentVenuesListBinding binding = fragment.binding;
                ne.k_2.c(binding);
                binding.mapPreviewIV.setImageBitmap(bitmap);
            } catch (Exception e) {
                // Any exception from reading the binding or setting the image is printed and
                // swallowed, so handler.d() is still reached.
                e.printStackTrace();
            }
        }
        handler.d();
    }
}
