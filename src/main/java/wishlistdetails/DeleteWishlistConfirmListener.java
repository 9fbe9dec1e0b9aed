/*
 * When d() is called, it runs a LoadWishlistDetailsAction for the fragment given at construction,
 * then returns ae.m_2.a.
 */
package wishlistdetails;

import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import app.wishlist.details.LoadWishlistDetailsAction;

/** The "yes" of the delete-wishlist dialog: deletes the shown wishlist. */
public final class DeleteWishlistConfirmListener implements me.a_2<ae.m_2> {
    public final WishlistDetailsFragment fragment;

    public DeleteWishlistConfirmListener(WishlistDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        // A new action is built on every call, so each confirmation runs its own action.
        new LoadWishlistDetailsAction(fragment).invoke();
        return ae.m_2.a;
    }
}
