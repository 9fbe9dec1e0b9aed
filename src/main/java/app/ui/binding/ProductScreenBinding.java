/*
 * Binds a product screen built around a coordinator layout, an app bar, an image pager with a page
 * indicator, nested scroll content and a bottom frame. It also holds a nested SkeletonPairBinding
 * for placeholder content. The single constructor stores each argument once under its own name. It
 * stores three of them a second time under alias names read by the menu and map code. Unlike the
 * other bindings here, the class is not final and can be subclassed, though every field is final
 * and set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.customviews.UserActionView;
import com.pelridor.morecravings.ui.common.silk.ProjSilkContentView;
import com.pelridor.morecravings.widgets.IndefinitePagerIndicator;
import com.pelridor.morecravings.widgets.MCVButton;

public class ProductScreenBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final MCVButton actionButton;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View overlay;

  /**
   * Also exposed as mapPlaceholderImage, so changing what this field receives also changes what
   * the map code sees.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * Also exposed as mapPlaceholderView; both names must keep referring to one view.
   */
  @NonNull
  public final View scrim;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout footerFrame;

  /** The same views under the names the menu and map code reads: menuHolder (headerFrame),
   * mapPlaceholderImage (coverImage) and mapPlaceholderView (scrim). */
  public final FrameLayout menuHolder;
  public final ShapeableImageView mapPlaceholderImage;
  public final View mapPlaceholderView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  /**
   * Also exposed as menuHolder; the constructor assigns both from the same headerFrame argument.
   */
  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final SkeletonPairBinding contentBinding;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout pagerLayout;

  @NonNull
  public final IndefinitePagerIndicator pageIndicator;

  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ProjSilkContentView silkContent;

  @NonNull
  public final LinearLayout reviewsRow;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final View spacer;

  @NonNull
  public final LinearLayout optionsRow;

  @NonNull
  public final UserActionView userActions;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow field declaration order. Many parameters share a type, such as the image
   * views, text views and constraint layouts. A swapped argument still compiles and silently binds
   * the wrong view.
   */
  public ProductScreenBinding(@NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView arrowIcon, @NonNull MCVButton actionButton,
      @NonNull FrameLayout bottomFrame, @NonNull AppCompatImageView backIcon,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView favoriteIcon,
      @NonNull ViewPager2 imagePager, @NonNull TextView countText, @NonNull TextView labelText,
      @NonNull FragmentContainerView fragmentContainer, @NonNull View overlay,
      @NonNull ShapeableImageView coverImage, @NonNull View scrim,
      @NonNull AppCompatImageView closeIcon, @NonNull FrameLayout footerFrame,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout bannerLayout,
      @NonNull FrameLayout headerFrame, @NonNull SkeletonPairBinding contentBinding,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView footerText,
      @NonNull ConstraintLayout pagerLayout, @NonNull IndefinitePagerIndicator pageIndicator,
      @NonNull ConstraintLayout promoLayout, @NonNull TextView priceText,
      @NonNull LinearLayout actionRow, @NonNull ProjSilkContentView silkContent,
      @NonNull LinearLayout reviewsRow, @NonNull AppCompatImageView menuIcon,
      @NonNull TextView subtitleText, @NonNull AppCompatImageView shareIcon,
      @NonNull ConstraintLayout detailsLayout, @NonNull View spacer,
      @NonNull LinearLayout optionsRow, @NonNull UserActionView userActions,
      @NonNull LinearLayout footerRow, @NonNull TextView titleText) {
    this.appBar = appBar;
    this.arrowIcon = arrowIcon;
    this.actionButton = actionButton;
    this.bottomFrame = bottomFrame;
    this.backIcon = backIcon;
    this.coordinator = coordinator;
    this.favoriteIcon = favoriteIcon;
    this.imagePager = imagePager;
    this.countText = countText;
    this.labelText = labelText;
    this.fragmentContainer = fragmentContainer;
    this.overlay = overlay;
    this.coverImage = coverImage;
    this.scrim = scrim;
    this.closeIcon = closeIcon;
    this.footerFrame = footerFrame;
    // The alias assignments copy the parameters, not the fields, so they do not depend on the
    // order of the surrounding assignment lines.
    this.menuHolder = headerFrame;
    this.mapPlaceholderImage = coverImage;
    this.mapPlaceholderView = scrim;
    this.scrollView = scrollView;
    this.bannerLayout = bannerLayout;
    this.headerFrame = headerFrame;
    this.contentBinding = contentBinding;
    this.infoLayout = infoLayout;
    this.footerText = footerText;
    this.pagerLayout = pagerLayout;
    this.pageIndicator = pageIndicator;
    this.promoLayout = promoLayout;
    this.priceText = priceText;
    this.actionRow = actionRow;
    this.silkContent = silkContent;
    this.reviewsRow = reviewsRow;
    this.menuIcon = menuIcon;
    this.subtitleText = subtitleText;
    this.shareIcon = shareIcon;
    this.detailsLayout = detailsLayout;
    this.spacer = spacer;
    this.optionsRow = optionsRow;
    this.userActions = userActions;
    this.footerRow = footerRow;
    this.titleText = titleText;
  }

}
