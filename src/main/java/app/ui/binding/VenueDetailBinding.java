/*
 * Binds a venue detail screen with an app bar, two buttons, a coordinator with nested scroll
 * content, a map fragment with a preview image, several VenueAboutView sections, a view stub and
 * user action controls. The single constructor stores forty-five views in fields named for one set
 * of roles. The getters at the end expose the same objects under the layout-id names that the
 * overview screen reads. A getter and the field it returns often have unrelated names, so any
 * change must follow the pairing rather than the names.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.customviews.UserActionView;
import com.pelridor.morecravings.customviews.VenueAboutView;
import com.pelridor.morecravings.ui.common.silk.ProjSilkContentView;
import com.pelridor.morecravings.widgets.MCVButton;

public final class VenueDetailBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MCVButton bookButton;

  @NonNull
  public final MCVButton callButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout reviewLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  @NonNull
  public final View errorDivider;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final VenueAboutView aboutView;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final TextView bookmarkText;

  @NonNull
  public final LinearLayout addressRow;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final VenueAboutView galleryView;

  @NonNull
  public final VenueAboutView menuView;

  @NonNull
  public final AppCompatImageView heroIcon;

  @NonNull
  public final View heroOverlay;

  @NonNull
  public final LinearLayout errorRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final View mapDivider;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final View photoOverlay;

  @NonNull
  public final AppCompatImageView mapIcon;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView openingText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final VenueAboutView parkingView;

  @NonNull
  public final VenueAboutView wifiView;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final ProjSilkContentView silkContent;

  @NonNull
  public final LinearLayout hoursRow;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final AppCompatImageView wifiIcon;

  @NonNull
  public final View reviewDivider;

  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout tagsRow;

  @NonNull
  public final UserActionView userActions;

  /**
   * The getters below return the fields in this parameter order, starting at callButton. With this
   * many parameters of the same type, such as TextView, AppCompatImageView and VenueAboutView, a
   * wrong position still compiles. The parameter order must therefore stay in step with the
   * caller.
   */
  public VenueDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MCVButton bookButton, @NonNull MCVButton callButton,
      @NonNull View bottomDivider, @NonNull ConstraintLayout reviewLayout,
      @NonNull TextView addressText, @NonNull AppCompatImageView bookmarkIcon,
      @NonNull View errorDivider, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull VenueAboutView aboutView, @NonNull AppCompatImageView chevronIcon,
      @NonNull TextView bookmarkText, @NonNull LinearLayout addressRow,
      @NonNull TextView hoursText, @NonNull VenueAboutView galleryView,
      @NonNull VenueAboutView menuView, @NonNull AppCompatImageView heroIcon,
      @NonNull View heroOverlay, @NonNull LinearLayout errorRow, @NonNull TextView nameText,
      @NonNull TextView distanceText, @NonNull FragmentContainerView mapFragment,
      @NonNull View mapDivider, @NonNull ShapeableImageView photoImage,
      @NonNull View photoOverlay, @NonNull AppCompatImageView mapIcon,
      @NonNull NestedScrollView contentScroll, @NonNull FrameLayout contentFrame,
      @NonNull TextView openingText, @NonNull TextView phoneText,
      @NonNull VenueAboutView parkingView, @NonNull VenueAboutView wifiView,
      @NonNull AppCompatImageView phoneIcon, @NonNull ProjSilkContentView silkContent,
      @NonNull LinearLayout hoursRow, @NonNull AppCompatImageView shareIcon,
      @NonNull TextView ratingText, @NonNull ConstraintLayout summaryLayout,
      @NonNull AppCompatImageView wifiIcon, @NonNull View reviewDivider,
      @NonNull ViewStub stubView, @NonNull FrameLayout errorFrame, @NonNull View topDivider,
      @NonNull LinearLayout tagsRow, @NonNull UserActionView userActions) {
    this.appBar = appBar;
    this.bookButton = bookButton;
    this.callButton = callButton;
    this.bottomDivider = bottomDivider;
    this.reviewLayout = reviewLayout;
    this.addressText = addressText;
    this.bookmarkIcon = bookmarkIcon;
    this.errorDivider = errorDivider;
    this.rootCoordinator = rootCoordinator;
    this.aboutView = aboutView;
    this.chevronIcon = chevronIcon;
    this.bookmarkText = bookmarkText;
    this.addressRow = addressRow;
    this.hoursText = hoursText;
    this.galleryView = galleryView;
    this.menuView = menuView;
    this.heroIcon = heroIcon;
    this.heroOverlay = heroOverlay;
    this.errorRow = errorRow;
    this.nameText = nameText;
    this.distanceText = distanceText;
    this.mapFragment = mapFragment;
    this.mapDivider = mapDivider;
    this.photoImage = photoImage;
    this.photoOverlay = photoOverlay;
    this.mapIcon = mapIcon;
    this.contentScroll = contentScroll;
    this.contentFrame = contentFrame;
    this.openingText = openingText;
    this.phoneText = phoneText;
    this.parkingView = parkingView;
    this.wifiView = wifiView;
    this.phoneIcon = phoneIcon;
    this.silkContent = silkContent;
    this.hoursRow = hoursRow;
    this.shareIcon = shareIcon;
    this.ratingText = ratingText;
    this.summaryLayout = summaryLayout;
    this.wifiIcon = wifiIcon;
    this.reviewDivider = reviewDivider;
    this.stubView = stubView;
    this.errorFrame = errorFrame;
    this.topDivider = topDivider;
    this.tagsRow = tagsRow;
    this.userActions = userActions;
  }

  // The overview screen reads the views by their layout ids.
  public MCVButton getBookButton2() { return callButton; }
  /**
   * getBookButton2 above returns callButton, not bookButton; appBar and bookButton have no getter
   * and are reached only through their fields. The booking background is the bottomDivider view.
   */
  public View getBookNowBG() { return bottomDivider; }
  /**
   * The booking button holder is the reviewLayout field.
   */
  public ConstraintLayout getBookNowButtonHolder() { return reviewLayout; }
  /**
   * The caption text is held in addressText, and the close icon and its background are held in
   * bookmarkIcon and errorDivider.
   */
  public TextView getCaptionTV() { return addressText; }
  public AppCompatImageView getCloseIV() { return bookmarkIcon; }
  public View getCloseIVBG() { return errorDivider; }
  /**
   * Returns rootCoordinator, the coordinator passed as an argument, not the root ConstraintLayout
   * the constructor also receives.
   */
  public CoordinatorLayout getCoordinatorLayout() { return rootCoordinator; }
  /**
   * The cuisine section maps to aboutView for the about view, chevronIcon for the icon and
   * bookmarkText for the text.
   */
  public VenueAboutView getCuisineAboutView() { return aboutView; }
  public AppCompatImageView getCuisineIV() { return chevronIcon; }
  public TextView getCuisinesTV() { return bookmarkText; }
  /**
   * The distance holder and its text come from addressRow and hoursText.
   */
  public LinearLayout getDistanceHolder() { return addressRow; }
  public TextView getDistanceTV() { return hoursText; }
  /**
   * getDressCodeAboutView and getExperienceAboutView return galleryView and menuView respectively.
   */
  public VenueAboutView getDressCodeAboutView() { return galleryView; }
  public VenueAboutView getExperienceAboutView() { return menuView; }
  /**
   * The favourite icon and its background are heroIcon and heroOverlay.
   */
  public AppCompatImageView getFavIV() { return heroIcon; }
  public View getFavIVBG() { return heroOverlay; }
  /**
   * errorRow is the featured-in holder, while nameText and distanceText serve as the info and
   * location texts.
   */
  public LinearLayout getFeaturedInHolder() { return errorRow; }
  public TextView getInfoTV() { return nameText; }
  public TextView getLocationTV() { return distanceText; }
  /**
   * The map block consists of the fragment container, the overlay in mapDivider, the preview image
   * in photoImage with its background in photoOverlay, and the marker in mapIcon.
   */
  public FragmentContainerView getMapFragmentContainerView() { return mapFragment; }
  public View getMapOverlayView() { return mapDivider; }
  public ShapeableImageView getMapPreviewIV() { return photoImage; }
  public View getMapPreviewIVBG() { return photoOverlay; }
  public AppCompatImageView getMarkerIV() { return mapIcon; }
  /**
   * The nested scroll view and the offer holder are contentScroll and contentFrame.
   */
  public NestedScrollView getNestedSV() { return contentScroll; }
  public FrameLayout getOfferHolder() { return contentFrame; }
  /**
   * openingText backs the open-info text and phoneText backs the outlet name.
   */
  public TextView getOpenInfoTV() { return openingText; }
  public TextView getOutletNameTV() { return phoneText; }
  /**
   * The periods and price-range sections are parkingView and wifiView. getPriceRangeTV returns an
   * AppCompatImageView, phoneIcon, not a TextView.
   */
  public VenueAboutView getPeriodsAboutView() { return parkingView; }
  public VenueAboutView getPriceRangeAboutView() { return wifiView; }
  public AppCompatImageView getPriceRangeTV() { return phoneIcon; }
  public ProjSilkContentView getProjSilkActionView() { return silkContent; }
  /**
   * The read-more row is made of hoursRow as holder, shareIcon as icon and ratingText as text.
   */
  public LinearLayout getReadMoreHolder() { return hoursRow; }
  public AppCompatImageView getReadMoreIV() { return shareIcon; }
  public TextView getReadMoreTV() { return ratingText; }
  /**
   * summaryLayout holds the scroll content, and the share icon and its background are wifiIcon and
   * reviewDivider.
   */
  public ConstraintLayout getScrollContentHolder() { return summaryLayout; }
  public AppCompatImageView getShareIV() { return wifiIcon; }
  public View getShareIVBG() { return reviewDivider; }
  /**
   * A ViewStub removes itself from its parent when inflated, so after inflation this reference
   * still points at the stub, not at the inflated layout.
   */
  public ViewStub getShimmerLayoutViewStub() { return stubView; }
  /**
   * errorFrame serves as the similar-outlets holder and topDivider as the sticky divider.
   */
  public FrameLayout getSimilarOutletsHolder() { return errorFrame; }
  public View getStickyDiv() { return topDivider; }
  /**
   * The tags row and the user actions close the list, matching the last two constructor
   * parameters.
   */
  public LinearLayout getTagsHolder() { return tagsRow; }
  public UserActionView getUserActionView() { return userActions; }
}
