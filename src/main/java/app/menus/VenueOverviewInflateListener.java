/*
 * Binds the layout that a ViewStub inflates on the venue overview screen to its fragment.
 * onInflate looks up 49 view ids in alphabetical order, each lookup nested inside the previous
 * one's success, while i2 holds the id being checked, so that the first missing view is named in
 * the exception at the end. When every view is found, 38 of them go into a VenueContentBinding
 * stored on the fragment. The fragment's images adapter, the pager indicator and a scroll listener
 * are then attached to the image pager, and bindVenueDetails runs last. The fragment reference is
 * the only state the listener holds.
 */
package app.menus;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.UserActionView;
import com.pelridor.morecravings.ui.common.silk.ProjSilkContentView;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;
import com.pelridor.morecravings.widgets.IndefinitePagerIndicator;
import com.pelridor.morecravings.widgets.MCVButton;

import app.databinding.VenueContentBinding;
import app.ui.binding.ProductScreenBinding;
import app.ui.binding.SkeletonPairBinding;
import ne.k_2;
import views.ViewFinder;

/**
 * As a ViewStub.OnInflateListener it is called after the stub has replaced itself with its layout,
 * and it receives that layout as the view argument.
 */
public final class VenueOverviewInflateListener implements ViewStub.OnInflateListener {
    public final VenueOverviewFragment fragment;

    public VenueOverviewInflateListener(VenueOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        // Every lookup searches under the inflated view, which must itself be a ConstraintLayout
        // for the cast made just before the binding is built.
        VenueOverviewFragment venueOverviewFragment = this.fragment;
        int i = VenueOverviewFragment.REQUEST_FLAG;
        k_2.f("this$0", venueOverviewFragment);
        // i2 is set to the id about to be looked up before every lookup, starting here with
        // aboutHolder, so a lookup that returns null leaves its own id in i2 for the message at
        // the end.
        int i2 = R.id.aboutHolder;
        // aboutHolder is checked only for presence and is not passed to the binding. A null result
        // from ViewFinder.findView at any level skips every nested block and falls through to the
        // final throw.
        if (((ConstraintLayout) ViewFinder.findView(view, R.id.aboutHolder)) != null) {
            i2 = R.id.app_bar;
            // app_bar becomes the first VenueContentBinding argument. The constructor is
            // positional, and its 38 arguments follow the same alphabetical order as the lookups,
            // with the presence-only ids left out.
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(view, R.id.app_bar);
            if (appBarLayout != null) {
                i2 = R.id.applePayIV;
                // applePayIV is the second argument. A view of another type under this id throws
                // ClassCastException here instead of reaching the missing-view exception; the same
                // holds for every cast lookup.
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(view, R.id.applePayIV);
                if (appCompatImageView != null) {
                    i2 = R.id.bookButton;
                    // bookButton must be an MCVButton and is the third argument.
                    MCVButton mCVButton = (MCVButton) ViewFinder.findView(view, R.id.bookButton);
                    if (mCVButton != null) {
                        i2 = R.id.bookNowHolder;
                        // bookNowHolder, a FrameLayout, is the fourth argument.
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(view, R.id.bookNowHolder);
                        if (frameLayout != null) {
                            i2 = R.id.cashIV;
                            // cashIV is the fifth argument, and one of six AppCompatImageView
                            // lookups, the others being applePayIV, creditCardIV, markerIV,
                            // readMoreIV and samsungPayIV.
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findView(view, R.id.cashIV);
                            if (appCompatImageView2 != null) {
                                i2 = R.id.coordinatorLayout;
                                // coordinatorLayout is the sixth argument and must be a
                                // CoordinatorLayout.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findView(view, R.id.coordinatorLayout);
                                if (coordinatorLayout != null) {
                                    i2 = R.id.creditCardIV;
                                    // creditCardIV is the seventh argument.
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findView(view, R.id.creditCardIV);
                                    if (appCompatImageView3 != null) {
                                        i2 = R.id.divView1;
                                        // divView1 only has to exist and may be of any View type,
                                        // because its result is compared with null without a cast.
                                        if (ViewFinder.findView(view, R.id.divView1) != null) {
                                            i2 = R.id.guidelineL;
                                            // guidelineL is cast to Guideline only for the null
                                            // check; it never reaches the binding, but a view of
                                            // another type would still throw ClassCastException.
                                            if (((Guideline) ViewFinder.findView(view, R.id.guidelineL)) != null) {
                                                i2 = R.id.guidelineR;
                                                // guidelineR is a second Guideline that is only
                                                // checked for presence; when it is absent, the
                                                // message names guidelineR and not guidelineL, which
                                                // was found.
                                                if (((Guideline) ViewFinder.findView(view, R.id.guidelineR)) != null) {
                                                    i2 = R.id.headerHolder;
                                                    // headerHolder is a presence-only ConstraintLayout
                                                    // check.
                                                    if (((ConstraintLayout) ViewFinder.findView(view, R.id.headerHolder)) != null) {
                                                        i2 = R.id.imagesVP;
                                                        // imagesVP is the eighth argument, and this local
                                                        // viewPager2 is the one that receives the images
                                                        // adapter after the binding is built.
                                                        ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findView(view, R.id.imagesVP);
                                                        if (viewPager2 != null) {
                                                            i2 = R.id.infoTV;
                                                            // infoTV, a TextView, is the ninth argument.
                                                            TextView textView = (TextView) ViewFinder.findView(view, R.id.infoTV);
                                                            if (textView != null) {
                                                                i2 = R.id.locationTV;
                                                                // locationTV is the tenth argument.
                                                                TextView textView2 = (TextView) ViewFinder.findView(view, R.id.locationTV);
                                                                if (textView2 != null) {
                                                                    i2 = R.id.mapFragmentContainerView;
                                                                    // mapFragmentContainerView is the eleventh argument;
                                                                    // here only its presence and its
                                                                    // FragmentContainerView type are checked, and
                                                                    // nothing is placed in it.
                                                                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findView(view, R.id.mapFragmentContainerView);
                                                                    if (fragmentContainerView != null) {
                                                                        i2 = R.id.mapOverlayView;
                                                                        // mapOverlayView is kept as a plain View, the
                                                                        // twelfth argument.
                                                                        View findView = ViewFinder.findView(view, R.id.mapOverlayView);
                                                                        if (findView != null) {
                                                                            i2 = R.id.mapPreviewIV;
                                                                            // mapPreviewIV must be a ShapeableImageView and is
                                                                            // the thirteenth argument.
                                                                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findView(view, R.id.mapPreviewIV);
                                                                            if (shapeableImageView != null) {
                                                                                i2 = R.id.mapPreviewIVBG;
                                                                                // mapPreviewIVBG is a plain View, the fourteenth
                                                                                // argument.
                                                                                View findView2 = ViewFinder.findView(view, R.id.mapPreviewIVBG);
                                                                                if (findView2 != null) {
                                                                                    i2 = R.id.markerIV;
                                                                                    // markerIV is the fifteenth argument.
                                                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findView(view, R.id.markerIV);
                                                                                    if (appCompatImageView4 != null) {
                                                                                        i2 = R.id.menuHolder;
                                                                                        // menuHolder, a FrameLayout, is the sixteenth
                                                                                        // argument.
                                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findView(view, R.id.menuHolder);
                                                                                        if (frameLayout2 != null) {
                                                                                            i2 = R.id.nestedSV;
                                                                                            // nestedSV must be a NestedScrollView and is the
                                                                                            // seventeenth argument.
                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findView(view, R.id.nestedSV);
                                                                                            if (nestedScrollView != null) {
                                                                                                i2 = R.id.offerMainContainer;
                                                                                                // offerMainContainer is the eighteenth argument.
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(view, R.id.offerMainContainer);
                                                                                                if (constraintLayout != null) {
                                                                                                    i2 = R.id.offersHolder;
                                                                                                    // offersHolder, a FrameLayout, is the nineteenth
                                                                                                    // argument.
                                                                                                    FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findView(view, R.id.offersHolder);
                                                                                                    if (frameLayout3 != null) {
                                                                                                        i2 = R.id.offersShimmerLayout;
                                                                                                        // offersShimmerLayout is fetched as a plain View, so
                                                                                                        // its type is not checked until after the null test.
                                                                                                        View findView3 = ViewFinder.findView(view, R.id.offersShimmerLayout);
                                                                                                        if (findView3 != null) {
                                                                                                            // Because the cast follows the null check, a missing
                                                                                                            // shimmer view still reaches the exception that
                                                                                                            // names its id, while a view that is not a
                                                                                                            // ShimmerFrameLayout throws ClassCastException.
                                                                                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findView3;
                                                                                                            // The same ShimmerFrameLayout fills both view
                                                                                                            // arguments of SkeletonPairBinding, and this
                                                                                                            // wrapper, not the raw view, becomes the twentieth
                                                                                                            // binding argument.
                                                                                                            SkeletonPairBinding skeletonPairBinding = new SkeletonPairBinding(shimmerFrameLayout, shimmerFrameLayout, 1);
                                                                                                            i2 = R.id.openingLabel;
                                                                                                            // openingLabel is a presence-only TextView check.
                                                                                                            if (((TextView) ViewFinder.findView(view, R.id.openingLabel)) != null) {
                                                                                                                i2 = R.id.openingTimingHolder;
                                                                                                                // openingTimingHolder is the twenty-first argument.
                                                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findView(view, R.id.openingTimingHolder);
                                                                                                                if (constraintLayout2 != null) {
                                                                                                                    i2 = R.id.outletNameTV;
                                                                                                                    // outletNameTV is the twenty-second argument.
                                                                                                                    TextView textView3 = (TextView) ViewFinder.findView(view, R.id.outletNameTV);
                                                                                                                    if (textView3 != null) {
                                                                                                                        i2 = R.id.outletPoliciesHolder;
                                                                                                                        // outletPoliciesHolder is the twenty-third argument.
                                                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findView(view, R.id.outletPoliciesHolder);
                                                                                                                        if (constraintLayout3 != null) {
                                                                                                                            i2 = R.id.pagerIndicator;
                                                                                                                            // pagerIndicator is the twenty-fourth argument; it
                                                                                                                            // is read back later from contentBinding as
                                                                                                                            // pageIndicator and attached to the image pager.
                                                                                                                            IndefinitePagerIndicator indefinitePagerIndicator = (IndefinitePagerIndicator) ViewFinder.findView(view, R.id.pagerIndicator);
                                                                                                                            if (indefinitePagerIndicator != null) {
                                                                                                                                i2 = R.id.paymentLabel;
                                                                                                                                // paymentLabel is a presence-only TextView check.
                                                                                                                                if (((TextView) ViewFinder.findView(view, R.id.paymentLabel)) != null) {
                                                                                                                                    i2 = R.id.paymentMethodHolder;
                                                                                                                                    // paymentMethodHolder is the twenty-fifth argument.
                                                                                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findView(view, R.id.paymentMethodHolder);
                                                                                                                                    if (constraintLayout4 != null) {
                                                                                                                                        i2 = R.id.policiesContentTV;
                                                                                                                                        // policiesContentTV is the twenty-sixth argument.
                                                                                                                                        TextView textView4 = (TextView) ViewFinder.findView(view, R.id.policiesContentTV);
                                                                                                                                        if (textView4 != null) {
                                                                                                                                            i2 = R.id.policiesDiv;
                                                                                                                                            // policiesDiv, like divView1, only has to exist as a
                                                                                                                                            // View of any type.
                                                                                                                                            if (ViewFinder.findView(view, R.id.policiesDiv) != null) {
                                                                                                                                                i2 = R.id.policiesLabel;
                                                                                                                                                // policiesLabel is a presence-only TextView check.
                                                                                                                                                if (((TextView) ViewFinder.findView(view, R.id.policiesLabel)) != null) {
                                                                                                                                                    i2 = R.id.policyButtonLL;
                                                                                                                                                    // policyButtonLL, a LinearLayout, is the
                                                                                                                                                    // twenty-seventh argument.
                                                                                                                                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, R.id.policyButtonLL);
                                                                                                                                                    if (linearLayout != null) {
                                                                                                                                                        i2 = R.id.projSilkActionView;
                                                                                                                                                        // projSilkActionView must be a ProjSilkContentView
                                                                                                                                                        // and is the twenty-eighth argument.
                                                                                                                                                        ProjSilkContentView projSilkContentView = (ProjSilkContentView) ViewFinder.findView(view, R.id.projSilkActionView);
                                                                                                                                                        if (projSilkContentView != null) {
                                                                                                                                                            i2 = R.id.readMoreHolder;
                                                                                                                                                            // readMoreHolder is the twenty-ninth argument.
                                                                                                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(view, R.id.readMoreHolder);
                                                                                                                                                            if (linearLayout2 != null) {
                                                                                                                                                                i2 = R.id.readMoreIV;
                                                                                                                                                                // readMoreIV is the thirtieth argument.
                                                                                                                                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findView(view, R.id.readMoreIV);
                                                                                                                                                                if (appCompatImageView5 != null) {
                                                                                                                                                                    i2 = R.id.readMoreTV;
                                                                                                                                                                    // readMoreTV is the thirty-first argument.
                                                                                                                                                                    TextView textView5 = (TextView) ViewFinder.findView(view, R.id.readMoreTV);
                                                                                                                                                                    if (textView5 != null) {
                                                                                                                                                                        i2 = R.id.samsungPayIV;
                                                                                                                                                                        // samsungPayIV is the thirty-second argument, the
                                                                                                                                                                        // last of the six AppCompatImageView lookups.
                                                                                                                                                                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.findView(view, R.id.samsungPayIV);
                                                                                                                                                                        if (appCompatImageView6 != null) {
                                                                                                                                                                            i2 = R.id.scrollContentHolder;
                                                                                                                                                                            // scrollContentHolder is the thirty-third argument.
                                                                                                                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findView(view, R.id.scrollContentHolder);
                                                                                                                                                                            if (constraintLayout5 != null) {
                                                                                                                                                                                i2 = R.id.stickyDiv;
                                                                                                                                                                                // stickyDiv is an uncast View, but unlike divView1,
                                                                                                                                                                                // policiesDiv and timingDiv it is kept, as the
                                                                                                                                                                                // thirty-fourth argument.
                                                                                                                                                                                View findView4 = ViewFinder.findView(view, R.id.stickyDiv);
                                                                                                                                                                                if (findView4 != null) {
                                                                                                                                                                                    i2 = R.id.timingDiv;
                                                                                                                                                                                    // timingDiv is a presence-only check of any View
                                                                                                                                                                                    // type.
                                                                                                                                                                                    if (ViewFinder.findView(view, R.id.timingDiv) != null) {
                                                                                                                                                                                        i2 = R.id.timingHolderLL;
                                                                                                                                                                                        // timingHolderLL is the thirty-fifth argument.
                                                                                                                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(view, R.id.timingHolderLL);
                                                                                                                                                                                        if (linearLayout3 != null) {
                                                                                                                                                                                            i2 = R.id.toolbar_layout;
                                                                                                                                                                                            // toolbar_layout is the last of the 11 presence-only
                                                                                                                                                                                            // checks and must be a CollapsingToolbarLayout.
                                                                                                                                                                                            if (((CollapsingToolbarLayout) ViewFinder.findView(view, R.id.toolbar_layout)) != null) {
                                                                                                                                                                                                i2 = R.id.userActionView;
                                                                                                                                                                                                // userActionView is the thirty-sixth argument.
                                                                                                                                                                                                UserActionView userActionView = (UserActionView) ViewFinder.findView(view, R.id.userActionView);
                                                                                                                                                                                                if (userActionView != null) {
                                                                                                                                                                                                    i2 = R.id.venueInfoChipLL;
                                                                                                                                                                                                    // venueInfoChipLL is the thirty-seventh argument.
                                                                                                                                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(view, R.id.venueInfoChipLL);
                                                                                                                                                                                                    if (linearLayout4 != null) {
                                                                                                                                                                                                        i2 = R.id.welcomeTV;
                                                                                                                                                                                                        // welcomeTV is the thirty-eighth and final argument;
                                                                                                                                                                                                        // the block below is reached only when all 49
                                                                                                                                                                                                        // lookups returned a view.
                                                                                                                                                                                                        TextView textView6 = (TextView) ViewFinder.findView(view, R.id.welcomeTV);
                                                                                                                                                                                                        if (textView6 != null) {
                                                                                                                                                                                                            // The cast requires the inflated root to be a
                                                                                                                                                                                                            // ConstraintLayout and throws ClassCastException
                                                                                                                                                                                                            // otherwise; rootLayout is not among the binding's
                                                                                                                                                                                                            // arguments.
                                                                                                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                                                                                                            // contentBinding is assigned before imagesAdapter is
                                                                                                                                                                                                            // checked, so when the adapter is null the fragment
                                                                                                                                                                                                            // still holds the new binding while onInflate
                                                                                                                                                                                                            // throws.
                                                                                                                                                                                                            venueOverviewFragment.contentBinding = new VenueContentBinding(appBarLayout, appCompatImageView, mCVButton, frameLayout, appCompatImageView2, coordinatorLayout, appCompatImageView3, viewPager2, textView, textView2, fragmentContainerView, findView, shapeableImageView, findView2, appCompatImageView4, frameLayout2, nestedScrollView, constraintLayout, frameLayout3, skeletonPairBinding, constraintLayout2, textView3, constraintLayout3, indefinitePagerIndicator, constraintLayout4, textView4, linearLayout, projSilkContentView, linearLayout2, appCompatImageView5, textView5, appCompatImageView6, constraintLayout5, findView4, linearLayout3, userActionView, linearLayout4, textView6);
                                                                                                                                                                                                            MenuItemAdapter menuItemAdapter = venueOverviewFragment.imagesAdapter;
                                                                                                                                                                                                            if (menuItemAdapter != null) {
                                                                                                                                                                                                                // The adapter is set on the local pager found above,
                                                                                                                                                                                                                // before the indicator is attached.
                                                                                                                                                                                                                viewPager2.setAdapter(menuItemAdapter);
                                                                                                                                                                                                                // contentBinding is read back as a
                                                                                                                                                                                                                // ProductScreenBinding, and the indicator is
                                                                                                                                                                                                                // attached only when both the binding and its
                                                                                                                                                                                                                // pageIndicator are non-null, using the binding's
                                                                                                                                                                                                                // imagePager rather than the local variable.
                                                                                                                                                                                                                ProductScreenBinding productScreenBinding = venueOverviewFragment.contentBinding;
                                                                                                                                                                                                                if (productScreenBinding != null) {
                                                                                                                                                                                                                    IndefinitePagerIndicator indefinitePagerIndicator2 = productScreenBinding.pageIndicator;
                                                                                                                                                                                                                    if (indefinitePagerIndicator2 != null) {
                                                                                                                                                                                                                        ViewPager2 imagePager = productScreenBinding.imagePager;
                                                                                                                                                                                                                        k_2.e("imagesVP", imagePager);
                                                                                                                                                                                                                        indefinitePagerIndicator2.attachTo(imagePager);
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                                ProductScreenBinding productScreenBinding2 = venueOverviewFragment.contentBinding;
                                                                                                                                                                                                                // viewPager2 is reassigned inside the condition from
                                                                                                                                                                                                                // the binding's imagePager, and each inflation hands
                                                                                                                                                                                                                // a new GalleryScrollListener to that pager's a
                                                                                                                                                                                                                // method.
                                                                                                                                                                                                                if (productScreenBinding2 != null && (viewPager2 = productScreenBinding2.imagePager) != null) {
                                                                                                                                                                                                                    viewPager2.a(new com.pelridor.morecravings.ui.singlevenuepage.GalleryScrollListener());
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // bindVenueDetails is called only on the success
                                                                                                                                                                                                                // path, after contentBinding is assigned and the
                                                                                                                                                                                                                // pager is wired, and onInflate returns right after.
                                                                                                                                                                                                                venueOverviewFragment.bindVenueDetails();
                                                                                                                                                                                                                return;
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                // throw null raises a NullPointerException after
                                                                                                                                                                                                                // k_2.l is called with the field name; this branch
                                                                                                                                                                                                                // ends inside the nest and never reaches the
                                                                                                                                                                                                                // missing-view throw below.
                                                                                                                                                                                                                k_2.l("imagesAdapter");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the success path returns and the
        // adapter branch throws. getResourceName turns i2 into the package:type/entry form, so a
        // missing readMoreTV gives a message ending in id/readMoreTV, and because the lookups run
        // alphabetically, the id named is the alphabetically first missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
