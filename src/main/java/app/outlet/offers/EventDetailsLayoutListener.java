/*
 * Records the measured height of the fragment's title text into initialImageHeight after a layout
 * pass, removing itself from that view's observer first so later passes don't run it again.
 */
package app.outlet.offers;

import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.outletdetails.fragments.offers.EventDetailsFragment;

import app.ui.binding.CheckoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EventDetailsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EventDetailsFragment fragment;

    public EventDetailsLayoutListener(EventDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        EventDetailsFragment fragment = this.fragment;
        CheckoutBinding checkoutBinding = fragment.binding;
        Intrinsics.checkNotNull(checkoutBinding);
        // Removal goes through titleText's observer, so it only takes effect if the listener was
        // added there; checkNotNull throws if the binding is already cleared.
        checkoutBinding.titleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        CheckoutBinding checkoutBinding2 = fragment.binding;
        Intrinsics.checkNotNull(checkoutBinding2);
        fragment.initialImageHeight = checkoutBinding2.titleText.getMeasuredHeight();
    }
}
