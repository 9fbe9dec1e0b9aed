/*
 * Holds the gallery screen's eighteen constructor arguments, keeping each argument's type. Every
 * one except root is stored under a field name unrelated to its argument, so the constructor is
 * the only guide to what a field holds. getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The gallery screen's views (fragment_gallery), under the field names of DetailBinding's second
 * layout, with their own types.
 */
public final class GalleryBinding {
    public final ConstraintLayout root;
    public final AppBarLayout containerView;
    /**
     * bannerView holds closeIV, iconView holds favIV and badgeView holds shareIV; headerView,
     * dividerView and overlayView hold their plain background Views.
     */
    public final AppCompatImageView bannerView;
    public final View headerView;
    public final AppCompatImageView iconView;
    public final View dividerView;
    /**
     * spacerView is the RecyclerView galleryRV and indicatorView is the Guideline guidelineR, so
     * they carry those types' methods.
     */
    public final RecyclerView spacerView;
    public final Guideline indicatorView;
    public final ConstraintLayout contentLayout;
    /**
     * priceText holds infoTV and nameText holds outletNameTV.
     */
    public final TextView priceText;
    public final TextView nameText;
    public final AppCompatImageView badgeView;
    public final View overlayView;
    /**
     * animationView is a nested ShimmerBinding, and loadingAnimation is the LinearLayout
     * tabHolderLL rather than an animation.
     */
    public final ShimmerBinding animationView;
    public final View chipView;
    public final LinearLayout loadingAnimation;
    /**
     * titleText is the HorizontalScrollView tabsSV and subtitleText is the CollapsingToolbarLayout
     * toolbarLayout; neither is a TextView.
     */
    public final HorizontalScrollView titleText;
    public final CollapsingToolbarLayout subtitleText;

    public GalleryBinding(ConstraintLayout root, AppBarLayout appBar, AppCompatImageView closeIV, View closeIVBG,
            AppCompatImageView favIV, View favIVBG, RecyclerView galleryRV, Guideline guidelineR,
            ConstraintLayout headerHolder, TextView infoTV, TextView outletNameTV, AppCompatImageView shareIV,
            View shareIVBG, ShimmerBinding shimmerLayout, View stickyDiv, LinearLayout tabHolderLL,
            HorizontalScrollView tabsSV, CollapsingToolbarLayout toolbarLayout) {
        this.root = root;
        this.containerView = appBar;
        this.bannerView = closeIV;
        this.headerView = closeIVBG;
        this.iconView = favIV;
        this.dividerView = favIVBG;
        this.spacerView = galleryRV;
        this.indicatorView = guidelineR;
        this.contentLayout = headerHolder;
        this.priceText = infoTV;
        this.nameText = outletNameTV;
        this.badgeView = shareIV;
        this.overlayView = shareIVBG;
        this.animationView = shimmerLayout;
        this.chipView = stickyDiv;
        this.loadingAnimation = tabHolderLL;
        this.titleText = tabsSV;
        this.subtitleText = toolbarLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
