/*
 * Wraps the views of the single-venue menu details layout so a caller reaches each one by field
 * instead of by id lookup. A binding comes either from inflate, which inflates the layout and then
 * calls bind, or from bind on a root inflated elsewhere. bind resolves every id once and the
 * constructor stores the results. The shimmer include becomes its own MenuShimmerBinding rather
 * than a plain view. A single missing id or a view of the wrong class fails the whole binding, so
 * the layout and this class must change together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.R;

/** View binding of fragment_single_venue_menu_details: the views the code reads, looked up by id. */
public class SingleVenueMenuBinding {
    /**
     * The inflated layout's root, the same view bind received, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final LinearLayout bundleViewHolder;
    public final AppCompatImageView closeIV;
    public final AppCompatImageView favIV;
    public final TextView infoTV;
    public final AppCompatImageView menuIV;
    public final TextView menuNameTV;
    public final LinearLayout menuRV;
    public final View menuTopOffsetView;
    public final NestedScrollView nestedSV;
    public final TextView outletNameTV;
    public final AppCompatImageView shareIV;
    /**
     * A nested binding over the included shimmer layout, not a view; its own views are reached
     * through it.
     */
    public final MenuShimmerBinding shimmerLayout;
    public final View stickyDiv;
    public final LinearLayout stickyTabHolderLL;
    public final HorizontalScrollView stickyTabsSV;
    public final LinearLayout tabHolderLL;
    public final HorizontalScrollView tabsSV;

    public SingleVenueMenuBinding(ConstraintLayout root, AppBarLayout appBar, LinearLayout bundleViewHolder, AppCompatImageView closeIV, AppCompatImageView favIV, TextView infoTV, AppCompatImageView menuIV, TextView menuNameTV, LinearLayout menuRV, View menuTopOffsetView, NestedScrollView nestedSV, TextView outletNameTV, AppCompatImageView shareIV, MenuShimmerBinding shimmerLayout, View stickyDiv, LinearLayout stickyTabHolderLL, HorizontalScrollView stickyTabsSV, LinearLayout tabHolderLL, HorizontalScrollView tabsSV) {
        this.root = root;
        this.appBar = appBar;
        this.bundleViewHolder = bundleViewHolder;
        this.closeIV = closeIV;
        this.favIV = favIV;
        this.infoTV = infoTV;
        this.menuIV = menuIV;
        this.menuNameTV = menuNameTV;
        this.menuRV = menuRV;
        this.menuTopOffsetView = menuTopOffsetView;
        this.nestedSV = nestedSV;
        this.outletNameTV = outletNameTV;
        this.shareIV = shareIV;
        this.shimmerLayout = shimmerLayout;
        this.stickyDiv = stickyDiv;
        this.stickyTabHolderLL = stickyTabHolderLL;
        this.stickyTabsSV = stickyTabsSV;
        this.tabHolderLL = tabHolderLL;
        this.tabsSV = tabsSV;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so no parent generates layout params for the root and the root is
     * left unattached.
     */
    public static SingleVenueMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleVenueMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because inflating with attach set returns the
        // parent rather than the layout root; attaching is done by hand below so bind gets the
        // root. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_single_venue_menu_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static SingleVenueMenuBinding bind(View rootView) {
        // The lookups run in turn and the first absent id throws, so later ids are not checked; a
        // view of another class throws ClassCastException at its cast.
        AppBarLayout appBar = (AppBarLayout) find(rootView, R.id.app_bar);
        LinearLayout bundleViewHolder = (LinearLayout) find(rootView, R.id.bundleViewHolder);
        AppCompatImageView closeIV = (AppCompatImageView) find(rootView, R.id.closeIV);
        AppCompatImageView favIV = (AppCompatImageView) find(rootView, R.id.favIV);
        TextView infoTV = (TextView) find(rootView, R.id.infoTV);
        AppCompatImageView menuIV = (AppCompatImageView) find(rootView, R.id.menuIV);
        TextView menuNameTV = (TextView) find(rootView, R.id.menuNameTV);
        LinearLayout menuRV = (LinearLayout) find(rootView, R.id.menuRV);
        View menuTopOffsetView = (View) find(rootView, R.id.menuTopOffsetView);
        NestedScrollView nestedSV = (NestedScrollView) find(rootView, R.id.nestedSV);
        TextView outletNameTV = (TextView) find(rootView, R.id.outletNameTV);
        AppCompatImageView shareIV = (AppCompatImageView) find(rootView, R.id.shareIV);
        // The include's root is found by its id and handed to MenuShimmerBinding.bind, which
        // builds the nested binding from it.
        View shimmerLayoutView = find(rootView, R.id.shimmerLayout);
        MenuShimmerBinding shimmerLayout = MenuShimmerBinding.bind(shimmerLayoutView);
        View stickyDiv = (View) find(rootView, R.id.stickyDiv);
        LinearLayout stickyTabHolderLL = (LinearLayout) find(rootView, R.id.stickyTabHolderLL);
        HorizontalScrollView stickyTabsSV = (HorizontalScrollView) find(rootView, R.id.stickyTabsSV);
        LinearLayout tabHolderLL = (LinearLayout) find(rootView, R.id.tabHolderLL);
        HorizontalScrollView tabsSV = (HorizontalScrollView) find(rootView, R.id.tabsSV);
        // rootView itself is cast to ConstraintLayout, so a root of another class fails here,
        // after all lookups have passed.
        return new SingleVenueMenuBinding((ConstraintLayout) rootView, appBar, bundleViewHolder, closeIV, favIV, infoTV, menuIV, menuNameTV, menuRV, menuTopOffsetView, nestedSV, outletNameTV, shareIV, shimmerLayout, stickyDiv, stickyTabHolderLL, stickyTabsSV, tabHolderLL, tabsSV);
    }

    private static View find(View parent, int id) {
        // ViewBindings.findChildViewById searches the children of parent and their descendants,
        // not parent itself, and gives null when no view has the id.
        View view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // The message carries the name from getResources().getResourceName, in
            // package:type/entry form, so the failing id can be read in the crash.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
