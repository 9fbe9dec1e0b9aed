/*
 * Holds the views of the offers list screen as passed to its constructor: three TabViews, the
 * list, the swipe-to-refresh container, an error holder and a shimmer include. It has no inflate
 * or bind method, so the caller finds each view and passes it in. Every field keeps the value it
 * was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.k0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.customviews.TabView;

/** View binding of fragment_offers; shimmer holds the shimmer include (root first, d = its shimmer). */
public final class OffersBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TabView allTab;
    public final ConstraintLayout errorHolder;
    public final TabView offerTab;
    public final RecyclerView offersRV;
    /**
     * Typed with two wildcards, so code here can name only the first and last type arguments, both
     * ShimmerFrameLayout.
     */
    public final k0_2<ShimmerFrameLayout, ?, ?, ShimmerFrameLayout> shimmer;
    public final View stickyDiv;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayoutCompat tabHolderLL;
    public final TextView textTV;
    public final TabView voucherTab;

    public OffersBinding(ConstraintLayout root, TabView allTab, ConstraintLayout errorHolder, TabView offerTab,
                         RecyclerView offersRV, k0_2<ShimmerFrameLayout, ?, ?, ShimmerFrameLayout> shimmer,
                         View stickyDiv, SwipeRefreshLayout swipeRefreshLayout, LinearLayoutCompat tabHolderLL,
                         TextView textTV, TabView voucherTab) {
        this.root = root;
        this.allTab = allTab;
        this.errorHolder = errorHolder;
        this.offerTab = offerTab;
        this.offersRV = offersRV;
        this.shimmer = shimmer;
        this.stickyDiv = stickyDiv;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabHolderLL = tabHolderLL;
        this.textTV = textTV;
        this.voucherTab = voucherTab;
    }

    /**
     * Declared to return View, so a caller that needs the ConstraintLayout type must read root
     * instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
