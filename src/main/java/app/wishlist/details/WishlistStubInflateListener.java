/*
 * Runs when the wishlist content ViewStub inflates. It checks each required child of the inflated
 * view and of the nested shimmer layout, builds the fragment's WishlistContentBinding from them,
 * shows the content and starts loading sections. The binding is stored in fragment.contentBinding,
 * shared state that the type-0 WishlistScrollListener reads on every scroll to place the sticky
 * view. Scroll tracking follows the ScrollView's window attachment, and loadHomeSections is called
 * last, once the binding and listener are in place. A missing child aborts with
 * NullPointerException naming its id, before anything is stored on the fragment.
 */
package app.wishlist.details;

import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.CommonUtilsKt;
import app.ui.binding.WishlistContentBinding;
import app.ui.shimmer.ItemBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;
import androidx.viewbinding.ViewBindings;
import ne.Intrinsics;

public final class WishlistStubInflateListener implements ViewStub.OnInflateListener {

    public final WishlistDetailsFragment fragment;

    public WishlistStubInflateListener(WishlistDetailsFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onInflate(ViewStub stub, View view) {
        WishlistDetailsFragment fragment = this.fragment;
        Intrinsics.f("this$0", fragment);
        // missingId is set before each lookup, so when a lookup fails it already names that view.
        // captionTV, emptyWishlistLayout, errorIV, parentLL and textTV are only checked for
        // presence and are not kept.
        int missingId = R.id.captionTV;
        // Failed outer lookups end up after this block, while failed shimmer lookups throw from
        // inside it.
        missing:
        {
            if ((TextView) ViewBindings.findChildViewById(view, R.id.captionTV) != null) {
                missingId = R.id.emptyWishlistLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.emptyWishlistLayout) != null) {
                    missingId = R.id.errorIV;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.errorIV) != null) {
                        missingId = R.id.parentLL;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.parentLL) != null) {
                            missingId = R.id.recentlyViewedHolder;
                            LinearLayout recentlyViewedHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.recentlyViewedHolder);
                            if (recentlyViewedHolder != null) {
                                missingId = R.id.shimmerLayoutEmpty;
                                // shimmerLayoutEmpty's own children are tracked with a separate
                                // shimmerMissingId, so a child missing there is reported by that
                                // id rather than the outer one.
                                View shimmerLayoutEmpty = ViewBindings.findChildViewById(view, R.id.shimmerLayoutEmpty);
                                if (shimmerLayoutEmpty != null) {
                                    int shimmerMissingId = R.id.outletsRV;
                                    ConstraintLayout shimmerOutletsRV = (ConstraintLayout) ViewBindings.findChildViewById(shimmerLayoutEmpty, R.id.outletsRV);
                                    if (shimmerOutletsRV != null) {
                                        shimmerMissingId = R.id.shimmerView;
                                        ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(shimmerLayoutEmpty, R.id.shimmerView);
                                        if (shimmerView != null) {
                                            shimmerMissingId = R.id.titleTV;
                                            TextView titleTV = (TextView) ViewBindings.findChildViewById(shimmerLayoutEmpty, R.id.titleTV);
                                            if (titleTV != null) {
                                                shimmerMissingId = R.id.viewAllTV;
                                                TextView viewAllTV = (TextView) ViewBindings.findChildViewById(shimmerLayoutEmpty, R.id.viewAllTV);
                                                if (viewAllTV != null) {
                                                    // The shimmer layout's root must be a FrameLayout
                                                    // and its outletsRV a ConstraintLayout, or the casts
                                                    // throw ClassCastException.
                                                    ItemBinding shimmerBinding = new ItemBinding((FrameLayout) shimmerLayoutEmpty, shimmerOutletsRV, shimmerView, titleTV, viewAllTV);
                                                    missingId = R.id.textTV;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textTV) != null) {
                                                        missingId = R.id.trendingHolder;
                                                        LinearLayout trendingHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.trendingHolder);
                                                        if (trendingHolder != null) {
                                                            // The inflated view must be a ScrollView; it becomes
                                                            // the binding's root and the view whose scroll is
                                                            // tracked.
                                                            ScrollView root = (ScrollView) view;
                                                            fragment.contentBinding = new WishlistContentBinding(root, recentlyViewedHolder, shimmerBinding, trendingHolder);
                                                            if (root != null) {
                                                                CommonUtilsKt.setVisible(root);
                                                            }
                                                            WishlistContentBinding contentBinding = fragment.contentBinding;
                                                            if (contentBinding != null) {
                                                                View scrollView = (ScrollView) contentBinding.root;
                                                                if (scrollView != null) {
                                                                    ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
                                                                    if (viewTreeObserver != null) {
                                                                        // Type 0 makes the listener toggle the fragment's
                                                                        // stickyDiv from this ScrollView's offset. It is
                                                                        // registered only while the ScrollView is attached
                                                                        // to a window.
                                                                        WishlistScrollListener scrollListener = new WishlistScrollListener(0, fragment);
                                                                        // Each callback asks the view for its observer at
                                                                        // that moment instead of reusing the
                                                                        // viewTreeObserver fetched above.
                                                                        scrollView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                                                            @Override
                                                                            public void onViewAttachedToWindow(View v) {
                                                                                v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                                                                            }

                                                                            @Override
                                                                            public void onViewDetachedFromWindow(View v) {
                                                                                v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                                                                            }
                                                                        });
                                                                        // onViewAttachedToWindow fires only for attachments
                                                                        // that happen later, so a ScrollView already in a
                                                                        // window gets the listener here; one not yet
                                                                        // attached gets it from the callback.
                                                                        if (scrollView.isAttachedToWindow()) {
                                                                            viewTreeObserver.addOnScrollChangedListener(scrollListener);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached only after every lookup has succeeded and
                                                            // contentBinding is set.
                                                            fragment.loadHomeSections();
                                                            return;
                                                        }
                                                    }
                                                    // Reached when textTV or trendingHolder is missing.
                                                    // Leaving the block lets the outer throw report
                                                    // missingId, for example R.id.trendingHolder.
                                                    break missing;
                                                }
                                            }
                                        }
                                    }
                                    // Reached when a shimmer child is missing; an absent
                                    // viewAllTV, for example, gives a message ending with its
                                    // resource name, resolved through the shimmer layout's
                                    // resources.
                                    String resourceName = shimmerLayoutEmpty.getResources().getResourceName(shimmerMissingId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for any missing outer child, including shimmerLayoutEmpty itself, because that
        // check fails before the inner throw can be reached.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
