/*
 * Starts a delete-wishlist request for the fragment's current wishlist when invoked with no
 * arguments. It shows the fragment's progress indicator, then launches a DeleteWishlistCall on a
 * coroutine scope obtained from the view model. The call's three-value result passes through
 * ReloadResultForwarder into a WishlistDeleteAction bound to the same fragment.
 */
package app.wishlist.details;

import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import app.wishlist.DeleteWishlistCall;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;
import kotlinx.coroutines.CoroutineScope;

public final class LoadWishlistDetailsAction extends Lambda implements Function0 {
    public final WishlistDetailsFragment fragment;

    public LoadWishlistDetailsAction(WishlistDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int initialOffset = WishlistDetailsFragment.$r8$clinit;
        WishlistDetailsFragment wishlistFragment = this.fragment;
        wishlistFragment.showProgress();
        WishlistViewModel viewModel = wishlistFragment.viewModel;
        // The view model must already be set. When it is null, this branch ends in a throw after
        // progress has been shown, and no request is sent.
        if (viewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        WishlistDeleteAction deleteAction = new WishlistDeleteAction(wishlistFragment);
        CoroutineScope scope = a5.b_2.o(viewModel);
        ReloadResultForwarder forwarder = new ReloadResultForwarder(deleteAction);
        String wishlistId = viewModel.wishlistId;
        Intrinsics.f("wishlistId", wishlistId);
        JsonUtils.launch(scope, null, new DeleteWishlistCall(wishlistId, null, forwarder), 3);
        return Unit.INSTANCE;
    }
}
