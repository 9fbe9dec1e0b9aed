/*
 * A one-shot global layout listener. On the first layout pass it unregisters itself from the root
 * view's tree observer. It then passes the root's measured height to the fragment's
 * setImageHeight.
 */
package app.menu;

import android.view.ViewTreeObserver;

import app.ui.binding.GuestProfileBinding;

import com.pelridor.morecravings.ui.outletdetails.fragments.menu.MenuFragment;

import ne.Intrinsics;

public final class MenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MenuFragment menuFragment;

    public MenuLayoutListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        MenuFragment menuFragment = this.menuFragment;
        GuestProfileBinding guestProfileBinding = menuFragment.binding;
        Intrinsics.checkNotNull(guestProfileBinding);
        // Removed before using the height so later layout passes do not call setImageHeight again.
        guestProfileBinding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        GuestProfileBinding guestProfileBinding2 = menuFragment.binding;
        Intrinsics.checkNotNull(guestProfileBinding2);
        // binding must still be set here; if the fragment's view is gone, checkNotNull throws.
        menuFragment.setImageHeight(guestProfileBinding2.root.getMeasuredHeight());
    }
}
