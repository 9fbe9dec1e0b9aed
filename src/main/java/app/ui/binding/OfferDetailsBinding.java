/*
 * Holds the views of the offer details screen exactly as passed to its constructor. Nothing here
 * looks up views or inflates, so the caller supplies every one. The content is not among them:
 * contentViewStub is kept so the content layout can be inflated in its place later.
 * pinSetupBinding carries a nested binding rather than a view. header and scrollView are second
 * names for appBar and nestedSV.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

/** View binding of fragment_offer_details (header, app bar and the content ViewStub). */
public final class OfferDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final AppCompatImageView closeIV;
    public final View closeIVBG;
    /**
     * After ViewStub.inflate the stub leaves the view hierarchy, so this reference then no longer
     * points at a view on screen. The inflated content is reached through its own binding.
     */
    public final ViewStub contentViewStub;
    public final ConstraintLayout headerPlaceHolderBG;
    public final NestedScrollView nestedSV;
    public final ImageView offerIV;
    public final AppCompatImageView shareIV;
    public final View shareIVBG;
    public final PinSetupBinding pinSetupBinding;
    public final View statusOverlay;
    public final View stickyDiv;
    public final TextView titleLabel;
    public final AppBarLayout header;
    public final NestedScrollView scrollView;

    public OfferDetailsBinding(ConstraintLayout root, AppBarLayout appBar, AppCompatImageView closeIV, View closeIVBG, ViewStub contentViewStub, ConstraintLayout headerPlaceHolderBG, NestedScrollView nestedSV, ImageView offerIV, AppCompatImageView shareIV, View shareIVBG, PinSetupBinding pinSetupBinding, View statusOverlay, View stickyDiv, TextView titleLabel) {
        this.root = root;
        this.appBar = appBar;
        this.closeIV = closeIV;
        this.closeIVBG = closeIVBG;
        this.contentViewStub = contentViewStub;
        this.headerPlaceHolderBG = headerPlaceHolderBG;
        this.nestedSV = nestedSV;
        this.offerIV = offerIV;
        this.shareIV = shareIV;
        this.shareIVBG = shareIVBG;
        this.pinSetupBinding = pinSetupBinding;
        this.statusOverlay = statusOverlay;
        this.stickyDiv = stickyDiv;
        this.titleLabel = titleLabel;
        // Aliases: header is the same AppBarLayout as appBar, and scrollView is the same
        // NestedScrollView as nestedSV.
        this.header = appBar;
        this.scrollView = nestedSV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
