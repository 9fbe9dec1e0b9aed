/*
 * Keeps a PagerIndicatorView in step with a ViewPager2 by passing the page index received in c to
 * the indicator's setSelection.
 */
package app.outlet.offers;

import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.morecravings.widgets.PagerIndicatorView;

public final class PagerIndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final PagerIndicatorView pagerIndicator;

    public PagerIndicatorPageListener(PagerIndicatorView pagerIndicatorView) {
        this.pagerIndicator = pagerIndicatorView;
    }

    @Override
    public final void c(int i) {
        this.pagerIndicator.setSelection(i);
    }
}
