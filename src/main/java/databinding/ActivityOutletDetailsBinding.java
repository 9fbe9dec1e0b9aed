/*
 * Holds the views of the activity_outlet_details layout for direct field access. inflate builds
 * the layout and hands its root to bind, which fetches each required view in a fixed order and
 * stops at the first one absent; only when all fourteen are present does it construct the binding,
 * after which menuIV is filled in separately and may stay null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVBottomTab;

public class ActivityOutletDetailsBinding {
    /**
     * The inflated layout's root, cast to ConstraintLayout in bind and returned by getRoot.
     */
    public final ConstraintLayout rootView;

    public final View statusBarView;
    public final AppCompatImageView outletIV;
    public final AppCompatImageView outletPlaceholderIV;
    public final View galleryStatusOverlay;
    public final View statusOverlay;
    public final ConstraintLayout voucherImageHolder;
    public final AppCompatImageView voucherIV;
    public final ConstraintLayout menuImageHolder;
    /** The menu header image inside menuImageHolder. */
    public AppCompatImageView menuIV;
    /**
     * The five tabs are MCVBottomTab views; a layout view of another class under these ids fails
     * bind with a ClassCastException, not the missing-view error.
     */
    public final MCVBottomTab overviewTab;
    public final MCVBottomTab galleryTab;
    public final MCVBottomTab menuTab;
    public final MCVBottomTab offersTab;
    public final MCVBottomTab bookNowTab;
    public final FragmentContainerView navHostFragment;

    /**
     * Takes only the required views; menuIV is not a parameter and is set after construction.
     */
    public ActivityOutletDetailsBinding(ConstraintLayout rootView, View statusBarView, AppCompatImageView outletIV, AppCompatImageView outletPlaceholderIV, View galleryStatusOverlay, View statusOverlay, ConstraintLayout voucherImageHolder, AppCompatImageView voucherIV, ConstraintLayout menuImageHolder, MCVBottomTab overviewTab, MCVBottomTab galleryTab, MCVBottomTab menuTab, MCVBottomTab offersTab, MCVBottomTab bookNowTab, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.outletIV = outletIV;
        this.outletPlaceholderIV = outletPlaceholderIV;
        this.galleryStatusOverlay = galleryStatusOverlay;
        this.statusOverlay = statusOverlay;
        this.voucherImageHolder = voucherImageHolder;
        this.voucherIV = voucherIV;
        this.menuImageHolder = menuImageHolder;
        this.overviewTab = overviewTab;
        this.galleryTab = galleryTab;
        this.menuTab = menuTab;
        this.offersTab = offersTab;
        this.bookNowTab = bookNowTab;
        this.navHostFragment = navHostFragment;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityOutletDetailsBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout attributes have no container to resolve
        // against.
        return inflate(inflater, null, false);
    }

    public static ActivityOutletDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false: inflating with true would return the parent,
        // and bind must receive the layout root.
        View root = inflater.inflate(R.layout.activity_outlet_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static ActivityOutletDetailsBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Every break jumps past the block to the throw below; reaching the end of the block
        // returns instead.
        missingId: {
            id = R.id.statusBarView;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and yields null if rootView isn't a ViewGroup.
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            id = R.id.outletIV;
            AppCompatImageView outletIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (outletIV == null) {
                break missingId;
            }
            id = R.id.outletPlaceholderIV;
            AppCompatImageView outletPlaceholderIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (outletPlaceholderIV == null) {
                break missingId;
            }
            id = R.id.galleryStatusOverlay;
            View galleryStatusOverlay = ViewBindings.findChildViewById(rootView, id);
            if (galleryStatusOverlay == null) {
                break missingId;
            }
            id = R.id.statusOverlay;
            View statusOverlay = ViewBindings.findChildViewById(rootView, id);
            if (statusOverlay == null) {
                break missingId;
            }
            id = R.id.voucherImageHolder;
            ConstraintLayout voucherImageHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (voucherImageHolder == null) {
                break missingId;
            }
            id = R.id.voucherIV;
            AppCompatImageView voucherIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (voucherIV == null) {
                break missingId;
            }
            id = R.id.menuImageHolder;
            ConstraintLayout menuImageHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuImageHolder == null) {
                break missingId;
            }
            id = R.id.overviewTab;
            MCVBottomTab overviewTab = (MCVBottomTab) ViewBindings.findChildViewById(rootView, id);
            if (overviewTab == null) {
                break missingId;
            }
            // The order of lookups decides which view is named when several are missing: with
            // galleryTab and menuTab both absent, only galleryTab is reported.
            id = R.id.galleryTab;
            MCVBottomTab galleryTab = (MCVBottomTab) ViewBindings.findChildViewById(rootView, id);
            if (galleryTab == null) {
                break missingId;
            }
            id = R.id.menuTab;
            MCVBottomTab menuTab = (MCVBottomTab) ViewBindings.findChildViewById(rootView, id);
            if (menuTab == null) {
                break missingId;
            }
            id = R.id.offersTab;
            MCVBottomTab offersTab = (MCVBottomTab) ViewBindings.findChildViewById(rootView, id);
            if (offersTab == null) {
                break missingId;
            }
            id = R.id.bookNowTab;
            MCVBottomTab bookNowTab = (MCVBottomTab) ViewBindings.findChildViewById(rootView, id);
            if (bookNowTab == null) {
                break missingId;
            }
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }
            // The root is cast unchecked to ConstraintLayout, so a layout with another root class
            // throws here.
            ActivityOutletDetailsBinding binding = new ActivityOutletDetailsBinding((ConstraintLayout) rootView, statusBarView, outletIV, outletPlaceholderIV, galleryStatusOverlay, statusOverlay, voucherImageHolder, voucherIV, menuImageHolder, overviewTab, galleryTab, menuTab, offersTab, bookNowTab, navHostFragment);
            // Looked up only inside menuImageHolder and never checked, so a layout without menuIV
            // still binds, leaving the field null.
            binding.menuIV = (AppCompatImageView) ViewBindings.findChildViewById(menuImageHolder, R.id.menuIV);
            return binding;
        }
        // For example, with outletIV absent, id is R.id.outletIV and the message ends in the full
        // resource name of the form <package>:id/outletIV.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
