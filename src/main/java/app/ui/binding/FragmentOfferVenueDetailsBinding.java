/*
 * Holds the offer venue details screen's views: the constructor takes twenty-one arguments and
 * stores each once as a final field. Two extra fields repeat earlier ones under other names.
 * loadingLayout is the same SkeletonBinding as shimmerLayout, and venueImage is the same image
 * view as outletIV. getRoot returns the root with its ConstraintLayout type, so callers need no
 * cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

/** View binding of the offer venue details fragment. */
public final class FragmentOfferVenueDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final AppCompatImageView campaignIconIV;
    public final TextView campaignValidityTV;
    public final AppCompatImageView closeIV;
    /**
     * closeIVBG and shareIVBG are plain Views, stored as separate fields from the icons they are
     * named after.
     */
    public final View closeIVBG;
    public final ConstraintLayout contentHolder;
    public final TextView infoTV;
    public final TextView nameTV;
    public final NestedScrollView nestedSV;
    public final TextView offerNameTV;
    public final LinearLayout offersHolderLL;
    public final TextView outOfMarketMsgTV;
    /**
     * outletIV and outletPlaceholderIV are two distinct image views; only outletIV has the alias
     * venueImage.
     */
    public final AppCompatImageView outletIV;
    public final AppCompatImageView outletPlaceholderIV;
    public final AppCompatImageView shareIV;
    public final View shareIVBG;
    /**
     * A nested SkeletonBinding, not a View; its views are read through that object.
     */
    public final SkeletonBinding shimmerLayout;
    public final View statusOverlay;
    public final View stickyDiv;
    public final LinearLayout viewOutletHolder;
    public final SkeletonBinding loadingLayout;
    public final AppCompatImageView venueImage;

    public FragmentOfferVenueDetailsBinding(ConstraintLayout root, AppBarLayout appBar, AppCompatImageView campaignIconIV, TextView campaignValidityTV, AppCompatImageView closeIV, View closeIVBG, ConstraintLayout contentHolder, TextView infoTV, TextView nameTV, NestedScrollView nestedSV, TextView offerNameTV, LinearLayout offersHolderLL, TextView outOfMarketMsgTV, AppCompatImageView outletIV, AppCompatImageView outletPlaceholderIV, AppCompatImageView shareIV, View shareIVBG, SkeletonBinding shimmerLayout, View statusOverlay, View stickyDiv, LinearLayout viewOutletHolder) {
        this.root = root;
        this.appBar = appBar;
        this.campaignIconIV = campaignIconIV;
        this.campaignValidityTV = campaignValidityTV;
        this.closeIV = closeIV;
        this.closeIVBG = closeIVBG;
        this.contentHolder = contentHolder;
        this.infoTV = infoTV;
        this.nameTV = nameTV;
        this.nestedSV = nestedSV;
        this.offerNameTV = offerNameTV;
        this.offersHolderLL = offersHolderLL;
        this.outOfMarketMsgTV = outOfMarketMsgTV;
        this.outletIV = outletIV;
        this.outletPlaceholderIV = outletPlaceholderIV;
        this.shareIV = shareIV;
        this.shareIVBG = shareIVBG;
        this.shimmerLayout = shimmerLayout;
        this.statusOverlay = statusOverlay;
        this.stickyDiv = stickyDiv;
        this.viewOutletHolder = viewOutletHolder;
        // These are assigned from the same parameters as shimmerLayout and outletIV, so each alias
        // pair always holds one object. Passing a different argument changes both names at once.
        this.loadingLayout = shimmerLayout;
        this.venueImage = outletIV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
