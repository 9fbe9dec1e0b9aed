/*
 * Asks the menu fragment for more menu data once its NestedScrollView has been scrolled exactly to
 * the bottom. It does nothing while the fragment has no activity, no binding or an empty scroll
 * view.
 */
package menudetails;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.ui.binding.ProfileBinding2;

import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;

import kotlinjvm.Checks;

public final class BottomScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MenuDetailsFragment fragment;

    public BottomScrollListener(MenuDetailsFragment menuDetailsFragment) {
        this.fragment = menuDetailsFragment;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        int i = MenuDetailsFragment.DEFAULT_INDEX;
        MenuDetailsFragment menuDetailsFragment = this.fragment;
        Checks.checkParameter("this$0", menuDetailsFragment);
        if (menuDetailsFragment.getActivity() == null) {
            return;
        }
        ProfileBinding2 profileBinding2 = menuDetailsFragment.binding;
        NestedScrollView nestedScrollView = profileBinding2 != null ? (NestedScrollView) profileBinding2.loadingFrame : null;
        if (nestedScrollView == null || nestedScrollView.getChildCount() == 0) {
            return;
        }
        // Only the last child is measured; its bottom edge plus the bottom padding gives the full
        // scrollable height.
        View childAt = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
        int bottom = childAt.getBottom() + nestedScrollView.getPaddingBottom();
        int scrollY = nestedScrollView.getScrollY() + nestedScrollView.getHeight();
        // Remaining distance to the bottom: child bottom 2000 plus padding 40, minus scrollY 1440
        // plus height 600, gives 0.
        int i2 = bottom - scrollY;
        Checks.checkParameter("msg", "Reached 1111 222 333 -- " + i2);
        // Only an exact zero triggers the fetch, and every scroll event that lands on zero calls
        // it again.
        if (i2 == 0) {
            menuDetailsFragment.fetchMenu();
        }
    }
}
