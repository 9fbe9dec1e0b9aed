/*
 * One scroll listener class serves two fragments, chosen by listenerType. Type 0 watches the menu
 * fragment's horizontal tab strip and calls fetchMenu when it is scrolled to its end. Any other
 * type watches the single-venue fragment's NestedScrollView and calls observeMenu at its bottom.
 * Both paths stop early without an activity, a binding or child views.
 */
package menudetails;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import androidx.core.widget.NestedScrollView;

import app.actions.MarketBaseFragment;
import app.ui.binding.ProfileBinding2;
import app.ui.binding.SingleVenueMenuBinding;

import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import kotlinjvm.Checks;

public final class ScrollCheckListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int listenerType;
    public final MarketBaseFragment target;

    /**
     * The target is cast according to listenerType when a scroll happens, so a mismatched pair
     * fails with a ClassCastException at that point, not here.
     */
    public ScrollCheckListener(MarketBaseFragment marketBaseFragment, int i) {
        this.listenerType = i;
        this.target = marketBaseFragment;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        int i = this.listenerType;
        MarketBaseFragment marketBaseFragment = this.target;
        switch (i) {
            case 0:
                MenuDetailsFragment menuDetailsFragment = (MenuDetailsFragment) marketBaseFragment;
                int i2 = MenuDetailsFragment.DEFAULT_INDEX;
                Checks.checkParameter("this$0", menuDetailsFragment);
                if (menuDetailsFragment.getActivity() == null) {
                    return;
                }
                ProfileBinding2 profileBinding2 = menuDetailsFragment.binding;
                HorizontalScrollView horizontalScrollView = profileBinding2 != null ? (HorizontalScrollView) profileBinding2.tabsView : null;
                if (horizontalScrollView == null || horizontalScrollView.getChildCount() == 0) {
                    return;
                }
                // the tab strip is scrolled all the way to its end
                if ((horizontalScrollView.getChildAt(horizontalScrollView.getChildCount() - 1).getRight() + horizontalScrollView.getPaddingEnd()) - (horizontalScrollView.getWidth() + horizontalScrollView.getScrollX()) == 0) {
                    // For example, a last tab right edge of 1500 plus end padding 16, minus width
                    // 1080 plus scrollX 436, gives 0, so the fetch runs; any nonzero gap does
                    // nothing.
                    menuDetailsFragment.fetchMenu();
                    return;
                }
                return;
            // Any type other than 0 is treated as the single-venue case.
            default:
                SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment = (SingleVenueMenuDetailsFragment) marketBaseFragment;
                int i3 = SingleVenueMenuDetailsFragment.ZERO_VALUE;
                Checks.checkParameter("this$0", singleVenueMenuDetailsFragment);
                if (singleVenueMenuDetailsFragment.getActivity() == null) {
                    return;
                }
                SingleVenueMenuBinding singleVenueMenuBinding = singleVenueMenuDetailsFragment.binding;
                NestedScrollView nestedScrollView = singleVenueMenuBinding != null ? singleVenueMenuBinding.nestedSV : null;
                if (nestedScrollView == null || nestedScrollView.getChildCount() == 0) {
                    return;
                }
                // Bottom test: last child's bottom plus bottom padding, minus scrollY plus view
                // height. For example, 1800 + 0 - (1200 + 600) = 0.
                int bottom = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom() + nestedScrollView.getPaddingBottom();
                int scrollY = nestedScrollView.getScrollY() + nestedScrollView.getHeight();
                int i4 = bottom - scrollY;
                Checks.checkParameter("msg", "Reached 1111 222 333 -- " + i4);
                // At exactly zero, the single-venue fragment's observeMenu is called, and every
                // scroll event ending at the bottom calls it again.
                if (i4 == 0) {
                    singleVenueMenuDetailsFragment.observeMenu();
                    return;
                }
                return;
        }
    }
}
