/*
 * Holds eighteen views of one layout in final fields. The constructor takes nineteen arguments,
 * and the first, contentLayout, is not stored. Every other argument goes into the field of the
 * same name without checks, in the same order the fields are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.widgets.MCVButton;

/**
 * Holds the views of an inflated layout; the root view itself is not kept.
 */
public final class ProductListBinding {

    public final AppBarLayout appBar;

    public final ConstraintLayout headerLayout;

    public final View progressView;

    public final AppCompatImageView backIcon;

    public final View overlay;

    public final ConstraintLayout footerLayout;

    public final RecyclerView itemList;

    public final TextView titleText;

    public final ConstraintLayout emptyLayout;

    public final ConstraintLayout listLayout;

    public final View divider;

    public final NestedScrollView scrollView;

    public final AppCompatImageView closeIcon;

    public final MCVButton actionButton;

    /**
     * This field is a nested binding rather than a view. The shimmer itself is reached through
     * shimmerLayout.shimmerView, and its root through getRoot().
     */
    public final ShimmerBinding shimmerLayout;

    public final View separator;

    public final ImageView logoImage;

    public final TextView subtitleText;

    /**
     * The contentLayout argument is accepted here but is not assigned to any field.
     */
    public ProductListBinding(ConstraintLayout contentLayout,
                              AppBarLayout appBar,
                              ConstraintLayout headerLayout,
                              View progressView,
                              AppCompatImageView backIcon,
                              View overlay,
                              ConstraintLayout footerLayout,
                              RecyclerView itemList,
                              TextView titleText,
                              ConstraintLayout emptyLayout,
                              ConstraintLayout listLayout,
                              View divider,
                              NestedScrollView scrollView,
                              AppCompatImageView closeIcon,
                              MCVButton actionButton,
                              ShimmerBinding shimmerLayout,
                              View separator,
                              ImageView logoImage,
                              TextView subtitleText) {
        // Every assignment stores its argument unchanged, so a null argument leaves its field
        // null.
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.progressView = progressView;
        this.backIcon = backIcon;
        this.overlay = overlay;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.emptyLayout = emptyLayout;
        this.listLayout = listLayout;
        this.divider = divider;
        this.scrollView = scrollView;
        this.closeIcon = closeIcon;
        this.actionButton = actionButton;
        this.shimmerLayout = shimmerLayout;
        this.separator = separator;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
    }
}
