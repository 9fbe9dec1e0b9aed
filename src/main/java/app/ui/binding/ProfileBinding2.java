/*
 * Binds one of two layouts into the same twenty-five final fields and also passes seven views to
 * the MenuDetailsBinding superclass. The first constructor gives the superclass null for all seven
 * of its arguments. The second gives it loadingFrame, statsLayout, tabsView, emptyView,
 * overlayView, editIcon and bannerView, which it also keeps in its own fields. Several fields are
 * typed Object, ViewGroup or FrameLayout so that both layouts fit, so callers must know which
 * constructor ran before they cast a field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.widgets.MCVProgressBar;
import com.pelridor.morecravings.widgets.MCVSearchET;

import app.cards.CardBinding;
import databinding.BindingHolder;

/**
 * Holds the views of one of two layouts; each constructor fills the same fields
 * from a different layout.
 */
public final class ProfileBinding2 extends MenuDetailsBinding {
    public final ConstraintLayout rootLayout;

    public final ViewGroup topContainer;

    public final View headerView;

    public final AppCompatImageView editIcon;

    public final View topDivider;

    public final View overlayView;

    /**
     * This field holds a RecyclerView in the first constructor and a BindingHolder in the second.
     */
    public final Object listView;

    public final View bottomDivider;

    public final View bannerView;

    public final TextView pointsText;

    public final AppCompatImageView avatarImage;

    public final ViewGroup chipContainer;

    public final ConstraintLayout cardLayout;

    public final View footerView;

    public final FrameLayout loadingFrame;

    public final ViewGroup actionContainer;

    public final View emptyView;

    public final TextView nameText;

    /**
     * This field holds an MCVProgressBar in the first layout and a CollapsingToolbarLayout in the
     * second. Both are assignable to the FrameLayout type declared here.
     */
    public final FrameLayout progressFrame;

    public final View sepView;

    public final View actionDivider;

    public final ViewGroup tagContainer;

    public final ConstraintLayout statsLayout;

    public final TextView levelText;

    /**
     * This field holds a CardBinding in the first constructor and a HorizontalScrollView in the
     * second.
     */
    public final Object tabsView;

    /**
     * This constructor binds the first layout. Its parameter order differs from the second
     * constructor's, and topContainer comes before rootLayout.
     */
    public ProfileBinding2(FrameLayout topContainer, ConstraintLayout rootLayout,
            View topDivider, View bottomDivider, ConstraintLayout cardLayout,
            AppCompatImageView avatarImage, TextView nameText, ImageView headerView,
            RecyclerView chipContainer, MCVProgressBar tagContainer, AppCompatImageView editIcon,
            CardView actionContainer, MCVSearchET actionDivider, ConstraintLayout statsLayout,
            AppCompatImageView sepView, FrameLayout loadingFrame, TextView pointsText,
            RecyclerView listView, TextView levelText, View bannerView,
            CardBinding tabsView, View footerView, View emptyView,
            View overlayView, MCVProgressBar progressFrame) {
        // The superclass receives null for all seven of its arguments when this layout is used.
        // Read these views from this class's own fields instead.
        super(null, null, null, null, null, null, null);
        this.topContainer = topContainer;
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.cardLayout = cardLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.headerView = headerView;
        this.chipContainer = chipContainer;
        this.tagContainer = tagContainer;
        this.editIcon = editIcon;
        this.actionContainer = actionContainer;
        this.actionDivider = actionDivider;
        this.statsLayout = statsLayout;
        this.sepView = sepView;
        this.loadingFrame = loadingFrame;
        this.pointsText = pointsText;
        this.listView = listView;
        this.levelText = levelText;
        this.bannerView = bannerView;
        this.tabsView = tabsView;
        this.footerView = footerView;
        this.emptyView = emptyView;
        this.overlayView = overlayView;
        this.progressFrame = progressFrame;
    }

    /**
     * This constructor binds the second layout. Here actionDivider is a CoordinatorLayout and
     * loadingFrame is a NestedScrollView.
     */
    public ProfileBinding2(ConstraintLayout rootLayout, AppBarLayout topContainer,
            LinearLayout headerView, AppCompatImageView avatarImage, View topDivider,
            ConstraintLayout cardLayout, CoordinatorLayout actionDivider, TextView nameText,
            TextView pointsText, TextView levelText, LinearLayout chipContainer,
            View bottomDivider, NestedScrollView loadingFrame, TextView sepView,
            ConstraintLayout statsLayout, AppCompatImageView editIcon, View bannerView,
            BindingHolder listView, View footerView, LinearLayout tagContainer,
            HorizontalScrollView tabsView, LinearLayout actionContainer, View emptyView,
            HorizontalScrollView overlayView, CollapsingToolbarLayout progressFrame) {
        // These seven views are also stored in this class's own fields below, so the superclass
        // and this class hold the same references.
        super(loadingFrame, statsLayout, tabsView, emptyView, overlayView, editIcon, bannerView);
        this.rootLayout = rootLayout;
        this.topContainer = topContainer;
        this.headerView = headerView;
        this.avatarImage = avatarImage;
        this.topDivider = topDivider;
        this.cardLayout = cardLayout;
        this.actionDivider = actionDivider;
        this.nameText = nameText;
        this.pointsText = pointsText;
        this.levelText = levelText;
        this.chipContainer = chipContainer;
        this.bottomDivider = bottomDivider;
        this.loadingFrame = loadingFrame;
        this.sepView = sepView;
        this.statsLayout = statsLayout;
        this.editIcon = editIcon;
        this.bannerView = bannerView;
        this.listView = listView;
        this.footerView = footerView;
        this.tagContainer = tagContainer;
        this.tabsView = tabsView;
        this.actionContainer = actionContainer;
        this.emptyView = emptyView;
        this.overlayView = overlayView;
        this.progressFrame = progressFrame;
    }

}
