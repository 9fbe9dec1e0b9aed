/*
 * Forwards every app bar scroll offset to the fragment's offset handler, ignoring callbacks that
 * arrive after the fragment's binding has been cleared.
 */
package app.offers;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    
    
    public AppBarOffsetListener(OfferDetailsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        // With no binding there are no views to update, so the offset is dropped.
        if (this.fragment.binding == null) return;
        OfferDetailsFragment.onAppBarOffsetChanged(this.fragment, appBarLayout, i);
    }
    
    public final OfferDetailsFragment fragment;
}
