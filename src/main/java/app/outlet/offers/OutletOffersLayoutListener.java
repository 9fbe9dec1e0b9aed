/*
 * Sets a ViewPager2's height to the measured height of the fragment's offers layout after a layout
 * pass, removing itself from that layout's observer first so the resize is done once.
 */
package app.outlet.offers;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.morecravings.ui.outletdetails.fragments.offers.OutletOffersFragment;

import app.ui.binding.OutletOffersBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OutletOffersLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OutletOffersFragment fragment;
    public final ViewPager2 view;

    public OutletOffersLayoutListener(OutletOffersFragment outletOffersFragment, ViewPager2 viewPager2) {
        this.fragment = outletOffersFragment;
        this.view = viewPager2;
    }

    @Override
    public final void onGlobalLayout() {
        OutletOffersFragment fragment = this.fragment;
        OutletOffersBinding outletOffersBinding = fragment.binding;
        // checkNotNull throws if the binding was cleared before the callback ran.
        Intrinsics.checkNotNull(outletOffersBinding);
        outletOffersBinding.offersLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        OutletOffersBinding outletOffersBinding2 = fragment.binding;
        Intrinsics.checkNotNull(outletOffersBinding2);
        int measuredHeight = outletOffersBinding2.offersLayout.getMeasuredHeight();
        ViewPager2 viewPager2 = this.view;
        ViewGroup.LayoutParams layoutParams = viewPager2.getLayoutParams();
        // A pager with no layout params yet is left as is; otherwise an offersLayout measured at
        // 480 px makes the pager 480 px tall.
        if (layoutParams != null) {
            layoutParams.height = measuredHeight;
            // Setting the params back is what makes the pager lay out again with the new height.
            viewPager2.setLayoutParams(layoutParams);
        }
    }
}
