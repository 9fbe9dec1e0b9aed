/*
 * Scrolls the menu fragment to one sub-category. It updates the tab selection, queues a
 * ScrollTabsOnLayoutListener with the stored position on the sticky tab holder, and then scrolls
 * the menu to the section for subCatId. Nothing happens once the fragment has lost its activity or
 * binding.
 */
package menudetails;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.ui.binding.ProfileBinding2;

import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;

import kotlinjvm.Checks;

public final class SubCategoryScrollRunnable implements Runnable {
    public final MenuDetailsFragment fragment;
    public final int scrollPosition;
    public final String subCatId;

    public SubCategoryScrollRunnable(MenuDetailsFragment menuDetailsFragment, String str, int i) {
        this.fragment = menuDetailsFragment;
        this.subCatId = str;
        this.scrollPosition = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = MenuDetailsFragment.DEFAULT_INDEX;
        MenuDetailsFragment menuDetailsFragment = this.fragment;
        Checks.checkParameter("this$0", menuDetailsFragment);
        String str = this.subCatId;
        Checks.checkParameter("$subCatId", str);
        if (menuDetailsFragment.getActivity() == null || menuDetailsFragment.binding == null) {
            return;
        }
        MenuDetailsFragment.Companion.updateTabSelection(menuDetailsFragment, false, true);
        ProfileBinding2 profileBinding2 = menuDetailsFragment.binding;
        Checks.checkNotNull(profileBinding2);
        ViewTreeObserver viewTreeObserver = ((LinearLayout) profileBinding2.tagContainer).getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Added before scrollToMenuSection, so the listener is in place for the next layout
            // pass of the sticky tab holder.
            viewTreeObserver.addOnGlobalLayoutListener(new MenuDetailsFragment.ScrollTabsOnLayoutListener(this.scrollPosition, menuDetailsFragment));
        }
        menuDetailsFragment.scrollToMenuSection(str);
    }
}
