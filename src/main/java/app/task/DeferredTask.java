/*
 * Runnable that performs one of two deferred actions, chosen by tag. The only constructor shown
 * sets tag 1, which runs the default branch on a SingleVenueMenuDetailsFragment. That branch
 * refreshes the tab selection, adds a layout listener carrying the saved position, and calls
 * scrollToTab with the string argument.
 */
package app.task;

import android.view.ViewTreeObserver;

import app.menus.ScrollToOffsetListener;
import app.ui.binding.SingleVenueMenuBinding;

import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import ne.k_2;

public final class DeferredTask implements Runnable {
    /**
     * 0 calls the receiver's b with position and argument; any other value runs the fragment
     * branch.
     */
    public final int tag;
    public final Object receiver;
    public final Object argument;
    /**
     * Goes to the layout listener in the fragment branch, and is the first argument to b for tag
     * 0.
     */
    public final int position;

    public DeferredTask(SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment, String str, int i) {
        this.tag = 1;
        this.receiver = singleVenueMenuDetailsFragment;
        this.argument = str;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.tag;
        int i2 = this.position;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                ((androidx.profileinstaller.c_2.c_3) obj2).b(i2, obj);
                return;
            default:
                SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment = (SingleVenueMenuDetailsFragment) obj2;
                String str = (String) obj;
                int i3 = SingleVenueMenuDetailsFragment.ZERO_VALUE;
                k_2.f("this$0", singleVenueMenuDetailsFragment);
                k_2.f("$subCatId", str);
                // When getContext() returns null or the view (binding) is gone, the task does nothing.
                if (singleVenueMenuDetailsFragment.getContext() != null && singleVenueMenuDetailsFragment.binding != null) {
                    SingleVenueMenuDetailsFragment.Companion.refreshTabSelection(singleVenueMenuDetailsFragment, false, true);
                    SingleVenueMenuBinding singleVenueMenuBinding = singleVenueMenuDetailsFragment.binding;
                    k_2.c(singleVenueMenuBinding);
                    // The listener is added to the tab scroll view's observer before scrollToTab
                    // runs, so it is in place for the layout pass that follows.
                    ViewTreeObserver viewTreeObserver = singleVenueMenuBinding.tabsSV.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnGlobalLayoutListener(new ScrollToOffsetListener(i2, singleVenueMenuDetailsFragment));
                    }
                    singleVenueMenuDetailsFragment.scrollToTab(str);
                    return;
                }
                return;
        }
    }
}
