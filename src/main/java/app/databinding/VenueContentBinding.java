/*
 * Takes the layout's views once, hands them all to ProductScreenBinding and keeps many of them
 * again in fields of its own, so one view can be reached under the parent's name and under the
 * name set here. Every field stores the same object passed to the super call, so a parent field
 * and a field here that name one view stay in step. Several fields differ from their argument's
 * name: coordinatorLayout becomes bodyFrame, bookButton becomes bookNowButton and welcomeTV
 * becomes taglineText.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.ProductScreenBinding;
import app.ui.binding.SkeletonPairBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.customviews.UserActionView;
import com.pelridor.morecravings.ui.common.silk.ProjSilkContentView;
import com.pelridor.morecravings.widgets.IndefinitePagerIndicator;
import com.pelridor.morecravings.widgets.MCVButton;

/**
 * The venue overview content (the layout its content ViewStub inflates): ProductScreenBinding
 * with its views also under the names the venue overview fragment reads (the layout's ids).
 * ProductScreenBinding's readers take footerFrame for the offers (offersHolder), menuHolder
 * (headerFrame) for the menus, priceText for the venue's name and reviewsRow for the opening-hours
 * rows (timingHolderLL).
 */
public final class VenueContentBinding extends ProductScreenBinding {
    /** The image pager (imagesVP), under the name the gallery click reads. */
    public ViewPager2 getGalleryPager() { return imagePager; }
    /**
     * Gives the Apple Pay icon a field under its own name, since arrowIcon in this class names a
     * different view.
     */
    public final AppCompatImageView applePayIV;
    /** The read-more arrow (readMoreIV); hides ProductScreenBinding.arrowIcon, which is the Apple Pay icon. */
    public final AppCompatImageView arrowIcon;
    public final CoordinatorLayout bodyFrame;
    public final MCVButton bookNowButton;
    public final FrameLayout bookNowHolder;
    public final ConstraintLayout bookingPolicyHolder;
    public final TextView bookingPolicyText;
    /** The scroll content (scrollContentHolder), whose height the scroll depth is measured against. */
    public final ConstraintLayout bookingSpacer;
    public final AppCompatImageView cashIV;
    public final AppCompatImageView creditCardIV;
    public final TextView descriptionText;
    public final TextView locationText;
    public final FragmentContainerView mapFragmentContainerView;
    /**
     * mapInfoView is the userActionView argument, the same view the parent receives just before
     * venueInfoChipLL.
     */
    public final UserActionView mapInfoView;
    public final View mapOverlayView;
    public final AppCompatImageView markerIV;
    /** The read-more toggle (readMoreHolder). */
    public final LinearLayout menuButton;
    /**
     * menuItemsContainer is timingHolderLL, the row holder that the class comment lists under
     * reviewsRow, so both names reach one LinearLayout.
     */
    public final LinearLayout menuItemsContainer;
    public final FrameLayout menuSectionHolder;
    public final ConstraintLayout openingTimingHolder;
    public final ConstraintLayout paymentMethodHolder;
    public final ProjSilkContentView projSilkActionView;
    public final TextView readMoreText;
    public final AppCompatImageView samsungPayIV;
    public final SkeletonPairBinding skeletonPair;
    public final View stickyDiv;
    public final TextView taglineText;
    public final LinearLayout termsLayout;
    public final LinearLayout venueInfoChipLL;
    public final TextView venueNameText;

    public VenueContentBinding(AppBarLayout appBar, AppCompatImageView applePayIV, MCVButton bookButton,
            FrameLayout bookNowHolder, AppCompatImageView cashIV, CoordinatorLayout coordinatorLayout,
            AppCompatImageView creditCardIV, ViewPager2 imagesVP, TextView infoTV, TextView locationTV,
            FragmentContainerView mapFragmentContainerView, View mapOverlayView, ShapeableImageView mapPreviewIV,
            View mapPreviewIVBG, AppCompatImageView markerIV, FrameLayout menuHolder, NestedScrollView nestedSV,
            ConstraintLayout offerMainContainer, FrameLayout offersHolder, SkeletonPairBinding skeletonPair,
            ConstraintLayout openingTimingHolder, TextView outletNameTV, ConstraintLayout outletPoliciesHolder,
            IndefinitePagerIndicator pagerIndicator, ConstraintLayout paymentMethodHolder, TextView policiesContentTV,
            LinearLayout policyButtonLL, ProjSilkContentView projSilkActionView, LinearLayout readMoreHolder,
            AppCompatImageView readMoreIV, TextView readMoreTV, AppCompatImageView samsungPayIV,
            ConstraintLayout scrollContentHolder, View stickyDiv, LinearLayout timingHolderLL,
            UserActionView userActionView, LinearLayout venueInfoChipLL, TextView welcomeTV) {
        // Three pairs of arguments trade places on the way to the parent: menuHolder with
        // offersHolder, outletNameTV with policiesContentTV, and readMoreHolder with
        // timingHolderLL. Each pair shares a type, so the compiler cannot catch a change to these
        // slots; the binding is fixed by position alone.
        super(appBar, applePayIV, bookButton, bookNowHolder, cashIV, coordinatorLayout, creditCardIV, imagesVP,
                infoTV, locationTV, mapFragmentContainerView, mapOverlayView, mapPreviewIV, mapPreviewIVBG, markerIV,
                offersHolder, nestedSV, offerMainContainer, menuHolder, skeletonPair, openingTimingHolder,
                policiesContentTV, outletPoliciesHolder, pagerIndicator, paymentMethodHolder, outletNameTV,
                policyButtonLL, projSilkActionView, timingHolderLL, readMoreIV, readMoreTV, samsungPayIV,
                scrollContentHolder, stickyDiv, readMoreHolder, userActionView, venueInfoChipLL, welcomeTV);
        // Each assignment stores the same object the parent received, so a field here and the
        // parent's field for that view refer to one view.
        this.applePayIV = applePayIV;
        // Java picks fields by static type, so a reference typed as ProductScreenBinding reads the
        // parent's arrowIcon, while one typed as this class reads readMoreIV.
        this.arrowIcon = readMoreIV;
        this.bodyFrame = coordinatorLayout;
        this.bookNowButton = bookButton;
        this.bookNowHolder = bookNowHolder;
        this.bookingPolicyHolder = outletPoliciesHolder;
        this.bookingPolicyText = policiesContentTV;
        this.bookingSpacer = scrollContentHolder;
        this.cashIV = cashIV;
        this.creditCardIV = creditCardIV;
        this.descriptionText = infoTV;
        this.locationText = locationTV;
        this.mapFragmentContainerView = mapFragmentContainerView;
        this.mapInfoView = userActionView;
        this.mapOverlayView = mapOverlayView;
        this.markerIV = markerIV;
        this.menuButton = readMoreHolder;
        this.menuItemsContainer = timingHolderLL;
        this.menuSectionHolder = menuHolder;
        this.openingTimingHolder = openingTimingHolder;
        this.paymentMethodHolder = paymentMethodHolder;
        this.projSilkActionView = projSilkActionView;
        this.readMoreText = readMoreTV;
        this.samsungPayIV = samsungPayIV;
        this.skeletonPair = skeletonPair;
        this.stickyDiv = stickyDiv;
        this.taglineText = welcomeTV;
        this.termsLayout = policyButtonLL;
        this.venueInfoChipLL = venueInfoChipLL;
        // outletNameTV is also what the parent reads as priceText, so text set through either name
        // shows in the same view.
        this.venueNameText = outletNameTV;
    }
}
