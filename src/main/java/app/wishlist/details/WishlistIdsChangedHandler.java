/*
 * Reacts to a changed list of wishlist ids. When the list contains the fragment's current
 * wishlistId, the fragment is reset and reloaded through WishlistDetailsFragment.resetAndReload;
 * otherwise nothing happens.
 */
package app.wishlist.details;

import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WishlistIdsChangedHandler extends Lambda implements Function2 {
    public final WishlistDetailsFragment fragment;

    public WishlistIdsChangedHandler(WishlistDetailsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object ignored, Object wishlistIds) {
        String id = (String) ignored;
        List list = (List) wishlistIds;
        Intrinsics.f("wishlistIds", list);
        WishlistDetailsFragment wishlistFragment = this.fragment;
        WishlistViewModel viewModel = wishlistFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        // Example: ids ["a", "b"] with wishlistId "b" reload the screen, while wishlistId "c"
        // leaves it as it is.
        if (list.contains(viewModel.wishlistId)) {
            WishlistDetailsFragment.resetAndReload(wishlistFragment);
        }
        return Unit.INSTANCE;
    }
}
