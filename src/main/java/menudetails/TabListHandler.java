/*
 * Builds the menu's category tabs from a list of titles, filling both the tab holder and its
 * sticky copy with one TabView per title. Each strip first goes through removeProgressBar, then
 * gets the new tabs appended after any existing ones. Unless the view model reports endReached,
 * each strip also gets a new animated progress bar at its end. The first title of each list
 * becomes the view model's menu disclaimer.
 */
package menudetails;

import android.widget.LinearLayout;

import app.callbacks.ClickDispatcher;
import app.common.CommonUtilsKt;
import app.ui.binding.ProfileBinding2;

import com.pelridor.morecravings.customviews.TabView;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;
import com.pelridor.morecravings.widgets.MCVProgressBar;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinjvm.Checks;
import kotlin.jvm.internal.Lambda;

public final class TabListHandler extends Lambda implements Function1 {
    public final MenuDetailsFragment fragment;

    public TabListHandler(MenuDetailsFragment menuDetailsFragment) {
        super(1);
        this.fragment = menuDetailsFragment;
    }

    @Override // kotlinfunctions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Checks.checkParameter("tabList", list);
        int i = MenuDetailsFragment.DEFAULT_INDEX;
        MenuDetailsFragment menuDetailsFragment = this.fragment;
        if (menuDetailsFragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        ProfileBinding2 profileBinding2 = menuDetailsFragment.binding;
        if (profileBinding2 == null) {
            return Unit.INSTANCE;
        }
        LinearLayout linearLayout = (LinearLayout) profileBinding2.actionContainer;
        Checks.checkExpression("tabHolderLL", linearLayout);
        // Each call may append a progress bar at a strip's end, as done below. removeProgressBar
        // runs on both strips before any new tab is appended.
        MenuDetailsFragment.removeProgressBar(linearLayout);
        ProfileBinding2 profileBinding22 = menuDetailsFragment.binding;
        Checks.checkNotNull(profileBinding22);
        LinearLayout linearLayout2 = (LinearLayout) profileBinding22.tagContainer;
        Checks.checkExpression("stickyTabHolderLL", linearLayout2);
        MenuDetailsFragment.removeProgressBar(linearLayout2);
        // An 8 dp gap after each tab, converted once and shared by both loops.
        int dpToPx = CommonUtilsKt.dpToPx(8);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            TabView tabView = new TabView(menuDetailsFragment.requireContext(), null);
            // Wrap-content width and match-parent height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
            layoutParams.setMarginEnd(dpToPx);
            tabView.setLayoutParams(layoutParams);
            tabView.setTitle(str);
            ProfileBinding2 profileBinding23 = menuDetailsFragment.binding;
            Checks.checkNotNull(profileBinding23);
            ((LinearLayout) profileBinding23.actionContainer).addView(tabView);
            // Each tab is tagged with its title string, so duplicate titles give duplicate tags.
            tabView.setTag(str);
            ProfileBinding2 profileBinding24 = menuDetailsFragment.binding;
            Checks.checkNotNull(profileBinding24);
            // A tab is selected only if it is the holder's first child. In a later call that
            // appends to existing tabs, none of the new ones is selected.
            tabView.setSelected(((LinearLayout) profileBinding24.actionContainer).getChildCount() == 1);
            tabView.setOnClickListener(new ClickDispatcher(26, menuDetailsFragment));
        }
        // While endReached is false, a fresh progress bar is appended after the tabs and animated.
        if (!menuDetailsFragment.getViewModel().endReached) {
            MCVProgressBar mCVProgressBar = new MCVProgressBar(menuDetailsFragment.requireContext(), null);
            ProfileBinding2 profileBinding25 = menuDetailsFragment.binding;
            Checks.checkNotNull(profileBinding25);
            ((LinearLayout) profileBinding25.actionContainer).addView(mCVProgressBar);
            mCVProgressBar.startAnimation();
        }
        // The sticky copy repeats the same steps, plus a position counter used to single out the
        // first title.
        int i2 = 0;
        for (Object obj2 : list) {
            int i3 = i2 + 1;
            String str2 = (String) obj2;
            TabView tabView2 = new TabView(menuDetailsFragment.requireContext(), null);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -1);
            layoutParams2.setMarginEnd(dpToPx);
            tabView2.setLayoutParams(layoutParams2);
            tabView2.setTitle(str2);
            ProfileBinding2 profileBinding26 = menuDetailsFragment.binding;
            Checks.checkNotNull(profileBinding26);
            ((LinearLayout) profileBinding26.tagContainer).addView(tabView2);
            tabView2.setTag(str2);
            ProfileBinding2 profileBinding27 = menuDetailsFragment.binding;
            Checks.checkNotNull(profileBinding27);
            tabView2.setSelected(((LinearLayout) profileBinding27.tagContainer).getChildCount() == 1);
            // The first title of each list becomes the menu disclaimer, even when appending to
            // existing tabs; an empty list leaves the disclaimer unchanged.
            if (i2 == 0) {
                menuDetailsFragment.getViewModel().setMenuDisclaimer(str2);
            }
            tabView2.setOnClickListener(new app.ui.ClickDispatcher(26, menuDetailsFragment));
            i2 = i3;
        }
        if (!menuDetailsFragment.getViewModel().endReached) {
            MCVProgressBar mCVProgressBar2 = new MCVProgressBar(menuDetailsFragment.requireContext(), null);
            ProfileBinding2 profileBinding28 = menuDetailsFragment.binding;
            Checks.checkNotNull(profileBinding28);
            ((LinearLayout) profileBinding28.tagContainer).addView(mCVProgressBar2);
            mCVProgressBar2.startAnimation();
        }
        return Unit.INSTANCE;
    }
}
