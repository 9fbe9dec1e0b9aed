/*
 * Copies the measured height of the fragment's menuNameTV into its collapsedTitleHeight field on a
 * global layout pass, after unregistering itself from that view's tree observer. It keeps only the
 * fragment, whose binding it reads twice.
 */
package app.menus;

import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import app.ui.binding.SingleVenueMenuBinding;

public final class MenuDetailsLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SingleVenueMenuDetailsFragment fragment;

    public MenuDetailsLayoutListener(SingleVenueMenuDetailsFragment fragment) {
        this.fragment = fragment;
    }

    // Records the measured height once, after the first layout pass
    @Override
    public final void onGlobalLayout() {
        SingleVenueMenuDetailsFragment fragment = this.fragment;
        SingleVenueMenuBinding bind_   = fragment.binding;
        ne.k_2.c(bind_);
        bind_.menuNameTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        bind_ = fragment.binding;
        ne.k_2.c(bind_);
        // This is read after the removal, so later layout passes never overwrite it.
        fragment.collapsedTitleHeight = bind_.menuNameTV.getMeasuredHeight();
    }


}
