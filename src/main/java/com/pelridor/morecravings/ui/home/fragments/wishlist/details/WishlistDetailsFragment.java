/*
 * Shows the outlets saved in one wishlist, with pull-to-refresh, paging, a rename/delete action
 * menu and, when the wishlist is empty, recently-viewed and trending carousels. State lives in a
 * WishlistViewModel taken from the host activity, so outlets, paging flags (offset, isLoading,
 * isLastPage, isRefreshing) and wishlist identity outlive any one view. onCreate builds the
 * adapter and its callbacks, onCreateView binds the layout, and onViewCreated copies arguments
 * into the view model and either starts loadOutlets or redisplays held outlets. Each successful
 * page load ends in updateAdapter, which calls updateEmptyState, which may call loadHomeSections.
 * onValueReceived and S() drive full reloads through needsReload.
 */
package com.pelridor.morecravings.ui.home.fragments.wishlist.details;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import app.ui.ClickDispatcher;

import animation.ScaleFadeUpdateListener;

import app.actions.MarketBaseFragment;

import bindings.ItemBinding;

import app.ui.clicks.ClickHandler;

import app.common.CommonUtilsKt;

import app.session.AnalyticsTracker;
import app.session.NamedItem;
import app.session.SessionManager;

import app.ui.binding.ListBinding;
import app.ui.binding.OutletItemBinding;
import app.ui.binding.WishlistContentBinding;

import footer.FooterBinding;

import api.ApiRequests;

import holders.BindingHolder;

import app.input.CallbackDispatcher;

import navigation.NavigationHelper;

import outlet.Outlet;
import outlet.OutletGroup;
import outlet.SectionType;

import app.wishlist.FetchTrendingCall;
import app.wishlist.FetchVisitedCall;
import app.wishlist.FetchWishlistOutlets;

import app.wishlist.details.OutletCarouselView;
import app.wishlist.details.OutletsAdapter;
import app.wishlist.details.PickerItemSelectedHandler;
import app.wishlist.details.PickerItemSelectedListener;
import app.wishlist.details.RecentlyViewedScrollTracker;
import app.wishlist.details.TrendingLoadCallback;
import app.wishlist.details.TrendingScrollTracker;
import app.wishlist.details.TrendingViewAllClickHandler;
import app.wishlist.details.WishlistClickListener;
import app.wishlist.details.WishlistIdsChangedHandler;
import app.wishlist.details.WishlistIdsChangedListener;
import app.wishlist.details.WishlistLayoutListener;
import app.wishlist.details.WishlistLoadCallback;
import app.wishlist.details.WishlistPageLoadCallback;
import app.wishlist.details.WishlistRecyclerScrollListener;
import app.wishlist.details.WishlistStubInflateListener;
import app.wishlist.details.WishlistViewModel;

public final class WishlistDetailsFragment extends MarketBaseFragment {
    public static final int $r8$clinit;
    /**
     * Non-null from onCreateView until K() clears it. Asynchronous callbacks test it for null
     * before touching any view, because their results can arrive after the view is gone.
     */
    public ListBinding binding;
    /**
     * Holds the empty-state content: its root scroll view, the shimmer layout and the
     * recently-viewed and trending holders. This class only ever clears it, in K(); code here
     * either asserts it is non-null or checks it first.
     */
    public WishlistContentBinding contentBinding;
    /**
     * Built once in onCreate and kept for the fragment's whole lifetime, so the same instance is
     * attached to every new RecyclerView in onViewCreated.
     */
    public OutletsAdapter adapter;
    /**
     * Obtained from the host activity's ViewModelProvider, so it is shared with other fragments of
     * that activity and outlives this fragment's views. Each read throws
     * UninitializedPropertyAccessException if it runs before onCreate.
     */
    public WishlistViewModel viewModel;
    /**
     * Set by onValueReceived (the wishlist_id broadcast), acted on in S() and cleared only in R(). A change flagged after
     * R() triggers one reload on every later S() until R() runs again.
     */
    public boolean needsReload;
    /** Set once this fragment instance has applied its arguments to the view model. */
    private boolean argumentsApplied;

    static {
        $r8$clinit = 0;
    }

    /**
     * Takes the fragment explicitly so the section callbacks can call it. It asserts contentBinding
     * is non-null. Its only callers first confirm that getContext() and binding are non-null.
     */
    public static final void hideShimmer(WishlistDetailsFragment wishlistDetailsFragment) {
        // Asserts contentBinding is non-null, so it throws NullPointerException when the
        // empty-state content is not bound. c() is called on the shimmer view before its root
        // FrameLayout is set gone; loadHomeSections pairs b() with setVisible on the same views.
        WishlistContentBinding outletItemBinding = wishlistDetailsFragment.contentBinding;
        Intrinsics.checkNotNull(outletItemBinding);
        ((ShimmerFrameLayout) ((ItemBinding) outletItemBinding.shimmerLayout).shimmerView).c();
        WishlistContentBinding outletItemBinding2 = wishlistDetailsFragment.contentBinding;
        Intrinsics.checkNotNull(outletItemBinding2);
        FrameLayout frameLayout = (FrameLayout) ((ItemBinding) outletItemBinding2.shimmerLayout).root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
        CommonUtilsKt.setGone(frameLayout);
    }

    /**
     * Restarts paging from the first page without clearing the held outlets, unlike S(). Because
     * outlets stay non-empty, loadOutlets shows no shimmer and the current rows stay on screen
     * while the first page is fetched. The content scroll view is hidden only when it is bound.
     */
    public static final void resetAndReload(WishlistDetailsFragment wishlistDetailsFragment) {
        WishlistContentBinding outletItemBinding = wishlistDetailsFragment.contentBinding;
        if (outletItemBinding != null) {
            ScrollView scrollView = (ScrollView) outletItemBinding.root;
            if (scrollView != null) {
                CommonUtilsKt.setGone(scrollView);
            }
        }
        WishlistViewModel wishlistViewModel = wishlistDetailsFragment.viewModel;
        if (wishlistViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // isLoading is forced to false so loadOutlets' guard lets this request through even if an
        // earlier request has not reported back.
        wishlistViewModel.offset = 0;
        wishlistViewModel.isLoading = false;
        wishlistViewModel.isLastPage = false;
        wishlistDetailsFragment.loadOutlets();
    }

    /**
     * Routes a tapped campaign or voucher item to offerDetailsFragment. The tag is read as a
     * String; a null or non-String tag becomes "" and, like any tag other than "campaign" or
     * "voucher", returns without tracking or navigating. Example: tag "voucher" with itemId "v1"
     * yields a bundle mapping managed_voucher_id to "v1".
     */
    public static final void onPickerItemSelected(WishlistDetailsFragment wishlistDetailsFragment, NamedItem pickerItem) {
        Object type = pickerItem.tag;
        String itemType;
        if (type instanceof String) {
            itemType = (String) type;
        } else {
            itemType = null;
        }
        if (itemType == null) {
            itemType = "";
        }
        boolean isCampaign = Intrinsics.areEqual(itemType, "campaign");
        // itemId becomes the only navigation argument; itemTitle is only sent to analytics.
        String id = pickerItem.itemId;
        String name = pickerItem.itemTitle;
        p1.i_2 navController;
        String key;
        if (isCampaign) {
            // A null tracker instance only skips the analytics call; navigation still goes ahead.
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            if (analyticsTracker != null) {
                analyticsTracker.trackCampaignClick("Outlet Card", name);
            }
            navController = NavigationHelper.getNavController(wishlistDetailsFragment);
            key = "campaign_slug";
        } else {
            if (!Intrinsics.areEqual(itemType, "voucher")) {
                return;
            }
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            if (analyticsTracker != null) {
                analyticsTracker.trackVoucherClick(name, "Outlet Card");
            }
            navController = NavigationHelper.getNavController(wishlistDetailsFragment);
            key = "managed_voucher_id";
        }
        // The bundle holds exactly one entry, campaign_slug or managed_voucher_id, mapped to the
        // item id, and navigate is given no options (null).
        Bundle bundle = ApiRequests.createBundle(key, id);
        navController.navigate(R.id.offerDetailsFragment, bundle, null);
    }

    /**
     * Runs once per fragment instance, before any view exists. requireActivity() means the
     * fragment must already be attached. The adapter and its three callbacks are created here
     * rather than per view, so they survive view recreation.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = new ViewModelProvider(requireActivity()).get(WishlistViewModel.class);
        final class ReloadAction extends Lambda implements Function0 {
            public ReloadAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                int i = WishlistDetailsFragment.$r8$clinit;
                // Reloads go through loadOutlets, so its isLoading guard drops a request while
                // another is still pending.
                WishlistDetailsFragment.this.loadOutlets();
                return Unit.INSTANCE;
            }
        }
        OutletsAdapter outletsAdapter = new OutletsAdapter(requireContext(), new ReloadAction());
        this.adapter = outletsAdapter;
        final class PickerItemClick extends Lambda implements Function1 {
            public PickerItemClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                NamedItem pickerItem = (NamedItem) o;
                Intrinsics.checkNotNullParameter(pickerItem, "pickerItem");
                // Delegates to the static onPickerItemSelected, which ignores items whose tag is
                // neither campaign nor voucher.
                WishlistDetailsFragment.onPickerItemSelected(WishlistDetailsFragment.this, pickerItem);
                return Unit.INSTANCE;
            }
        }
        outletsAdapter.onItemClick = new PickerItemClick();
        final class RemoveOutletAt extends Lambda implements Function1 {
            public RemoveOutletAt() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The adapter reports a removed position and the view model's list is trimmed to
                // match. Positions at or past the end are ignored: with 3 outlets, position 3
                // changes nothing.
                int position = ((Number) o).intValue();
                WishlistDetailsFragment fragment = WishlistDetailsFragment.this;
                WishlistViewModel wishlistViewModel = fragment.viewModel;
                if (wishlistViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (wishlistViewModel.outlets.size() > position) {
                    WishlistViewModel wishlistViewModel2 = fragment.viewModel;
                    if (wishlistViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    wishlistViewModel2.outlets.remove(position);
                    // Once the last outlet is removed, this switches the screen to the empty state
                    // and its section carousels.
                    fragment.updateEmptyState();
                }
                return Unit.INSTANCE;
            }
        }
        outletsAdapter.onPositionRemoved = new RemoveOutletAt();
    }

    /**
     * Binds the layout by looking up each required view in turn. missingId tracks the root-level
     * lookup, and menuMissingId and shimmerMissingId track the action menu and shimmer lookups.
     * Each always holds the id being looked up. When a lookup fails, the code leaves the lookup
     * block or throws directly, and the NullPointerException message carries that id's resource
     * name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to viewGroup; the returned root is what the fragment hands
        // back as its view.
        View view = inflater.inflate(R.layout.fragment_wishlist_details, viewGroup, false);
        int missingId = R.id.actionMenu;
        // A failure of any root-level lookup below reaches the throw after this block with
        // missingId naming that view; for example, a missing outletsRV leaves missingId set to
        // R.id.outletsRV.
        View view2 = ViewBindings.findChildViewById(view, R.id.actionMenu);
        lookup:
        {
            if (view2 != null) {
                int menuMissingId = R.id.deleteMenu;
                // A failure inside the action menu is reported with menuMissingId and view2's
                // resources, at the throw that closes this nested chain.
                View view3 = ViewBindings.findChildViewById(view2, R.id.deleteMenu);
                if (view3 != null) {
                    menuMissingId = R.id.divDiv;
                    View view4 = ViewBindings.findChildViewById(view2, R.id.divDiv);
                    if (view4 != null) {
                        menuMissingId = R.id.renameMenu;
                        View view5 = ViewBindings.findChildViewById(view2, R.id.renameMenu);
                        if (view5 != null) {
                            // All four action menu views were found; from here the search returns
                            // to the root view, so missingId again names the id being tried.
                            BindingHolder bindingHolder = new BindingHolder((ConstraintLayout) view2, view3, view4, view5, 5);
                            missingId = R.id.actionMenuBG;
                            View view6 = ViewBindings.findChildViewById(view, R.id.actionMenuBG);
                            if (view6 != null) {
                                missingId = R.id.appbar;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.appbar);
                                if (constraintLayout2 != null) {
                                    missingId = R.id.appbarContentHolder;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.appbarContentHolder);
                                    if (constraintLayout3 != null) {
                                        missingId = R.id.backIV;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.backIV);
                                        if (appCompatImageView != null) {
                                            missingId = R.id.emptyWishlistLayoutViewStub;
                                            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.emptyWishlistLayoutViewStub);
                                            if (viewStub != null) {
                                                missingId = R.id.moreIV;
                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.moreIV);
                                                if (appCompatImageView2 != null) {
                                                    missingId = R.id.outletsRV;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.outletsRV);
                                                    if (recyclerView != null) {
                                                        missingId = R.id.outletsSRL;
                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.outletsSRL);
                                                        if (swipeRefreshLayout != null) {
                                                            missingId = R.id.shimmerLayout;
                                                            View view7 = ViewBindings.findChildViewById(view, R.id.shimmerLayout);
                                                            if (view7 != null) {
                                                                int shimmerMissingId = R.id.outletViewV1;
                                                                // Shimmer children are looked up inside view7. A
                                                                // missing outletViewV1 keeps shimmerMissingId at its
                                                                // initial value; the later assignments switch it to
                                                                // outletViewV2 or shimmerScrollView when those are
                                                                // the ones absent.
                                                                View view8 = ViewBindings.findChildViewById(view7, R.id.outletViewV1);
                                                                if (view8 != null) {
                                                                    OutletItemBinding outletItemBindingBind = OutletItemBinding.bind(view8);
                                                                    View view9 = ViewBindings.findChildViewById(view7, R.id.outletViewV2);
                                                                    if (view9 != null) {
                                                                        OutletItemBinding outletItemBindingBind2 = OutletItemBinding.bind(view9);
                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view7, R.id.shimmerScrollView);
                                                                        if (constraintLayout4 != null) {
                                                                            FooterBinding footerBinding = new FooterBinding((ShimmerFrameLayout) view7, outletItemBindingBind, outletItemBindingBind2, constraintLayout4);
                                                                            // stickyDiv and titleTV failures reach break lookup
                                                                            // below and throw with missingId.
                                                                            missingId = R.id.stickyDiv;
                                                                            View view10 = ViewBindings.findChildViewById(view, R.id.stickyDiv);
                                                                            if (view10 != null) {
                                                                                missingId = R.id.titleTV;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTV);
                                                                                if (textView != null) {
                                                                                    // binding is assigned only after every lookup
                                                                                    // succeeded, so a partial layout never leaves a
                                                                                    // half-built binding behind.
                                                                                    this.binding = new ListBinding((ConstraintLayout) view, bindingHolder, view6, constraintLayout2, constraintLayout3, appCompatImageView, viewStub, appCompatImageView2, recyclerView, swipeRefreshLayout, footerBinding, view10, textView);
                                                                                    // The inflate listener is attached before
                                                                                    // updateEmptyState can first inflate the stub, so it
                                                                                    // is in place for that inflation.
                                                                                    viewStub.setOnInflateListener(new WishlistStubInflateListener(this));
                                                                                    ListBinding listBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(listBinding);
                                                                                    return listBinding.rootLayout;
                                                                                }
                                                                            }
                                                                            break lookup;
                                                                        }
                                                                        shimmerMissingId = R.id.shimmerScrollView;
                                                                    } else {
                                                                        shimmerMissingId = R.id.outletViewV2;
                                                                    }
                                                                }
                                                                String resourceName = view7.getResources().getResourceName(shimmerMissingId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break lookup;
                        }
                    }
                }
                String resourceName = view2.getResources().getResourceName(menuMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached through break lookup or when actionMenu itself is absent; missingId then names
        // the root-level view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After super.K(), both bindings are cleared. Pending load and section callbacks test binding
     * (and getContext) and skip their view work once it is null, and animateMenuHide's end handler
     * does the same.
     */
    @Override
    public final void K() {
        super.K();
        this.binding = null;
        this.contentBinding = null;
    }

    @Override
    public final void O(boolean value) {
        // Only validates the message; nothing is logged.
        Intrinsics.checkNotNullParameter("onPause reached-- " + value, "msg");
    }

    /**
     * Chooses between the list and the empty-state content from the view model's outlets. With
     * outlets, the content scroll view is hidden if it is bound. When empty, the stub is inflated
     * on the first pass and the method returns without loading sections. Otherwise the content is
     * shown and loadHomeSections runs.
     */
    public final void updateEmptyState() {
        WishlistViewModel wishlistViewModel = viewModel;
        if (wishlistViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        if (wishlistViewModel.outlets.isEmpty()) {
            ListBinding listBinding = binding;
            Intrinsics.checkNotNull(listBinding);
            WishlistContentBinding outletItemBinding;
            // getVisibility() != 0 means the stub is not VISIBLE (View.VISIBLE is 0). A ViewStub
            // can be inflated only once; a repeat inflate throws, and the catch then falls through
            // to show the already inflated content and load its sections.
            if (((ViewStub) listBinding.emptyView).getVisibility() != 0) {
                try {
                    ListBinding listBinding2 = binding;
                    Intrinsics.checkNotNull(listBinding2);
                    ((ViewStub) listBinding2.emptyView).inflate();
                    // Returns straight after inflating, so this pass neither shows the content
                    // root nor calls loadHomeSections.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    outletItemBinding = contentBinding;
                    Intrinsics.checkNotNull(outletItemBinding);
                }
            } else {
                outletItemBinding = contentBinding;
                Intrinsics.checkNotNull(outletItemBinding);
            }
            ScrollView scrollView = (ScrollView) outletItemBinding.root;
            Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
            // loadHomeSections asserts contentBinding is non-null, so it relies on the content
            // having been bound by this point.
            CommonUtilsKt.setVisible(scrollView);
            loadHomeSections();
        } else {
            WishlistContentBinding outletItemBinding4 = contentBinding;
            if (outletItemBinding4 != null) {
                ScrollView scrollView2 = (ScrollView) outletItemBinding4.root;
                if (scrollView2 != null) {
                    CommonUtilsKt.setGone(scrollView2);
                }
            }
        }
    }

    /**
     * Shrinks and hides the action menu over 300 ms, then runs the optional function0. Scaling
     * pivots on the menu's top-right corner (x = measured width, y = 0). The animator runs from 1
     * to 0 on a decelerating curve, and ScaleFadeUpdateListener receives each frame.
     */
    public final void animateMenuHide(final Function0<Unit> function0) {
        ListBinding listBinding = binding;
        Intrinsics.checkNotNull(listBinding);
        View menuRoot = ((BindingHolder) listBinding.headerView).getRoot();
        ListBinding listBinding2 = binding;
        Intrinsics.checkNotNull(listBinding2);
        menuRoot.setPivotX(((BindingHolder) listBinding2.headerView).getRoot().getMeasuredWidth());
        ListBinding listBinding3 = binding;
        Intrinsics.checkNotNull(listBinding3);
        ((BindingHolder) listBinding3.headerView).getRoot().setPivotY(0.0f);
        ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(300L);
        anim.addUpdateListener(new ScaleFadeUpdateListener(2, this));
        anim.addListener(new Animator.AnimatorListener() {
            // An Android Animator calls onAnimationEnd after onAnimationCancel as well. A
            // cancelled hide therefore still hides the menu and runs function0, provided the view
            // still exists.
            @Override
            public final void onAnimationEnd(Animator animator) {
                WishlistDetailsFragment fragment = WishlistDetailsFragment.this;
                // The view can be destroyed during the 300 ms; in that case nothing is reset and
                // function0 is not run.
                if (fragment.binding == null) {
                    return;
                }
                // Scale is put back to 1 while the menu is hidden, so the next time it is made
                // visible it starts at full size.
                ListBinding listBinding4 = fragment.binding;
                Intrinsics.checkNotNull(listBinding4);
                ((BindingHolder) listBinding4.headerView).getRoot().setScaleX(1.0f);
                ListBinding listBinding5 = fragment.binding;
                Intrinsics.checkNotNull(listBinding5);
                ((BindingHolder) listBinding5.headerView).getRoot().setScaleY(1.0f);
                ListBinding listBinding6 = fragment.binding;
                Intrinsics.checkNotNull(listBinding6);
                ConstraintLayout root = ((BindingHolder) listBinding6.headerView).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                CommonUtilsKt.setGone(root);
                ListBinding listBinding7 = fragment.binding;
                Intrinsics.checkNotNull(listBinding7);
                View view = listBinding7.toolbar;
                Intrinsics.checkNotNullExpressionValue(view, "actionMenuBG");
                CommonUtilsKt.setGone(view);
                Function0<Unit> function = function0;
                // function0 may be null. Only a non-null action is invoked, and only after the
                // menu and its background are already gone.
                if (function != null) {
                    function.invoke();
                }
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
            }

            @Override
            public final void onAnimationStart(Animator animation) {
            }
        });
        anim.start();
    }

    @Override
    public final void R() {
        super.R();
        this.needsReload = false;
    }

    /**
     * Fills the empty-state content with two carousels. Both holders are hidden and the shimmer is
     * shown first. Then two independent requests go out, one for visited outlets and one for the
     * week's top-visited. Each asks for limit 10 at offset 0 and adds a location filter only when
     * both coordinates are set. Each callback hides the shimmer and rebuilds only its own holder,
     * so the two can finish in either order.
     */
    public final void loadHomeSections() {
        try {
            WishlistContentBinding outletItemBinding = contentBinding;
            Intrinsics.checkNotNull(outletItemBinding);
            LinearLayout linearLayout = (LinearLayout) outletItemBinding.recentlyViewedHolder;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "recentlyViewedHolder");
            // Hiding both holders up front keeps carousels from an earlier call out of view until
            // fresh results arrive.
            CommonUtilsKt.setGone(linearLayout);
            WishlistContentBinding outletItemBinding2 = contentBinding;
            Intrinsics.checkNotNull(outletItemBinding2);
            LinearLayout linearLayout2 = (LinearLayout) outletItemBinding2.trendingHolder;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "trendingHolder");
            CommonUtilsKt.setGone(linearLayout2);
            WishlistContentBinding outletItemBinding3 = contentBinding;
            Intrinsics.checkNotNull(outletItemBinding3);
            FrameLayout frameLayout = (FrameLayout) ((ItemBinding) outletItemBinding3.shimmerLayout).root;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
            CommonUtilsKt.setVisible(frameLayout);
            WishlistContentBinding outletItemBinding4 = contentBinding;
            Intrinsics.checkNotNull(outletItemBinding4);
            ((ShimmerFrameLayout) ((ItemBinding) outletItemBinding4.shimmerLayout).shimmerView).b();
            WishlistViewModel wishlistViewModel = viewModel;
            if (wishlistViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            SessionManager sessionManager = getSessionManager();
            final class RecentlyViewedLoaded extends Lambda implements Function1 {
                public RecentlyViewedLoaded() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    WishlistDetailsFragment fragment = WishlistDetailsFragment.this;
                    // Results can arrive after the view is gone. Without this check, the
                    // contentBinding assertions below would throw.
                    if (fragment.getContext() != null && fragment.binding != null) {
                        // Whichever request answers first hides the shimmer; the second answer
                        // calls hideShimmer again on a layout that is already gone.
                        WishlistDetailsFragment.hideShimmer(fragment);
                        // The holder is emptied before rebuilding, so repeated loads do not stack
                        // a second carousel beneath the first.
                        WishlistContentBinding holderBinding = fragment.contentBinding;
                        Intrinsics.checkNotNull(holderBinding);
                        ((LinearLayout) holderBinding.recentlyViewedHolder).removeAllViews();
                        WishlistViewModel model = fragment.viewModel;
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The list is read from the view model, not from the callback argument. An
                        // empty list hides the holder instead of drawing an empty carousel.
                        if (!model.recentlyViewedOutlets.isEmpty()) {
                            WishlistContentBinding holderBinding2 = fragment.contentBinding;
                            Intrinsics.checkNotNull(holderBinding2);
                            LinearLayout holder = (LinearLayout) holderBinding2.recentlyViewedHolder;
                            Intrinsics.checkNotNullExpressionValue(holder, "recentlyViewedHolder");
                            CommonUtilsKt.setVisible(holder);
                            Context context = fragment.requireContext();
                            WishlistContentBinding holderBinding3 = fragment.contentBinding;
                            Intrinsics.checkNotNull(holderBinding3);
                            LinearLayout holder2 = (LinearLayout) holderBinding3.recentlyViewedHolder;
                            Intrinsics.checkNotNullExpressionValue(holder2, "recentlyViewedHolder");
                            WishlistViewModel model2 = fragment.viewModel;
                            if (model2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            String wishlistId = model2.wishlistId;
                            String wishlistName = model2.wishlistName;
                            String nameType = model2.nameType;
                            // The carousel receives the current wishlist's id, name and name type
                            // along with its holder.
                            OutletCarouselView carouselView = new OutletCarouselView(context, holder2, wishlistId, wishlistName, nameType);
                            String title = fragment.getString(R.string.recently_viewed_venues);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            WishlistViewModel model3 = fragment.viewModel;
                            if (model3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            ArrayList<Outlet> recentlyViewed = model3.recentlyViewedOutlets;
                            SectionType sectionType = SectionType.RECENT_VIEW;
                            carouselView.bind(new OutletGroup(title, recentlyViewed, sectionType));
                            PickerItemSelectedHandler pickerItemSelectedHandler = new PickerItemSelectedHandler(fragment);
                            // Recently viewed wires item clicks, wishlist changes and scroll
                            // tracking, but unlike trending it gets no section click handler.
                            carouselView.onItemClick = pickerItemSelectedHandler;
                            carouselView.wishlistChangeListener = new WishlistIdsChangedHandler(fragment);
                            carouselView.onScrolledToTop = new RecentlyViewedScrollTracker(fragment);
                        } else {
                            WishlistContentBinding holderBinding2 = fragment.contentBinding;
                            Intrinsics.checkNotNull(holderBinding2);
                            LinearLayout holder = (LinearLayout) holderBinding2.recentlyViewedHolder;
                            Intrinsics.checkNotNullExpressionValue(holder, "recentlyViewedHolder");
                            CommonUtilsKt.setGone(holder);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            RecentlyViewedLoaded onRecentlyViewedLoaded = new RecentlyViewedLoaded();
            JSONObject jSONObject = new JSONObject();
            // Visited request body: filters (visited = Y, plus coordinates when set), market,
            // limit 10, offset 0.
            JSONObject filters = ApiRequests.createJsonObject("visited", "Y");
            String latitude = sessionManager.getLatitude();
            String longitude = sessionManager.getLongitude();
            // Both strings must be non-empty. Latitude "12.3" with longitude "" sends no
            // coordinates, so the request is not filtered by location.
            if (latitude.length() > 0 && longitude.length() > 0) {
                JSONObject coordinates = androidx.activity.h_2.q("latitude", latitude, "longitude", longitude);
                filters.put("coordinates", coordinates);
            }
            jSONObject.put("filters", filters);
            jSONObject.put("market", sessionManager.getMarket());
            jSONObject.put("limit", 10);
            jSONObject.put("offset", 0);
            CoroutineScope coroutineScope = a5.b_2.o(wishlistViewModel);
            // The callback is given the view model as well as the fragment-side handler.
            WishlistLoadCallback recentlyViewedCallback = new WishlistLoadCallback(onRecentlyViewedLoaded, wishlistViewModel);
            ud.i_2.d0(coroutineScope, null, new FetchVisitedCall(null, recentlyViewedCallback, jSONObject), 3);
            WishlistViewModel wishlistViewModel2 = viewModel;
            if (wishlistViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            SessionManager sessionManager2 = getSessionManager();
            final class TrendingLoaded extends Lambda implements Function1 {
                public TrendingLoaded() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    WishlistDetailsFragment fragment = WishlistDetailsFragment.this;
                    if (fragment.getContext() != null && fragment.binding != null) {
                        WishlistDetailsFragment.hideShimmer(fragment);
                        WishlistContentBinding holderBinding = fragment.contentBinding;
                        Intrinsics.checkNotNull(holderBinding);
                        ((LinearLayout) holderBinding.trendingHolder).removeAllViews();
                        WishlistViewModel model = fragment.viewModel;
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        if (!model.trendingOutlets.isEmpty()) {
                            WishlistContentBinding holderBinding2 = fragment.contentBinding;
                            Intrinsics.checkNotNull(holderBinding2);
                            LinearLayout holder = (LinearLayout) holderBinding2.trendingHolder;
                            Intrinsics.checkNotNullExpressionValue(holder, "trendingHolder");
                            CommonUtilsKt.setVisible(holder);
                            Context context = fragment.requireContext();
                            WishlistContentBinding holderBinding3 = fragment.contentBinding;
                            Intrinsics.checkNotNull(holderBinding3);
                            LinearLayout holder2 = (LinearLayout) holderBinding3.trendingHolder;
                            Intrinsics.checkNotNullExpressionValue(holder2, "trendingHolder");
                            WishlistViewModel model2 = fragment.viewModel;
                            if (model2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            String wishlistId = model2.wishlistId;
                            String wishlistName = model2.wishlistName;
                            String nameType = model2.nameType;
                            OutletCarouselView carouselView = new OutletCarouselView(context, holder2, wishlistId, wishlistName, nameType);
                            String title = fragment.getString(R.string.trending_this_week);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            WishlistViewModel model3 = fragment.viewModel;
                            if (model3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            ArrayList<Outlet> trending = model3.trendingOutlets;
                            SectionType sectionType = SectionType.TOP_OF_WEEK;
                            carouselView.bind(new OutletGroup(title, trending, sectionType));
                            PickerItemSelectedListener pickerItemSelectedListener = new PickerItemSelectedListener(fragment);
                            carouselView.onItemClick = pickerItemSelectedListener;
                            // Only the trending carousel gets a section click handler.
                            carouselView.onSectionClick = new TrendingViewAllClickHandler(fragment);
                            carouselView.wishlistChangeListener = new WishlistIdsChangedListener(fragment);
                            carouselView.onScrolledToTop = new TrendingScrollTracker(fragment);
                        } else {
                            WishlistContentBinding holderBinding2 = fragment.contentBinding;
                            Intrinsics.checkNotNull(holderBinding2);
                            LinearLayout holder = (LinearLayout) holderBinding2.trendingHolder;
                            Intrinsics.checkNotNullExpressionValue(holder, "trendingHolder");
                            CommonUtilsKt.setGone(holder);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            TrendingLoaded onTrendingLoaded = new TrendingLoaded();
            String latitude2 = sessionManager2.getLatitude();
            String longitude2 = sessionManager2.getLongitude();
            JSONObject jSONObject2 = new JSONObject();
            JSONObject jSONObject3 = new JSONObject();
            // Same coordinates rule as the visited request: both strings must be non-empty.
            if (latitude2.length() > 0 && longitude2.length() > 0) {
                jSONObject3.put("coordinates", androidx.activity.h_2.q("latitude", latitude2, "longitude", longitude2));
            }
            jSONObject3.put("topVisited", "Y");
            jSONObject2.put("filters", jSONObject3);
            jSONObject2.put("market", sessionManager2.getMarket());
            jSONObject2.put("limit", 10);
            jSONObject2.put("offset", 0);
            // Unlike the visited body, this one is wrapped: {top_of_week: {filters: {coordinates
            // when set, topVisited: Y}, market, limit: 10, offset: 0}}.
            JSONObject jSONObject4 = new JSONObject();
            jSONObject4.put("top_of_week", jSONObject2);
            CoroutineScope coroutineScope2 = a5.b_2.o(wishlistViewModel2);
            TrendingLoadCallback trendingCallback = new TrendingLoadCallback(onTrendingLoaded, wishlistViewModel2);
            ud.i_2.d0(coroutineScope2, null, new FetchTrendingCall(null, trendingCallback, jSONObject4), 3);
        } catch (Throwable throwable) {
            // JSONObject.put can throw the checked JSONException; sneakyThrow lets it and any
            // other throwable leave this method without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Acts only when onValueReceived has flagged the current wishlist. Unlike resetAndReload, the
     * outlets are cleared and the empty list is pushed to the adapter first. Stale rows therefore
     * vanish, and loadOutlets shows the shimmer while the first page loads.
     */
    @Override
    public final void S() {
        super.S();
        if (this.needsReload) {
            WishlistViewModel wishlistViewModel = this.viewModel;
            if (wishlistViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            wishlistViewModel.outlets.clear();
            WishlistViewModel wishlistViewModel2 = this.viewModel;
            if (wishlistViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            wishlistViewModel2.offset = 0;
            wishlistViewModel2.isLoading = false;
            wishlistViewModel2.isLastPage = false;
            OutletsAdapter outletsAdapter = this.adapter;
            if (outletsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            if (wishlistViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // false is passed as the last-page flag, matching the isLastPage reset just above.
            outletsAdapter.setItems(wishlistViewModel2.outlets, false);
            WishlistContentBinding outletItemBinding = this.contentBinding;
            if (outletItemBinding != null) {
                ScrollView scrollView = (ScrollView) outletItemBinding.root;
                if (scrollView != null) {
                    CommonUtilsKt.setGone(scrollView);
                }
            }
            loadOutlets();
        }
    }

    /**
     * Requests the next page of this wishlist's outlets unless one is already pending. On the
     * first page of a normal load (offset 0, not a pull-to-refresh), it sets
     * listBinding.progressBar INVISIBLE (4). If no outlets are held, it also starts and shows the
     * list shimmer. isLoading is set true before the request goes out; this method never resets
     * it.
     */
    public final void loadOutlets() {
        WishlistViewModel wishlistViewModel = viewModel;
        if (wishlistViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        if (!wishlistViewModel.isLoading) {
            // Skipped for later pages and for pull-to-refresh.
            if (wishlistViewModel.offset == 0 && !wishlistViewModel.isRefreshing) {
                ListBinding listBinding = binding;
                // binding may be null here, in which case the visibility change is skipped.
                View view = listBinding != null ? listBinding.progressBar : null;
                if (view != null) {
                    view.setVisibility(4);
                }
                WishlistViewModel wishlistViewModel2 = viewModel;
                if (wishlistViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // A first-page reload over held outlets, as in resetAndReload, shows no shimmer,
                // so existing rows stay visible.
                if (wishlistViewModel2.outlets.isEmpty()) {
                    ListBinding listBinding2 = binding;
                    Intrinsics.checkNotNull(listBinding2);
                    ((ShimmerFrameLayout) ((FooterBinding) listBinding2.searchView).root).b();
                    ListBinding listBinding3 = binding;
                    Intrinsics.checkNotNull(listBinding3);
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((FooterBinding) listBinding3.searchView).root;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "getRoot(...)");
                    CommonUtilsKt.setVisible(shimmerFrameLayout);
                }
            }
            WishlistViewModel wishlistViewModel3 = viewModel;
            if (wishlistViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            final class OutletsLoaded extends Lambda implements Function2 {
                public OutletsLoaded() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    String error = (String) o1;
                    WishlistDetailsFragment fragment = WishlistDetailsFragment.this;
                    // The response can land after the view is gone; without a context or a binding
                    // it does nothing.
                    if (fragment.getContext() != null) {
                        ListBinding listBinding = fragment.binding;
                        if (listBinding != null) {
                            // 0 is View.VISIBLE, so the shimmer is stopped and hidden only if
                            // loadOutlets had shown it.
                            if (((ShimmerFrameLayout) ((FooterBinding) listBinding.searchView).root).getVisibility() == 0) {
                                ListBinding listBinding2 = fragment.binding;
                                Intrinsics.checkNotNull(listBinding2);
                                ((ShimmerFrameLayout) ((FooterBinding) listBinding2.searchView).root).c();
                                ListBinding listBinding3 = fragment.binding;
                                Intrinsics.checkNotNull(listBinding3);
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((FooterBinding) listBinding3.searchView).root;
                                Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "getRoot(...)");
                                CommonUtilsKt.setGone(shimmerFrameLayout);
                            }
                            ListBinding listBinding4 = fragment.binding;
                            Intrinsics.checkNotNull(listBinding4);
                            // The refresh spinner is stopped for both outcomes, success or error.
                            listBinding4.swipeLayout.setRefreshing(false);
                            // A non-null second argument is an error message shown as a long
                            // toast, and the adapter is then left as it was. Null means success,
                            // and the list is refreshed through updateAdapter.
                            if (error != null) {
                                fragment.showLongToast(error);
                            } else {
                                fragment.updateAdapter();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            OutletsLoaded onOutletsLoaded = new OutletsLoaded();
            // Marking the request pending before it starts makes any second loadOutlets call, such
            // as one from scrolling, return at the guard.
            wishlistViewModel3.isLoading = true;
            CoroutineScope coroutineScope = a5.b_2.o(wishlistViewModel3);
            String wishlistId = wishlistViewModel3.wishlistId;
            // A pull-to-refresh always asks for the first page: with isRefreshing true and offset
            // 40, offset 0 is still requested.
            int offset = wishlistViewModel3.isRefreshing ? 0 : wishlistViewModel3.offset;
            int pageSize = wishlistViewModel3.pageSize;
            WishlistPageLoadCallback pageLoadCallback = new WishlistPageLoadCallback(wishlistViewModel3, onOutletsLoaded);
            // Throws NullPointerException if wishlistId is null; onViewCreated stores "" for a
            // missing argument instead of null.
            Intrinsics.checkNotNullParameter(wishlistId, "wishlistId");
            ud.i_2.d0(coroutineScope, null, new FetchWishlistOutlets(offset, pageSize, wishlistId, pageLoadCallback, null), 3);
        }
    }

    /**
     * Pushes the view model's outlets and last-page flag to the adapter, then re-evaluates the
     * empty state. Throws UninitializedPropertyAccessException if the adapter or viewModel is not
     * yet set, that is, before onCreate.
     */
    public final void updateAdapter() {
        OutletsAdapter outletsAdapter = adapter;
        if (outletsAdapter != null) {
            WishlistViewModel wishlistViewModel = viewModel;
            if (wishlistViewModel != null) {
                ArrayList<Outlet> outlets = wishlistViewModel.outlets;
                if (wishlistViewModel != null) {
                    outletsAdapter.setItems(outlets, wishlistViewModel.isLastPage);
                    updateEmptyState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Prepares each new view: it applies arguments, restores the refresh spinner, wires listeners
     * and the adapter, then loads or redisplays outlets. binding is asserted non-null throughout,
     * so this depends on onCreateView having bound the layout.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ListBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        listBinding.swipeLayout.setColorSchemeColors(g0.a_2.d_2.a(requireContext(), R.color.primaryTextMagenta));
        ListBinding listBinding2 = this.binding;
        Intrinsics.checkNotNull(listBinding2);
        listBinding2.swipeLayout.setProgressBackgroundColorSchemeColor(g0.a_2.d_2.a(requireContext(), R.color.cardBGColor));
        BaseBundle bundle2 = this.y;
        // When y holds a bundle not yet applied by this fragment, or the shared view model now
        // holds another wishlist, the id, name and name type are taken from it. A missing key
        // becomes "". The list and paging state are then reset, so the first view loads from the
        // first page.
        if (bundle2 != null && (!this.argumentsApplied || this.viewModel == null
                || !Intrinsics.areEqual(this.viewModel.wishlistId, bundle2.getString("wishlist_id", "")))) {
            // Marked before copying. A later view of this same fragment with the same wishlist_id
            // then keeps the held outlets instead of refetching them.
            this.argumentsApplied = true;
            WishlistViewModel wishlistViewModel = this.viewModel;
            if (wishlistViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String string2 = bundle2.getString("wishlist_id");
            if (string2 == null) {
                string2 = "";
            }
            wishlistViewModel.wishlistId = string2;
            WishlistViewModel wishlistViewModel2 = this.viewModel;
            if (wishlistViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String string3 = bundle2.getString("wishlist_name");
            if (string3 == null) {
                string3 = "";
            }
            wishlistViewModel2.wishlistName = string3;
            WishlistViewModel wishlistViewModel3 = this.viewModel;
            if (wishlistViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String string4 = bundle2.getString("name_type");
            if (string4 == null) {
                string4 = "";
            }
            wishlistViewModel3.nameType = string4;
            WishlistViewModel wishlistViewModel4 = this.viewModel;
            if (wishlistViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            wishlistViewModel4.outlets.clear();
            WishlistViewModel wishlistViewModel5 = this.viewModel;
            if (wishlistViewModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Section-loaded flags and paging are reset together with the list, so nothing from a
            // previous wishlist carries over.
            wishlistViewModel5.recentlyViewedLoaded = false;
            wishlistViewModel5.trendingLoaded = false;
            wishlistViewModel5.offset = 0;
            wishlistViewModel5.isLoading = false;
            wishlistViewModel5.isLastPage = false;
        }
        WishlistViewModel wishlistViewModel6 = this.viewModel;
        if (wishlistViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // isRefreshing lives in the view model, so a refresh still running across view recreation
        // shows its spinner again.
        if (wishlistViewModel6.isRefreshing) {
            ListBinding listBinding3 = this.binding;
            Intrinsics.checkNotNull(listBinding3);
            listBinding3.swipeLayout.setRefreshing(true);
        }
        ListBinding listBinding4 = this.binding;
        Intrinsics.checkNotNull(listBinding4);
        CallbackDispatcher refreshListener = new CallbackDispatcher(11, this);
        listBinding4.swipeLayout.setOnRefreshListener(refreshListener);
        OutletsAdapter outletsAdapter = this.adapter;
        if (outletsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        WishlistViewModel wishlistViewModel7 = this.viewModel;
        if (wishlistViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        String wishlistId = wishlistViewModel7.wishlistId;
        Intrinsics.checkNotNullParameter(wishlistId, "<set-?>");
        // The adapter's campaignId, sourceName and sourceType are set from the view model on every
        // new view, so they follow any arguments applied above.
        outletsAdapter.campaignId = wishlistId;
        OutletsAdapter outletsAdapter2 = this.adapter;
        if (outletsAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        WishlistViewModel wishlistViewModel8 = this.viewModel;
        if (wishlistViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        String wishlistName = wishlistViewModel8.wishlistName;
        Intrinsics.checkNotNullParameter(wishlistName, "<set-?>");
        outletsAdapter2.sourceName = wishlistName;
        OutletsAdapter outletsAdapter3 = this.adapter;
        if (outletsAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        WishlistViewModel wishlistViewModel9 = this.viewModel;
        if (wishlistViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        String wishlistNameType = wishlistViewModel9.nameType;
        Intrinsics.checkNotNullParameter(wishlistNameType, "<set-?>");
        outletsAdapter3.sourceType = wishlistNameType;
        ListBinding listBinding5 = this.binding;
        Intrinsics.checkNotNull(listBinding5);
        TextView textView = (TextView) listBinding5.tabView;
        WishlistViewModel wishlistViewModel10 = this.viewModel;
        if (wishlistViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The title is the view model's wishlist name; it is "" when the applied arguments had no
        // wishlist_name.
        textView.setText(wishlistViewModel10.wishlistName);
        ListBinding listBinding6 = this.binding;
        Intrinsics.checkNotNull(listBinding6);
        View view2 = listBinding6.progressBar;
        Intrinsics.checkNotNullExpressionValue(view2, "stickyDiv");
        // listBinding.progressBar, checked under the name stickyDiv, starts gone here; loadOutlets
        // only ever sets it INVISIBLE afterwards.
        CommonUtilsKt.setGone(view2);
        ListBinding listBinding7 = this.binding;
        Intrinsics.checkNotNull(listBinding7);
        WishlistClickListener backClickListener = new WishlistClickListener(this, 0);
        listBinding7.refreshIcon.setOnClickListener(backClickListener);
        // The rename and delete items of the action menu each get their own click dispatcher bound
        // to this fragment.
        ListBinding listBinding8 = this.binding;
        Intrinsics.checkNotNull(listBinding8);
        ((View) ((BindingHolder) listBinding8.headerView).renameMenu).setOnClickListener(new ClickDispatcher(20, this));
        ListBinding listBinding9 = this.binding;
        Intrinsics.checkNotNull(listBinding9);
        ((View) ((BindingHolder) listBinding9.headerView).deleteMenu).setOnClickListener(new ClickHandler(22, this));
        ListBinding listBinding10 = this.binding;
        Intrinsics.checkNotNull(listBinding10);
        ((BindingHolder) listBinding10.headerView).getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new WishlistLayoutListener(this));
        ListBinding listBinding11 = this.binding;
        Intrinsics.checkNotNull(listBinding11);
        OutletsAdapter outletsAdapter4 = this.adapter;
        if (outletsAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listBinding11.recyclerView.setAdapter(outletsAdapter4);
        ListBinding listBinding12 = this.binding;
        Intrinsics.checkNotNull(listBinding12);
        WishlistRecyclerScrollListener scrollListener = new WishlistRecyclerScrollListener(this);
        listBinding12.recyclerView.h(scrollListener);
        ListBinding listBinding13 = this.binding;
        Intrinsics.checkNotNull(listBinding13);
        RecyclerView recyclerView = listBinding13.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "outletsRV");
        // The RecyclerView is made visible on every new view; updateEmptyState toggles only the
        // empty-state content, never the list.
        CommonUtilsKt.setVisible(recyclerView);
        WishlistViewModel wishlistViewModel11 = this.viewModel;
        if (wishlistViewModel11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // If a bundle was read above, the list was just cleared and this branch always loads.
        // updateAdapter is reached only when no bundle was read and outlets are already held, for
        // example when the view is recreated.
        if (wishlistViewModel11.outlets.isEmpty()) {
            WishlistViewModel wishlistViewModel12 = this.viewModel;
            if (wishlistViewModel12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Paging is reset, so loadOutlets asks for offset 0 and, with the list empty, shows
            // the shimmer.
            wishlistViewModel12.offset = 0;
            wishlistViewModel12.isLoading = false;
            wishlistViewModel12.isLastPage = false;
            loadOutlets();
        } else {
            updateAdapter();
        }
    }

    /** Leaves the details screen, back to the previous destination. */
    public final void closeDetails() {
        navigateBack();
    }

    /** Shows the action menu (rename / delete) with its grow-in animation. */
    public final void showOptions(View view) {
        new app.ui.clicks2.ClickHandler(26, this).onClick(view);
    }

    /**
     * Sets needsReload only when the received id matches the wishlist on screen. With wishlistId
     * "42", receiving "42" flags a reload and "7" is ignored. Comparison is by String value, and
     * null matches only null.
     */
    @Override
    public final void onValueReceived(String wishlistId) {
        WishlistViewModel wishlistViewModel = this.viewModel;
        if (wishlistViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        if (Intrinsics.areEqual(wishlistViewModel.wishlistId, wishlistId)) {
            this.needsReload = true;
        }
    }

    // Rethrows any throwable, including checked ones such as JSONException, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the throwable
        // propagates as is. Because T is a free type parameter, callers need no throws clause. The
        // RuntimeException return type lets them write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
