/*
 * Shows the details fragment's binding.progressBar view, which the code refers to as stickyDiv,
 * whenever the list is away from its top or newState is non-zero, and hides it otherwise.
 */
package app.wishlist.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;
import app.ui.binding.ListBinding;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;
import ne.Intrinsics;

public final class WishlistRecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final WishlistDetailsFragment fragment;

    public WishlistRecyclerScrollListener(WishlistDetailsFragment f) {
        this.fragment = f;
    }

    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        Intrinsics.f("recyclerView", recyclerView);
        // canScrollVertically(-1) is true when there is content above, meaning the list is not at
        // its top.
        boolean z = recyclerView.canScrollVertically(-1);
        WishlistDetailsFragment wishlistDetailsFragment = this.fragment;
        // The view is hidden only when both conditions hold; for example, at the top with newState
        // 1 it stays shown.
        if (z || newState != 0) {
            ListBinding listBinding = wishlistDetailsFragment.binding;
            Intrinsics.c(listBinding);
            // 0 is View.VISIBLE, so setVisible is called only when the view is not already
            // visible.
            if (listBinding.progressBar.getVisibility() != 0) {
                ListBinding listBinding2 = wishlistDetailsFragment.binding;
                Intrinsics.c(listBinding2);
                View view = listBinding2.progressBar;
                Intrinsics.e("stickyDiv", view);
                CommonUtilsKt.setVisible(view);
            }
            return;
        }
        ListBinding listBinding3 = wishlistDetailsFragment.binding;
        Intrinsics.c(listBinding3);
        View view2 = listBinding3.progressBar;
        Intrinsics.e("stickyDiv", view2);
        CommonUtilsKt.setGone(view2);
    }
}
