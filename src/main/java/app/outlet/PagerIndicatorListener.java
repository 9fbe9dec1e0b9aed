/*
 * Keeps a PagerIndicatorView in step with a ViewPager2 by passing each position reported to c on
 * to the indicator's setSelection.
 */
package app.outlet;

import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.morecravings.widgets.PagerIndicatorView;

public final class PagerIndicatorListener extends ViewPager2.e_2 {
    public final PagerIndicatorView indicator;

    public PagerIndicatorListener(PagerIndicatorView pagerIndicatorView) {
        super();
        this.indicator = pagerIndicatorView;
    }

    @Override
    public final void c(int position) {
        this.indicator.setSelection(position);
    }
}
