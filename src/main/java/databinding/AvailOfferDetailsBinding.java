/*
 * Holds the views of the fragment_avail_offer_details layout. inflate creates the layout and
 * passes its root to bind, which checks seventeen views in a fixed order and builds the binding
 * only if all are found; unlike the outlet details binding there is no optional view, so every
 * field is final and bind fills each with a found view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVButton;

public class AvailOfferDetailsBinding {
    /**
     * Root of the layout, returned by getRoot.
     */
    public final ConstraintLayout rootView;

    public final AppBarLayout appBar;
    public final AppCompatImageView closeIV;
    public final View statusOverlay;
    public final View stickyDiv;
    public final TextView nameTV;
    public final NestedScrollView contentView;
    public final AppCompatImageView outletIV;
    public final AppCompatImageView outletPlaceholderIV;
    public final AppCompatImageView offerIV;
    public final TextView offerNameTV;
    public final TextView offerTitleTV;
    public final TextView validityTV;
    public final TextView outOfMarketMsgTV;
    public final TextView infoTV;
    public final AppCompatImageView termsIV;
    public final TextView termsTV;
    /**
     * Must be an MCVButton in the layout, since bind casts it without checking.
     */
    public final MCVButton redeemButton;

    /**
     * Fields are assigned in parameter order; the constructor does no null checks of its own, so
     * callers other than bind can pass null.
     */
    public AvailOfferDetailsBinding(ConstraintLayout rootView, AppBarLayout appBar, AppCompatImageView closeIV, View statusOverlay, View stickyDiv, TextView nameTV, NestedScrollView contentView, AppCompatImageView outletIV, AppCompatImageView outletPlaceholderIV, AppCompatImageView offerIV, TextView offerNameTV, TextView offerTitleTV, TextView validityTV, TextView outOfMarketMsgTV, TextView infoTV, AppCompatImageView termsIV, TextView termsTV, MCVButton redeemButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.closeIV = closeIV;
        this.statusOverlay = statusOverlay;
        this.stickyDiv = stickyDiv;
        this.nameTV = nameTV;
        this.contentView = contentView;
        this.outletIV = outletIV;
        this.outletPlaceholderIV = outletPlaceholderIV;
        this.offerIV = offerIV;
        this.offerNameTV = offerNameTV;
        this.offerTitleTV = offerTitleTV;
        this.validityTV = validityTV;
        this.outOfMarketMsgTV = outOfMarketMsgTV;
        this.infoTV = infoTV;
        this.termsIV = termsIV;
        this.termsTV = termsTV;
        this.redeemButton = redeemButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AvailOfferDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AvailOfferDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to inflate; the root is attached by hand afterwards so
        // bind still receives the root and not the parent.
        View root = inflater.inflate(R.layout.fragment_avail_offer_details, parent, false);
        if (attachToParent) {
            // Throws if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static AvailOfferDetailsBinding bind(View rootView) {
        // Updated before every lookup, so at the throw it holds the id of the first view not
        // found.
        int id;
        // The labelled block works like a chain of nested ifs: any break skips to the throw, and
        // the return at its end leaves the method directly.
        missingId: {
            // The id is app_bar, unlike the field name, so a missing app bar is reported with the
            // entry name app_bar.
            id = R.id.app_bar;
            // A cast follows each lookup; a view of the wrong class throws ClassCastException here
            // instead of reaching the missing-view message.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.closeIV;
            AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIV == null) {
                break missingId;
            }
            id = R.id.statusOverlay;
            View statusOverlay = ViewBindings.findChildViewById(rootView, id);
            if (statusOverlay == null) {
                break missingId;
            }
            id = R.id.stickyDiv;
            View stickyDiv = ViewBindings.findChildViewById(rootView, id);
            if (stickyDiv == null) {
                break missingId;
            }
            id = R.id.nameTV;
            TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTV == null) {
                break missingId;
            }
            id = R.id.contentView;
            // With contentView absent but the five views before it found, the method reports
            // contentView and none of the later views is looked up.
            NestedScrollView contentView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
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
            id = R.id.offerIV;
            AppCompatImageView offerIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (offerIV == null) {
                break missingId;
            }
            id = R.id.offerNameTV;
            TextView offerNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (offerNameTV == null) {
                break missingId;
            }
            id = R.id.offerTitleTV;
            TextView offerTitleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (offerTitleTV == null) {
                break missingId;
            }
            id = R.id.validityTV;
            TextView validityTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (validityTV == null) {
                break missingId;
            }
            id = R.id.outOfMarketMsgTV;
            TextView outOfMarketMsgTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outOfMarketMsgTV == null) {
                break missingId;
            }
            id = R.id.infoTV;
            TextView infoTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoTV == null) {
                break missingId;
            }
            id = R.id.termsIV;
            AppCompatImageView termsIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (termsIV == null) {
                break missingId;
            }
            id = R.id.termsTV;
            TextView termsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (termsTV == null) {
                break missingId;
            }
            id = R.id.redeemButton;
            // The last required view; once it is found the binding is built.
            MCVButton redeemButton = (MCVButton) ViewBindings.findChildViewById(rootView, id);
            if (redeemButton == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout without a check, so a layout with another root
            // type throws ClassCastException here.
            return new AvailOfferDetailsBinding((ConstraintLayout) rootView, appBar, closeIV, statusOverlay, stickyDiv, nameTV, contentView, outletIV, outletPlaceholderIV, offerIV, offerNameTV, offerTitleTV, validityTV, outOfMarketMsgTV, infoTV, termsIV, termsTV, redeemButton);
        }
        // getResourceName gives the package:type/entry form, e.g. <package>:id/termsTV when
        // termsTV is missing; it throws Resources.NotFoundException for an id it cannot resolve.
        String name = rootView.getResources().getResourceName(id);
        // The NullPointerException reaches the caller, so inflate fails the same way when a view
        // is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
