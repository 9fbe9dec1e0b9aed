/*
 * Takes the new name and the dialog from a CreateWishlistDialog submission and starts a
 * RenameWishlist request for the fragment's current wishlist. Progress is shown first, then the
 * request is launched on a scope obtained from the view model. The result travels through
 * RenameResultForwarder into a WishlistRenameResultAction that holds the dialog, the fragment and
 * the requested name.
 */
package app.wishlist.details;

import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import app.wishlist.CreateWishlistDialog;
import app.wishlist.RenameWishlist;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;
import kotlinx.coroutines.CoroutineScope;

public final class RenameWishlistDialogHandler extends Lambda implements Function2 {
    public final WishlistDetailsFragment fragment;

    public RenameWishlistDialogHandler(WishlistDetailsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String name = (String) o;
        CreateWishlistDialog dialog = (CreateWishlistDialog) o1;
        Intrinsics.f("name", name);
        Intrinsics.f("dialog", dialog);
        int initialOffset = WishlistDetailsFragment.$r8$clinit;
        WishlistDetailsFragment wishlistFragment = this.fragment;
        wishlistFragment.showProgress();
        WishlistViewModel viewModel = wishlistFragment.viewModel;
        // With no view model, this branch throws after progress is already showing, and the rename
        // is not sent.
        if (viewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        WishlistRenameResultAction resultAction = new WishlistRenameResultAction(dialog, wishlistFragment, name);
        CoroutineScope scope = a5.b_2.o(viewModel);
        String wishlistId = viewModel.wishlistId;
        RenameResultForwarder forwarder = new RenameResultForwarder(resultAction);
        Intrinsics.f("wishlistId", wishlistId);
        JsonUtils.launch(scope, null, new RenameWishlist(wishlistId, name, forwarder, null), 3);
        return Unit.INSTANCE;
    }
}
