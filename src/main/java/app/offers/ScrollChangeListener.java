/*
 * Reacts to scroll changes on three different screens; the id given at construction picks the
 * branch and how the host is cast. An id that does not match the host's type throws
 * ClassCastException. Id 0, on offer details, saves the vertical scroll offset in the view model.
 * It then lets the inner list scroll nested only while the outer scroll view sits exactly at its
 * bottom. Id 1 and all other ids watch a horizontal tab strip and, when it is scrolled exactly to
 * its end, fetch or observe the menu. Every branch does nothing while the host has no context or
 * binding.
 */
package app.offers;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import app.actions.MarketBaseFragment;
import app.ui.binding.OfferDetailsBinding;
import app.ui.binding.OfferDetailsBinding2;
import app.ui.binding.ProfileBinding2;
import app.ui.binding.SingleVenueMenuBinding;
import ne.Intrinsics;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * 0 means offer details, 1 means menu details, and any other value means the single-venue
     * menu.
     */
    public final int $r8$classId;
    public final MarketBaseFragment host;

    public /* synthetic */ ScrollChangeListener(MarketBaseFragment marketBaseFragment, int i) {
        this.$r8$classId = i;
        this.host = marketBaseFragment;
    }

    @Override
    public final void onScrollChanged() {
        ProfileBinding2 profileBinding2;
        SingleVenueMenuBinding singleVenueMenuBinding;
        int i = this.$r8$classId;
        MarketBaseFragment marketBaseFragment = this.host;
        switch (i) {
            case 0:
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) marketBaseFragment;
                int i2 = OfferDetailsFragment.DEFAULT_FLAGS2;
                Intrinsics.f("this$0", offerDetailsFragment);
                if (offerDetailsFragment.getContext() != null) {
                    OfferDetailsBinding offerDetailsBinding = offerDetailsFragment.binding;
                    // Both bindings must exist and the fragment must be active; otherwise nothing
                    // is saved and nested scrolling keeps its previous state.
                    if (offerDetailsBinding != null && offerDetailsFragment.contentBinding != null && offerDetailsFragment.isActive) {
                        OfferDetailsViewModel offerDetailsViewModel = offerDetailsFragment.viewModel;
                        if (offerDetailsViewModel == null) {
                            Intrinsics.l("viewModel");
                            throw null;
                        }
                        // The offset is stored first because the distance calculation below reads
                        // it back from the view model.
                        offerDetailsViewModel.savedOffset = offerDetailsBinding.scrollView.getScrollY();
                        OfferDetailsBinding offerDetailsBinding3 = offerDetailsFragment.binding;
                        Intrinsics.c(offerDetailsBinding3);
                        OfferDetailsBinding offerDetailsBinding4 = offerDetailsFragment.binding;
                        Intrinsics.c(offerDetailsBinding4);
                        // The bottom edge of the last child is the full content height inside the
                        // scroll view.
                        int bottom = offerDetailsBinding3.scrollView.getChildAt(offerDetailsBinding4.scrollView.getChildCount() - 1).getBottom();
                        OfferDetailsBinding offerDetailsBinding5 = offerDetailsFragment.binding;
                        Intrinsics.c(offerDetailsBinding5);
                        int height = offerDetailsBinding5.scrollView.getHeight();
                        OfferDetailsViewModel offerDetailsViewModel2 = offerDetailsFragment.viewModel;
                        if (offerDetailsViewModel2 == null) {
                            Intrinsics.l("viewModel");
                            throw null;
                        }
                        // This is the distance left to the bottom. For bottom 2000, height 800 and
                        // offset 1200 it is 0, so nested scrolling is enabled. With offset 1100 it
                        // is 100, so it is disabled.
                        int i3 = (bottom - (height + offerDetailsViewModel2.savedOffset)) - 0;
                        OfferDetailsBinding2 offerDetailsBinding22 = offerDetailsFragment.contentBinding;
                        Intrinsics.c(offerDetailsBinding22);
                        // the inner list only scrolls once the outer view has reached its bottom
                        offerDetailsBinding22.innerList.setNestedScrollingEnabled(i3 == 0);
                    }
                }
                return;
            case 1:
                MenuDetailsFragment menuDetailsFragment = (MenuDetailsFragment) marketBaseFragment;
                int i4 = MenuDetailsFragment.DEFAULT_INDEX;
                Intrinsics.f("this$0", menuDetailsFragment);
                if (menuDetailsFragment.getContext() != null && (profileBinding2 = menuDetailsFragment.binding) != null) {
                    // The overlay view is treated as a horizontal scroll view; a null view or one
                    // with no children stops here.
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) profileBinding2.overlayView;
                    if (horizontalScrollView != null && horizontalScrollView.getChildCount() != 0) {
                        View childAt = horizontalScrollView.getChildAt(horizontalScrollView.getChildCount() - 1);
                        // The strip counts as at its end when the padded right edge of the last
                        // child equals the visible right edge. For paddingEnd 16, right 1000,
                        // width 400 and scrollX 616, 1016 minus 1016 gives 0, so fetchMenu runs.
                        if ((horizontalScrollView.getPaddingEnd() + childAt.getRight()) - (horizontalScrollView.getWidth() + horizontalScrollView.getScrollX()) == 0) {
                            menuDetailsFragment.fetchMenu();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment = (SingleVenueMenuDetailsFragment) marketBaseFragment;
                int i5 = SingleVenueMenuDetailsFragment.ZERO_VALUE;
                Intrinsics.f("this$0", singleVenueMenuDetailsFragment);
                if (singleVenueMenuDetailsFragment.getContext() != null && (singleVenueMenuBinding = singleVenueMenuDetailsFragment.binding) != null) {
                    // The sticky tab strip gets the same end-of-scroll test, and a null or empty
                    // strip is skipped.
                    HorizontalScrollView horizontalScrollView2 = singleVenueMenuBinding.stickyTabsSV;
                    if (horizontalScrollView2 != null && horizontalScrollView2.getChildCount() != 0) {
                        View childAt2 = horizontalScrollView2.getChildAt(horizontalScrollView2.getChildCount() - 1);
                        // A zero result means the strip is scrolled to its end, so observeMenu
                        // runs; any shorter scroll leaves a positive gap and returns without doing
                        // anything.
                        if ((horizontalScrollView2.getPaddingEnd() + childAt2.getRight()) - (horizontalScrollView2.getWidth() + horizontalScrollView2.getScrollX()) == 0) {
                            singleVenueMenuDetailsFragment.observeMenu();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
