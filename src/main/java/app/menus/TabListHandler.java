/*
 * Takes a list of tab titles and appends one TabView per title to both tab rows of the menu
 * details screen: the inline tabHolderLL and the sticky stickyTabHolderLL. Both rows therefore get
 * the same titles in the same order. Each row's trailing progress bar is removed first. A new one
 * is appended after the new tabs unless the view model reports endReached. Every tab carries its
 * title as its tag; on the inline row, ClickHandler mode 1 reads that tag to select the tab.
 */
package app.menus;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelridor.morecravings.customviews.TabView;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;
import com.pelridor.morecravings.widgets.MCVProgressBar;

import java.util.List;

import app.ui.binding.SingleVenueMenuBinding;
import app.common.CommonUtilsKt;
import app.search.handlers.ClickDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabListHandler extends Lambda implements Function1 {
    public final SingleVenueMenuDetailsFragment fragment;

    public TabListHandler(SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment) {
        super(1);
        this.fragment = singleVenueMenuDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List<String> tabList = (List<String>)obj;
        int i = SingleVenueMenuDetailsFragment.ZERO_VALUE;
        SingleVenueMenuDetailsFragment fragment = this.fragment;
        // A detached fragment, or one with no binding, drops the list and changes nothing.
        if (fragment.getContext() == null) {
            return Unit.INSTANCE;
        }
        SingleVenueMenuBinding menuBinding = fragment.binding;
        if (menuBinding != null) {
            LinearLayout linearLayout = menuBinding.tabHolderLL;
            // The old progress bars are removed before tabs are added, so the new tabs go before
            // any new indicator rather than after the old one.
            SingleVenueMenuDetailsFragment.removeProgressBar(linearLayout);
            SingleVenueMenuBinding stickyBinding = fragment.binding;
            LinearLayout linearLayout2 = stickyBinding.stickyTabHolderLL;
            SingleVenueMenuDetailsFragment.removeProgressBar(linearLayout2);
            // Tabs are separated by an 8 dp end margin; each tab wraps its width and matches the
            // row's height (-2, -1).
            int px = CommonUtilsKt.dpToPx(8);
            for (String str : tabList) {
                TabView tabView = new TabView(fragment.requireContext(), null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                params.setMarginEnd(px);
                tabView.setLayoutParams((ViewGroup.LayoutParams)params);
                tabView.setTitle(str);
                SingleVenueMenuBinding tabBinding = fragment.binding;
                tabBinding.tabHolderLL.addView(tabView);
                tabView.setTag(str);
                SingleVenueMenuBinding selectBinding = fragment.binding;
                // A tab starts selected only if it is the row's sole child right after being
                // added. Only the first tab in an empty row is selected, and a batch added to a
                // row that already has tabs selects none.
                tabView.setSelected(selectBinding.tabHolderLL.getChildCount() == 1);
                tabView.setOnClickListener(new ClickHandler(1, fragment));
            }
            // While more tabs may follow, an animated progress bar goes at the end of the row, for
            // the next call to remove.
            if (!fragment.getViewModel().endReached) {
                MCVProgressBar mCVProgressBar = new MCVProgressBar(fragment.requireContext(), null);
                SingleVenueMenuBinding progressBinding = fragment.binding;
                progressBinding.tabHolderLL.addView(mCVProgressBar);
                mCVProgressBar.startAnimation();
            }
            int i2 = 0;
            for (String str2 : tabList) {
                TabView tabView2 = new TabView(fragment.requireContext(), null);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, -1);
                params2.setMarginEnd(px);
                tabView2.setLayoutParams((ViewGroup.LayoutParams)params2);
                tabView2.setTitle(str2);
                SingleVenueMenuBinding stickyTabBinding = fragment.binding;
                stickyTabBinding.stickyTabHolderLL.addView(tabView2);
                tabView2.setTag(str2);
                SingleVenueMenuBinding stickySelectBinding = fragment.binding;
                tabView2.setSelected(stickySelectBinding.stickyTabHolderLL.getChildCount() == 1);
                // The first title of each batch becomes the view model's menuDisclaimer, even if
                // an earlier batch already set one.
                if (i2 == 0) {
                    fragment.getViewModel().setMenuDisclaimer(str2);
                }
                tabView2.setOnClickListener(new ClickDispatcher(2, fragment));
                i2++;
            }
            if (!fragment.getViewModel().endReached) {
                MCVProgressBar mCVProgressBar2 = new MCVProgressBar(fragment.requireContext(), null);
                SingleVenueMenuBinding stickyProgressBinding = fragment.binding;
                stickyProgressBinding.stickyTabHolderLL.addView(mCVProgressBar2);
                mCVProgressBar2.startAnimation();
            }
        }
        return Unit.INSTANCE;
    }
}
