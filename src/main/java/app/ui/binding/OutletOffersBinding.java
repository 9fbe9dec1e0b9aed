/*
 * Inflates fragment_outlet_offers or binds an already inflated root, looks up every view the
 * screen uses, and stores each once. bind runs the lookups in a fixed order through find, so the
 * first missing id throws a NullPointerException naming that id and the rest are skipped. The
 * skeleton include is found by its id and handed to OfferSkeletonBinding.bind, which checks its
 * own inner shimmer the same way. The class does not implement ViewBinding, though its getRoot has
 * the same shape.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.R;

/** View binding of fragment_outlet_offers: the views the code reads, looked up by id. */
public class OutletOffersBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final AppCompatImageView closeIV;
    public final FrameLayout currentOfferHolder;
    public final AppCompatImageView favIV;
    public final TextView infoTV;
    public final FrameLayout instantVoucherHolder;
    public final View offerHolder;
    public final TextView outletNameTV;
    public final AppCompatImageView shareIV;
    public final OfferSkeletonBinding skeleton;
    public final View stickyDiv;
    public final FrameLayout upcomingEventsHolder;
    public final View voucherHolder;
    public final View voucherHtView;

    public OutletOffersBinding(ConstraintLayout root, AppBarLayout appBar, AppCompatImageView closeIV, FrameLayout currentOfferHolder, AppCompatImageView favIV, TextView infoTV, FrameLayout instantVoucherHolder, View offerHolder, TextView outletNameTV, AppCompatImageView shareIV, OfferSkeletonBinding skeleton, View stickyDiv, FrameLayout upcomingEventsHolder, View voucherHolder, View voucherHtView) {
        this.root = root;
        this.appBar = appBar;
        this.closeIV = closeIV;
        this.currentOfferHolder = currentOfferHolder;
        this.favIV = favIV;
        this.infoTV = infoTV;
        this.instantVoucherHolder = instantVoucherHolder;
        this.offerHolder = offerHolder;
        this.outletNameTV = outletNameTV;
        this.shareIV = shareIV;
        this.skeleton = skeleton;
        this.stickyDiv = stickyDiv;
        this.upcomingEventsHolder = upcomingEventsHolder;
        this.voucherHolder = voucherHolder;
        this.voucherHtView = voucherHtView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and attach false, so the attach branch and its parent.addView never
     * run on a null parent.
     */
    public static OutletOffersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OutletOffersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the layout's own root, which
        // bind needs as its lookup root. When asked, attaching is done afterwards by hand.
        View root = inflater.inflate(R.layout.fragment_outlet_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static OutletOffersBinding bind(View rootView) {
        // The resource id here is app_bar while the field is appBar; lookups go by resource id,
        // not by field name.
        AppBarLayout appBar = (AppBarLayout) find(rootView, R.id.app_bar);
        AppCompatImageView closeIV = (AppCompatImageView) find(rootView, R.id.closeIV);
        FrameLayout currentOfferHolder = (FrameLayout) find(rootView, R.id.currentOfferHolder);
        AppCompatImageView favIV = (AppCompatImageView) find(rootView, R.id.favIV);
        TextView infoTV = (TextView) find(rootView, R.id.infoTV);
        FrameLayout instantVoucherHolder = (FrameLayout) find(rootView, R.id.instantVoucherHolder);
        View offerHolder = (View) find(rootView, R.id.offerHolder);
        TextView outletNameTV = (TextView) find(rootView, R.id.outletNameTV);
        AppCompatImageView shareIV = (AppCompatImageView) find(rootView, R.id.shareIV);
        // Only the include's root is found here. A missing secondaryShimmer inside it throws from
        // OfferSkeletonBinding's own find.
        View skeletonView = find(rootView, R.id.skeleton);
        OfferSkeletonBinding skeleton = OfferSkeletonBinding.bind(skeletonView);
        View stickyDiv = (View) find(rootView, R.id.stickyDiv);
        FrameLayout upcomingEventsHolder = (FrameLayout) find(rootView, R.id.upcomingEventsHolder);
        View voucherHolder = (View) find(rootView, R.id.voucherHolder);
        View voucherHtView = (View) find(rootView, R.id.voucherHtView);
        // The root cast throws ClassCastException if bind is given a root that is not a
        // ConstraintLayout.
        return new OutletOffersBinding((ConstraintLayout) rootView, appBar, closeIV, currentOfferHolder, favIV, infoTV, instantVoucherHolder, offerHolder, outletNameTV, shareIV, skeleton, stickyDiv, upcomingEventsHolder, voucherHolder, voucherHtView);
    }

    private static View find(View parent, int id) {
        // findChildViewById searches only the views below parent, not parent itself, so an id set
        // on the root view is not found here.
        View view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
