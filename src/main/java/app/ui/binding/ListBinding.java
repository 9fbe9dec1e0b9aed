/*
 * Binds one of two layouts into the same thirteen final fields, each constructor serving one
 * layout. headerView, searchView and tabView are typed Object because in one layout they hold
 * nested bindings and in the other plain views. Callers must know which constructor ran before
 * they cast a field. No argument is checked for null.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.widgets.MCVSearchET;

import footer.FooterBinding;
import databinding.BindingHolder;

/**
 * Holds the views of one of two layouts; each constructor fills the same fields
 * from a different layout.
 */
public final class ListBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView filterIcon;

    public final RecyclerView recyclerView;

    /**
     * This field holds a TextView in the first constructor and a LoadingBinding in the second.
     */
    public final Object tabView;

    public final View toolbar;

    public final ViewGroup footerContainer;

    public final ViewGroup listContainer;

    public final AppCompatImageView refreshIcon;

    public final View progressBar;

    public final SwipeRefreshLayout swipeLayout;

    /**
     * This field is a ViewStub in the first layout and a CoordinatorLayout in the second. Whether
     * it still needs inflating therefore depends on which constructor ran.
     */
    public final View emptyView;

    public final Object searchView;

    public final Object headerView;
    /** headerView, under the name the wishlist menu animation reads (the action menu holder). */
    public Object getActionMenu() { return headerView; }

    /**
     * For this first layout, headerView is a BindingHolder and searchView is a FooterBinding, so
     * getActionMenu returns a binding object rather than a view.
     */
    public ListBinding(ConstraintLayout rootLayout, BindingHolder headerView,
            View toolbar, ConstraintLayout listContainer, ConstraintLayout footerContainer,
            AppCompatImageView refreshIcon, ViewStub emptyView, AppCompatImageView filterIcon,
            RecyclerView recyclerView, SwipeRefreshLayout swipeLayout,
            FooterBinding searchView, View progressBar, TextView tabView) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.toolbar = toolbar;
        this.listContainer = listContainer;
        this.footerContainer = footerContainer;
        this.refreshIcon = refreshIcon;
        this.emptyView = emptyView;
        this.filterIcon = filterIcon;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.searchView = searchView;
        this.progressBar = progressBar;
        this.tabView = tabView;
    }

    /**
     * For this second layout, headerView is a FrameLayout, searchView is an MCVSearchET and
     * footerContainer is an AppBarLayout. rootLayout arrives as the ninth parameter rather than
     * the first.
     */
    public ListBinding(FrameLayout headerView, AppBarLayout footerContainer,
            CoordinatorLayout emptyView, View toolbar, AppCompatImageView refreshIcon,
            RecyclerView recyclerView, SwipeRefreshLayout swipeLayout, MCVSearchET searchView,
            ConstraintLayout rootLayout, AppCompatImageView filterIcon,
            FrameLayout listContainer, LoadingBinding tabView, View progressBar) {
        this.headerView = headerView;
        this.footerContainer = footerContainer;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
        this.refreshIcon = refreshIcon;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.searchView = searchView;
        this.rootLayout = rootLayout;
        this.filterIcon = filterIcon;
        this.listContainer = listContainer;
        this.tabView = tabView;
        this.progressBar = progressBar;
    }

}
