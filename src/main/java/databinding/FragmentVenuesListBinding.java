/*
 * Binds the venues-list layout: inflate builds the view tree from its layout resource and can add
 * it to a parent, then bind looks up each required child by id and passes them, with a nested
 * binding for the shimmer placeholder, to the constructor. The lookups run in a fixed order inside
 * a labeled block; the first absent id stops the search and becomes an exception naming that id,
 * so a binding returned by bind has every field non-null. After construction the object only holds
 * references into the inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVProgressBar;
import com.pelridor.morecravings.widgets.MCVSearchET;

public class FragmentVenuesListBinding {
    /**
     * Set by casting the view passed to bind, so it is that same view.
     */
    public final ConstraintLayout rootView;

    public final View statusOverlay;
    public final View stickyDiv;
    public final View touchView;
    public final ConstraintLayout searchHolder;
    public final TextView searchLabel;
    public final MCVSearchET searchET;
    public final FrameLayout searchIVHolder;
    public final AppCompatImageView searchIV;
    public final AppCompatImageView filterIV;
    public final TextView filterIndicator;
    public final TextView searchResultTV;
    public final RecyclerView searchRV;
    public final AppCompatImageView mapPreviewIV;
    public final CardView searchAreaCV;
    public final AppCompatImageView refreshIV;
    public final AppCompatImageView progressIV;
    public final MCVProgressBar venueDetailProgressView;
    public final View shadow;
    public final ConstraintLayout bottomSheet;
    public final View bottomSheetHtView;
    public final ConstraintLayout expansionHolder;
    public final RecyclerView outletHRRV;
    /**
     * A binding, not a view: the shimmer's own views are reached through it, and its root is the
     * child found under R.id.shimmerLayout.
     */
    public final FragmentVenuesListShimmerBinding shimmerLayout;

    /**
     * Stores references only and checks nothing, so only bind guarantees a complete set.
     */
    public FragmentVenuesListBinding(ConstraintLayout rootView, View statusOverlay, View stickyDiv, View touchView, ConstraintLayout searchHolder, TextView searchLabel, MCVSearchET searchET, FrameLayout searchIVHolder, AppCompatImageView searchIV, AppCompatImageView filterIV, TextView filterIndicator, TextView searchResultTV, RecyclerView searchRV, AppCompatImageView mapPreviewIV, CardView searchAreaCV, AppCompatImageView refreshIV, AppCompatImageView progressIV, MCVProgressBar venueDetailProgressView, View shadow, ConstraintLayout bottomSheet, View bottomSheetHtView, ConstraintLayout expansionHolder, RecyclerView outletHRRV, FragmentVenuesListShimmerBinding shimmerLayout) {
        this.rootView = rootView;
        this.statusOverlay = statusOverlay;
        this.stickyDiv = stickyDiv;
        this.touchView = touchView;
        this.searchHolder = searchHolder;
        this.searchLabel = searchLabel;
        this.searchET = searchET;
        this.searchIVHolder = searchIVHolder;
        this.searchIV = searchIV;
        this.filterIV = filterIV;
        this.filterIndicator = filterIndicator;
        this.searchResultTV = searchResultTV;
        this.searchRV = searchRV;
        this.mapPreviewIV = mapPreviewIV;
        this.searchAreaCV = searchAreaCV;
        this.refreshIV = refreshIV;
        this.progressIV = progressIV;
        this.venueDetailProgressView = venueDetailProgressView;
        this.shadow = shadow;
        this.bottomSheet = bottomSheet;
        this.bottomSheetHtView = bottomSheetHtView;
        this.expansionHolder = expansionHolder;
        this.outletHRRV = outletHRRV;
        this.shimmerLayout = shimmerLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent, so the root's layout attributes are not turned into layout params
     * until the caller adds it to a parent.
     */
    public static FragmentVenuesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVenuesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching stays false here and is done by hand below, so the view is added at most once.
        View root = inflater.inflate(R.layout.fragment_venues_list, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws with the root already added to
        // the parent.
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static FragmentVenuesListBinding bind(View rootView) {
        // Declared outside the block so that after a break it still holds the id whose lookup
        // failed.
        int id;
        // Each break leaves this block and goes straight to the throw below; the block ends in a
        // return, so the throw is reached only through a break.
        missingId: {
            // The id is stored before each lookup, which lets the throw name the right view; if
            // statusOverlay is found but stickyDiv is not, id equals R.id.stickyDiv when the break
            // happens.
            id = R.id.statusOverlay;
            // findChildViewById searches the views below rootView, not rootView itself.
            View statusOverlay = ViewBindings.findChildViewById(rootView, id);
            if (statusOverlay == null) {
                break missingId;
            }
            id = R.id.stickyDiv;
            View stickyDiv = ViewBindings.findChildViewById(rootView, id);
            if (stickyDiv == null) {
                break missingId;
            }
            id = R.id.touchView;
            View touchView = ViewBindings.findChildViewById(rootView, id);
            if (touchView == null) {
                break missingId;
            }
            id = R.id.searchHolder;
            // The casts trust the layout: a view found under this id but of another class throws
            // ClassCastException here instead of the missing-view exception.
            ConstraintLayout searchHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchHolder == null) {
                break missingId;
            }
            id = R.id.searchLabel;
            TextView searchLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchLabel == null) {
                break missingId;
            }
            id = R.id.searchET;
            MCVSearchET searchET = (MCVSearchET) ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }
            id = R.id.searchIVHolder;
            FrameLayout searchIVHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchIVHolder == null) {
                break missingId;
            }
            id = R.id.searchIV;
            AppCompatImageView searchIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIV == null) {
                break missingId;
            }
            id = R.id.filterIV;
            AppCompatImageView filterIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (filterIV == null) {
                break missingId;
            }
            id = R.id.filterIndicator;
            TextView filterIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterIndicator == null) {
                break missingId;
            }
            id = R.id.searchResultTV;
            TextView searchResultTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchResultTV == null) {
                break missingId;
            }
            id = R.id.searchRV;
            RecyclerView searchRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchRV == null) {
                break missingId;
            }
            id = R.id.mapPreviewIV;
            AppCompatImageView mapPreviewIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mapPreviewIV == null) {
                break missingId;
            }
            id = R.id.searchAreaCV;
            CardView searchAreaCV = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (searchAreaCV == null) {
                break missingId;
            }
            id = R.id.refreshIV;
            AppCompatImageView refreshIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (refreshIV == null) {
                break missingId;
            }
            id = R.id.progressIV;
            AppCompatImageView progressIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (progressIV == null) {
                break missingId;
            }
            id = R.id.venueDetailProgressView;
            MCVProgressBar venueDetailProgressView = (MCVProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (venueDetailProgressView == null) {
                break missingId;
            }
            // Lookups kept as plain View take no cast, so any view class is accepted under those
            // ids.
            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }
            id = R.id.bottomSheet;
            ConstraintLayout bottomSheet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = R.id.bottomSheetHtView;
            View bottomSheetHtView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHtView == null) {
                break missingId;
            }
            id = R.id.expansionHolder;
            ConstraintLayout expansionHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (expansionHolder == null) {
                break missingId;
            }
            id = R.id.outletHRRV;
            RecyclerView outletHRRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (outletHRRV == null) {
                break missingId;
            }
            // The shimmer's root is found here as a plain View and only then bound by its own
            // binding class.
            id = R.id.shimmerLayout;
            View shimmerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutView == null) {
                break missingId;
            }
            // The nested bind may throw its own exception naming one of the shimmer's ids; that
            // exception passes straight out of this method.
            FragmentVenuesListShimmerBinding shimmerLayout = FragmentVenuesListShimmerBinding.bind(shimmerLayoutView);
            // The root is cast last, so a root that is not a ConstraintLayout passes every lookup
            // and then throws ClassCastException here.
            return new FragmentVenuesListBinding((ConstraintLayout) rootView, statusOverlay, stickyDiv, touchView, searchHolder, searchLabel, searchET, searchIVHolder, searchIV, filterIV, filterIndicator, searchResultTV, searchRV, mapPreviewIV, searchAreaCV, refreshIV, progressIV, venueDetailProgressView, shadow, bottomSheet, bottomSheetHtView, expansionHolder, outletHRRV, shimmerLayout);
        }
        // getResourceName gives the full name of the id, with package, type and entry, such as one
        // ending in id/searchET when that lookup failed.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
