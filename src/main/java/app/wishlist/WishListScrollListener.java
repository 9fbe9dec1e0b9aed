/*
 * Shows the fragment's sticky header whenever the wishlist can scroll up or is still moving, and
 * hides it once the list comes to rest at the top.
 */
package app.wishlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;
import com.pelridor.morecravings.ui.home.fragments.wishlist.WishListFragment;

public final class WishListScrollListener extends RecyclerView.r_2 {

    public final WishListFragment fragment;

    public WishListScrollListener(WishListFragment wishListFragment) {
        super();
        this.fragment = wishListFragment;
    }

    @Override
    public final void a(int n, final RecyclerView recyclerView) {
        ne.k_2.f("recyclerView", recyclerView);
        // canScrollVertically(-1) is false only when nothing lies above, and n equal to 0 is the
        // idle scroll state.
        final boolean canScrollVertically = recyclerView.canScrollVertically(-1);
        // The sticky header hides once the list rests at the top
        if (!canScrollVertically && n == 0) {
            final View stickyDiv = this.fragment.binding.stickyDiv;
            ne.k_2.e("stickyDiv", stickyDiv);
            CommonUtilsKt.setGone(stickyDiv);
        }
        else {
            // 0 is View.VISIBLE, so the header is set visible only when it is not visible already.
            if (this.fragment.binding.stickyDiv.getVisibility() != 0) {
                final View stickyDiv2 = this.fragment.binding.stickyDiv;
                ne.k_2.e("stickyDiv", stickyDiv2);
                CommonUtilsKt.setVisible(stickyDiv2);
            }
        }
    }
}
