/*
 * Sends a click to the wishlist details fragment: mode 0 closes the details, and every other mode
 * opens the options with a null argument.
 */
package app.wishlist.details;

import android.view.View;

import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import ne.Intrinsics;

public final class WishlistClickListener implements View.OnClickListener {
    public final int mode;

    public final WishlistDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        WishlistDetailsFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                Intrinsics.f("this$0", fragment);
                fragment.closeDetails();
                return;
            default:
                Intrinsics.f("this$0", fragment);
                fragment.showOptions(null);
                return;
        }
    }

    /**
     * The mode fixed here decides the action for every click; for example, modes 1 and 5 both open
     * the options.
     */
    public WishlistClickListener(WishlistDetailsFragment f, int m) {
        this.mode = m;
        this.fragment = f;
    }
}
