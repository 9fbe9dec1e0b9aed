/*
 * Handles a name submitted from CreateWishlistDialog. It shows the fragment's progress state and
 * asks the view model to create a "custom" wishlist, handing the dialog, fragment and name to a
 * CreateWishlistResultCallback that deals with the reply.
 */
package app.wishlist;

import com.pelridor.morecravings.ui.home.fragments.wishlist.WishListFragment;

public final class CreateWishlistDialogCallback extends ne.l_2 implements me.p_2 {

    public final WishListFragment fragment;

    public CreateWishlistDialogCallback(WishListFragment wishListFragment) {
        super(2);
        this.fragment = wishListFragment;
    }

    @Override
    public final Object i(Object object, Object object2) {
        String name = (String) object;
        CreateWishlistDialog dialog = (CreateWishlistDialog) object2;
        ne.k_2.f("name", name);
        ne.k_2.f("dialog", dialog);
        String pendingRemovalId = WishListFragment.pendingRemovalId;
        this.fragment.showProgress();
        this.fragment.wishlistViewModel.createWishlist(name, "custom", new CreateWishlistResultCallback(dialog, this.fragment, name));
        return ae.m_2.a;
    }
}
