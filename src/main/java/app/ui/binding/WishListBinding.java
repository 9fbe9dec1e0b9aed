/*
 * Holds the views of the wishlists screen, passed in already found. Two of them are nested
 * bindings of included layouts, and one is a ViewStub that is inflated on demand.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import databinding.ShimmerBinding;

/** View binding of the wishlists fragment. */
public final class WishListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView createIV;
    public final RootLayoutBinding emptyWishlistLayout;
    /**
     * This field keeps the ViewStub itself. Once inflated, a ViewStub is replaced in the
     * hierarchy, so the inflated view must be taken from inflate()'s return value, not from here.
     */
    public final ViewStub errorSessionOutStub;
    public final ShimmerBinding shimmerLayout;
    public final View stickyDiv;
    public final RecyclerView wishlistRV;
    public final SwipeRefreshLayout wishlistSRL;
    /**
     * Another name for wishlistRV, set in the constructor; both refer to one RecyclerView.
     */
    public final RecyclerView recyclerView;

    public WishListBinding(ConstraintLayout root, AppCompatImageView createIV, RootLayoutBinding emptyWishlistLayout, ViewStub errorSessionOutStub, ShimmerBinding shimmerLayout, View stickyDiv, RecyclerView wishlistRV, SwipeRefreshLayout wishlistSRL) {
        this.root = root;
        this.createIV = createIV;
        this.emptyWishlistLayout = emptyWishlistLayout;
        this.errorSessionOutStub = errorSessionOutStub;
        this.shimmerLayout = shimmerLayout;
        this.stickyDiv = stickyDiv;
        this.wishlistRV = wishlistRV;
        this.wishlistSRL = wishlistSRL;
        this.recyclerView = wishlistRV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
