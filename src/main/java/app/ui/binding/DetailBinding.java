/*
 * Binds one of three different layouts into a single set of seventeen final fields, one
 * constructor per layout. Each constructor assigns all seventeen fields, but the same field can
 * hold unrelated widgets depending on which constructor ran. For example, titleText is a TextView
 * in the first and third constructors and a HorizontalScrollView in the second. The field types
 * are widened to View, ViewGroup or Object so that all three layouts fit, so callers must know
 * which constructor built the instance before they cast a field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.ui.common.silk.ProjSilkContentView;
import com.pelridor.morecravings.widgets.MCVButton;

import layouts.ToolbarBinding;

/**
 * Holds the views of one of three layouts; each constructor fills the same fields
 * from a different layout. The root view itself is not kept.
 */
public final class DetailBinding {
    /**
     * This field is a ConstraintLayout in all three constructors, so it can be used without a
     * cast.
     */
    public final ConstraintLayout contentLayout;

    public final View iconView;

    public final View headerView;

    public final View subtitleText;

    /**
     * This field is a TextView in every constructor and can be read directly. In the third
     * constructor it receives the argument named titleText.
     */
    public final TextView priceText;

    public final View dividerView;

    public final View loadingAnimation;

    public final ViewGroup containerView;

    /**
     * This field is a TextView in every constructor. In the third constructor it receives the
     * argument named subtitleText.
     */
    public final TextView nameText;

    public final View chipView;

    public final View badgeView;

    public final View overlayView;

    public final View titleText;

    public final View spacerView;

    public final View bannerView;

    public final View indicatorView;

    /**
     * This field is typed Object because it is not always a view. It holds a LottieAnimationView
     * in the first constructor, a ShimmerBinding in the second and a ToolbarBinding in the third.
     */
    public final Object animationView;

    /**
     * This first layout is the only one whose containerView is a button. The assignment to a
     * ViewGroup field compiles only because MCVButton is a ViewGroup.
     */
    public DetailBinding(ConstraintLayout rootLayout, View headerView,
            ConstraintLayout contentLayout, View dividerView, View overlayView,
            MCVButton containerView, TextView priceText, ConstraintLayout bannerView,
            TextView nameText, TextView iconView, ProjSilkContentView badgeView,
            TextView chipView, TextView spacerView, TextView indicatorView,
            LottieAnimationView animationView, LottieAnimationView loadingAnimation,
            TextView titleText, TextView subtitleText) {
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
        this.containerView = containerView;
        this.priceText = priceText;
        this.bannerView = bannerView;
        this.nameText = nameText;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.chipView = chipView;
        this.spacerView = spacerView;
        this.indicatorView = indicatorView;
        this.animationView = animationView;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * In this second layout, appBarRoot goes into containerView and bodyRoot into contentLayout.
     * loadingAnimation holds a LinearLayout, and subtitleText holds a CollapsingToolbarLayout.
     */
    public DetailBinding(ConstraintLayout rootLayout, AppBarLayout appBarRoot,
            AppCompatImageView bannerImg, View headerView,
            AppCompatImageView iconImg, View dividerView,
            RecyclerView spacer1View, Guideline guidelineView,
            ConstraintLayout bodyRoot, TextView priceText,
            TextView nameText, AppCompatImageView badgeImg,
            View overlayView, ShimmerBinding animationView,
            View chipView, LinearLayout loadingAnimation,
            HorizontalScrollView titleText, CollapsingToolbarLayout subtitleText) {
        this.containerView = appBarRoot;
        this.bannerView = bannerImg;
        this.headerView = headerView;
        this.iconView = iconImg;
        this.dividerView = dividerView;
        this.spacerView = spacer1View;
        this.indicatorView = guidelineView;
        this.contentLayout = bodyRoot;
        this.priceText = priceText;
        this.nameText = nameText;
        this.badgeView = badgeImg;
        this.overlayView = overlayView;
        this.animationView = animationView;
        this.chipView = chipView;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Parameter names here do not match the fields they fill. For example, the footerLayout
     * argument goes into titleText, separatorLine into subtitleText and shimmerLayout into
     * spacerView. Map parameters to fields by the assignments below, not by their names.
     */
    public DetailBinding(ConstraintLayout rootLayout, AppBarLayout appBarRoot,
            ConstraintLayout innerRoot, View separatorView, TextView titleText,
            AppCompatImageView avatarImg, ConstraintLayout footerRoot,
            TextView subtitleText, Guideline guidelineView, ConstraintLayout teaserRoot,
            ConstraintLayout contentRoot, NestedScrollView productContainer,
            ToolbarBinding errorLayout, View dividerView,
            CollapsingToolbarLayout separatorLine, ImageView emptyLayout,
            TextView footerLayout, RecyclerView shimmerLayout) {
        this.containerView = appBarRoot;
        this.contentLayout = innerRoot;
        this.headerView = separatorView;
        this.priceText = titleText;
        this.bannerView = avatarImg;
        this.iconView = footerRoot;
        this.nameText = subtitleText;
        this.indicatorView = guidelineView;
        this.badgeView = teaserRoot;
        this.overlayView = contentRoot;
        this.chipView = productContainer;
        this.animationView = errorLayout;
        this.dividerView = dividerView;
        this.subtitleText = separatorLine;
        this.loadingAnimation = emptyLayout;
        this.titleText = footerLayout;
        this.spacerView = shimmerLayout;
    }

}
