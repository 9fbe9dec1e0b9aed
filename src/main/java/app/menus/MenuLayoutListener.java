/*
 * Copies the measured height of the fragment's headerLayout into its collapsedHeight field on a
 * global layout pass, after unregistering itself from that view's tree observer, so the value
 * stays as first measured.
 */
package app.menus;

import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuFragment;

import binding.SingleVenueMenuFragmentBinding;

public final class MenuLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SingleVenueMenuFragment fragment;

    public MenuLayoutListener(SingleVenueMenuFragment fragment) {
        this.fragment = fragment;
    }

    // Records the measured height once, after the first layout pass
    @Override
    public final void onGlobalLayout() {
        SingleVenueMenuFragment f = this.fragment;
        SingleVenueMenuFragmentBinding bind_   = f.binding;
        ne.k_2.c(bind_);
        bind_.headerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        bind_ = f.binding;
         ne.k_2.c(bind_);

        // The height is in pixels, as getMeasuredHeight returns it.
        f.collapsedHeight = bind_.headerLayout.getMeasuredHeight();
    }
}
