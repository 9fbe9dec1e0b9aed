/*
 * Stores the thirteen views of the home screen after renaming them: almost every constructor
 * argument, named by its layout id, lands in a field with a different name. Callers read root and
 * the other views directly as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.widgets.MCVSearchET;

/**
 * Views of fragment_home, typed, under the names HomeFragment reads (ListBinding's second
 * constructor holds the same views widened and under other names).
 */
public final class FragmentHomeBinding {
    public final FrameLayout root;
    public final AppBarLayout listContainer;
    public final CoordinatorLayout emptyView;
    public final View toolbar;
    /**
     * Field names do not follow the arguments. refreshIcon receives filterIV, filterIcon receives
     * searchIV, rootLayout receives searchHolder and footerContainer receives searchIVHolder, so
     * check the constructor before using a field.
     */
    public final AppCompatImageView refreshIcon;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeLayout;
    public final MCVSearchET searchView;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView filterIcon;
    public final FrameLayout footerContainer;
    /**
     * tabView is the nested LoadingBinding passed in as shimmerLayout, not a View.
     */
    public final LoadingBinding tabView;
    public final View stickyDiv;

    /** Arguments in the order of fragment_home's ids: appbar, coordinatorLayout, divDiv, filterIV,
     * homeRV, homeSRL, searchET, searchHolder, searchIV, searchIVHolder, shimmerLayout, stickyDiv. */
    public FragmentHomeBinding(FrameLayout root, AppBarLayout appbar, CoordinatorLayout coordinatorLayout,
            View divDiv, AppCompatImageView filterIV, RecyclerView homeRV, SwipeRefreshLayout homeSRL,
            MCVSearchET searchET, ConstraintLayout searchHolder, AppCompatImageView searchIV,
            FrameLayout searchIVHolder, LoadingBinding shimmerLayout, View stickyDiv) {
        this.root = root;
        this.listContainer = appbar;
        this.emptyView = coordinatorLayout;
        // toolbar gets divDiv and emptyView gets coordinatorLayout; only root and stickyDiv keep
        // the names of their arguments.
        this.toolbar = divDiv;
        this.refreshIcon = filterIV;
        this.recyclerView = homeRV;
        this.swipeLayout = homeSRL;
        this.searchView = searchET;
        this.rootLayout = searchHolder;
        this.filterIcon = searchIV;
        this.footerContainer = searchIVHolder;
        this.tabView = shimmerLayout;
        this.stickyDiv = stickyDiv;
    }
}
