/*
 * Holds the views of the wishlist details content: a scroll root, two LinearLayout holders for the
 * trending and recently viewed rows, and a nested shimmer binding whose title, view-all and list
 * views are reached through it.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import app.ui.shimmer.ItemBinding;

/** View binding of the wishlist details content (inflated from its ViewStub). */
public final class WishlistContentBinding implements ViewBinding {
    public final ScrollView root;
    public final LinearLayout recentlyViewedHolder;
    public final ItemBinding shimmerLayout;
    public final LinearLayout trendingHolder;

    public WishlistContentBinding(ScrollView root, LinearLayout recentlyViewedHolder, ItemBinding shimmerLayout, LinearLayout trendingHolder) {
        this.root = root;
        this.recentlyViewedHolder = recentlyViewedHolder;
        this.shimmerLayout = shimmerLayout;
        this.trendingHolder = trendingHolder;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
