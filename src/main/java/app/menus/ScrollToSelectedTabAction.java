/*
 * Scrolls the fragment's sticky tab strip so that a given tab view comes into view, and runs as a
 * no-argument function.
 */
package app.menus;

import android.view.View;

import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollToSelectedTabAction extends Lambda implements Function0 {
    public final SingleVenueMenuDetailsFragment fragment;
    public final View view;

    public ScrollToSelectedTabAction(View view, SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment) {
        super(0);
        this.view = view;
        this.fragment = singleVenueMenuDetailsFragment;
    }

    @Override
    public final Object invoke() {
        SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment = this.fragment;
        View view = this.view;
        try {
            int left = view.getLeft();
            int width = left + view.getWidth();
            int scrollX;
            // scroll only when the tab's right edge lies beyond the visible width
            if (width > singleVenueMenuDetailsFragment.binding.stickyTabsSV.getWidth()) {
                // example: tab left 500, width 120 and strip width 400 give a right edge of 620,
                // which is over 400. So scrollX = 500 - 280 + tabMarginPx, which leaves the tab's
                // right edge tabMarginPx inside the strip's right edge
                scrollX = view.getLeft() - (singleVenueMenuDetailsFragment.binding.stickyTabsSV.getWidth() - view.getWidth()) + singleVenueMenuDetailsFragment.tabMarginPx;
            } else {
                // a tab that already fits scrolls the strip back to 0
                scrollX = 0;
            }
            singleVenueMenuDetailsFragment.binding.stickyTabsSV.smoothScrollTo(scrollX, 0);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
