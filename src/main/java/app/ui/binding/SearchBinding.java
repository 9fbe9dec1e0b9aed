/*
 * Inflates activity_search_screen or binds an existing root, then looks up every view the search
 * screen uses and stores each once in a final field. bind checks the ids in a fixed order through
 * find, so the first missing id throws a NullPointerException that names it and no binding is
 * built. Each found view is cast to its field type, so a layout with a different widget under an
 * id fails with ClassCastException at that line. The shimmer include is found by id, and
 * SearchShimmerBinding binds its inner views. Like OutletOffersBinding, it does not implement
 * ViewBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVProgressBar;
import com.pelridor.morecravings.widgets.MCVSearchET;

/** View binding of activity_search_screen: the views the code reads, looked up by id. */
public class SearchBinding {
    /**
     * bind casts rootView to this type, so only a CoordinatorLayout root can be bound.
     */
    public final CoordinatorLayout root;
    public final AppCompatImageView backIV;
    public final View backgroundView;
    /**
     * Fields typed as plain View stay View here, so code that needs a subtype must cast them
     * itself.
     */
    public final View bottomSheetHtView;
    public final View collapsedView;
    public final View expandedView;
    public final ConstraintLayout expansionHolder;
    public final AppCompatImageView filterIV;
    public final TextView filterIndicator;
    public final TextView infoTV;
    public final TextView messageTV;
    public final RecyclerView outletHRRV;
    /**
     * Typed MCVProgressBar despite its name; venueDetailProgressView is a second, separate
     * MCVProgressBar.
     */
    public final MCVProgressBar progressIV;
    public final TextView progressText;
    public final AppCompatImageView refreshIV;
    public final View searchAreaCV;
    public final View searchAreaLabel;
    public final MCVSearchET searchET;
    public final ConstraintLayout searchHolder;
    public final AppCompatImageView searchIV;
    public final View searchIVHolder;
    public final RecyclerView searchRV;
    public final TextView searchResultTV;
    public final View shadow;
    /**
     * A binding object, not a view; the include's inner views are reached through it.
     */
    public final SearchShimmerBinding shimmerLayout;
    public final View statusOverlay;
    public final View stickyDiv;
    public final MCVProgressBar venueDetailProgressView;

    public SearchBinding(CoordinatorLayout root, AppCompatImageView backIV, View backgroundView, View bottomSheetHtView, View collapsedView, View expandedView, ConstraintLayout expansionHolder, AppCompatImageView filterIV, TextView filterIndicator, TextView infoTV, TextView messageTV, RecyclerView outletHRRV, MCVProgressBar progressIV, TextView progressText, AppCompatImageView refreshIV, View searchAreaCV, View searchAreaLabel, MCVSearchET searchET, ConstraintLayout searchHolder, AppCompatImageView searchIV, View searchIVHolder, RecyclerView searchRV, TextView searchResultTV, View shadow, SearchShimmerBinding shimmerLayout, View statusOverlay, View stickyDiv, MCVProgressBar venueDetailProgressView) {
        this.root = root;
        this.backIV = backIV;
        this.backgroundView = backgroundView;
        this.bottomSheetHtView = bottomSheetHtView;
        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
        this.expansionHolder = expansionHolder;
        this.filterIV = filterIV;
        this.filterIndicator = filterIndicator;
        this.infoTV = infoTV;
        this.messageTV = messageTV;
        this.outletHRRV = outletHRRV;
        this.progressIV = progressIV;
        this.progressText = progressText;
        this.refreshIV = refreshIV;
        this.searchAreaCV = searchAreaCV;
        this.searchAreaLabel = searchAreaLabel;
        this.searchET = searchET;
        this.searchHolder = searchHolder;
        this.searchIV = searchIV;
        this.searchIVHolder = searchIVHolder;
        this.searchRV = searchRV;
        this.searchResultTV = searchResultTV;
        this.shadow = shadow;
        this.shimmerLayout = shimmerLayout;
        this.statusOverlay = statusOverlay;
        this.stickyDiv = stickyDiv;
        this.venueDetailProgressView = venueDetailProgressView;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and attach false, so parent.addView is never called on null.
     */
    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the result is the layout's own root and
        // bind searches below it. When attachToParent is true, the root is added to parent
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_search_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static SearchBinding bind(View rootView) {
        AppCompatImageView backIV = (AppCompatImageView) find(rootView, R.id.backIV);
        // Casting to View is redundant because find already returns View; it only keeps the
        // lookups uniform.
        View backgroundView = (View) find(rootView, R.id.backgroundView);
        View bottomSheetHtView = (View) find(rootView, R.id.bottomSheetHtView);
        View collapsedView = (View) find(rootView, R.id.collapsedView);
        View expandedView = (View) find(rootView, R.id.expandedView);
        ConstraintLayout expansionHolder = (ConstraintLayout) find(rootView, R.id.expansionHolder);
        AppCompatImageView filterIV = (AppCompatImageView) find(rootView, R.id.filterIV);
        TextView filterIndicator = (TextView) find(rootView, R.id.filterIndicator);
        TextView infoTV = (TextView) find(rootView, R.id.infoTV);
        TextView messageTV = (TextView) find(rootView, R.id.messageTV);
        RecyclerView outletHRRV = (RecyclerView) find(rootView, R.id.outletHRRV);
        MCVProgressBar progressIV = (MCVProgressBar) find(rootView, R.id.progressIV);
        TextView progressText = (TextView) find(rootView, R.id.progressText);
        AppCompatImageView refreshIV = (AppCompatImageView) find(rootView, R.id.refreshIV);
        View searchAreaCV = (View) find(rootView, R.id.searchAreaCV);
        View searchAreaLabel = (View) find(rootView, R.id.searchAreaLabel);
        MCVSearchET searchET = (MCVSearchET) find(rootView, R.id.searchET);
        ConstraintLayout searchHolder = (ConstraintLayout) find(rootView, R.id.searchHolder);
        AppCompatImageView searchIV = (AppCompatImageView) find(rootView, R.id.searchIV);
        View searchIVHolder = (View) find(rootView, R.id.searchIVHolder);
        RecyclerView searchRV = (RecyclerView) find(rootView, R.id.searchRV);
        TextView searchResultTV = (TextView) find(rootView, R.id.searchResultTV);
        View shadow = (View) find(rootView, R.id.shadow);
        // Only the include's root is looked up here. SearchShimmerBinding.bind then finds the
        // include's inner views, and a missing one there throws out of this call.
        View shimmerLayoutView = find(rootView, R.id.shimmerLayout);
        SearchShimmerBinding shimmerLayout = SearchShimmerBinding.bind(shimmerLayoutView);
        View statusOverlay = (View) find(rootView, R.id.statusOverlay);
        View stickyDiv = (View) find(rootView, R.id.stickyDiv);
        MCVProgressBar venueDetailProgressView = (MCVProgressBar) find(rootView, R.id.venueDetailProgressView);
        // All arguments are positional and follow the constructor's parameter order. Two views of
        // the same type swapped here would land in the wrong fields without any error.
        return new SearchBinding((CoordinatorLayout) rootView, backIV, backgroundView, bottomSheetHtView, collapsedView, expandedView, expansionHolder, filterIV, filterIndicator, infoTV, messageTV, outletHRRV, progressIV, progressText, refreshIV, searchAreaCV, searchAreaLabel, searchET, searchHolder, searchIV, searchIVHolder, searchRV, searchResultTV, shadow, shimmerLayout, statusOverlay, stickyDiv, venueDetailProgressView);
    }

    private static View find(View parent, int id) {
        // findChildViewById looks only below parent, so an id set on the root view itself is not
        // found.
        View view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name of the id, so the message
            // points at the exact layout id.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
