/*
 * Runs the given callback after a global layout pass of the given view, provided the menu fragment
 * still has an activity and a binding.
 */
package menudetails;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function0<Unit> callback;
    public final MenuDetailsFragment fragment;
    public final View view;

    public GlobalLayoutCallback(MenuDetailsFragment menuDetailsFragment, View view, CategoryScrollRunnable categoryScrollRunnable) {
        this.fragment = menuDetailsFragment;
        this.view = view;
        this.callback = categoryScrollRunnable;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        MenuDetailsFragment menuDetailsFragment = this.fragment;
        if (menuDetailsFragment.getActivity() == null) {
            return;
        }
        if (menuDetailsFragment.binding == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removing itself before invoking makes the callback fire once. When the fragment
            // lacks an activity or binding, the listener stays registered and checks again on the
            // next layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        this.callback.invoke();
    }
}
