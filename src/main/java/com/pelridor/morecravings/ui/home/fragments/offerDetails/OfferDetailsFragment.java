/*
 * Shows the detail screen for either a campaign offer or a managed voucher, together with a paged
 * list of outlets where it applies. onCreate reads the target id and any filters from the argument
 * bundle into an OfferDetailsViewModel. That view model keeps details, outlets, paging and loading
 * state across view recreation. onViewCreated binds cached details or posts a details request, and
 * bindDetails fills the inflated content stub, builds campaign chips and starts loadOffers.
 * loadOffers posts a filtered page request whose results SearchResultsHandler copies into
 * OutletAdapter. onAppBarOffsetChanged resizes the title as the app bar collapses, using
 * headerHeight measured after layout, while applySearchKeyword resets paging and reloads.
 */
package com.pelridor.morecravings.ui.home.fragments.offerDetails;

import app.actions.MarketBaseFragment;

import app.offers.AppBarInitListener;
import app.offers.OfferDataCallback;
import app.offers.ResponseDataLambda;
import app.offers.SocketErrorLambda;
import app.offers.OfferDetailsClickListener;
import app.offers.FragmentViewInflater;
import app.offers.DescriptionImageGetter;
import app.offers.FilterClickListener;
import app.offers.OfferClickListener;
import app.offers.OfferDataCallback;
import app.offers.OfferDetailsClickListener;
import app.offers.OfferDetailsViewModel;
import app.offers.OfferImageGetter;
import app.offers.Outlet;
import app.offers.OutletAdapter;
import app.offers.OutletsResponseHandler;
import app.offers.DataResponseHandler;
import app.offers.ScrollChangeListener;
import app.offers.SilkFilterLambda;
import app.offers.ToggleCallbackLambda;
import app.offers.VoucherDataCallback;
import app.offers.FetchResponseLambda;
import app.offers.FetchErrorLambda;
import app.offers.ZeroResultTracker;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.MCVApplication;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.terms.TermsActivity;

import app.network.ApiClient;

import app.ui.binding.OfferDetailsBinding;
import app.ui.binding.OfferDetailsBinding2;
import app.ui.binding.OtpFragmentBinding;
import app.ui.binding.PinSetupBinding;

import app.session.AnalyticsTracker;
import app.session.SessionManager;

import app.offers2.DataObjectParser;
import app.offers2.JsonResponseHandler;
import app.offers2.StringStore;
import app.offers2.ToastErrorWithFlagHandler;
import app.offers2.ToastJsonErrorHandler;

import app.silk.AlertDialogView;

import api.ApiRequests;

import bindings.ItemBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import navigation.NavigationHelper;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import text.HtmlHelper;

import app.common.CommonUtilsKt;

import views.ChildViewIterator;

/**
 * One rule runs through the whole class. When viewModel.hasNoCampaign() is true the screen works
 * on a managed voucher, using voucherId, the vouchers endpoints and details nested under
 * "content". Otherwise it works on a campaign, using campaignSlug, the offer endpoints and details
 * read from the top level of viewModel.sessionData.
 */
public final class OfferDetailsFragment extends MarketBaseFragment {

    /**
     * Root view binding, built in onCreateView and set to null in K() and L(). Most methods
     * dereference it without a check, so they must only run while the view exists.
     */
    public OfferDetailsBinding binding;
    /**
     * Binding for the layout inside contentViewStub. It is null until that content exists, which
     * is why loadOffers, hideSearchShimmer, bindDetails and the chip helpers test it before
     * touching content views.
     */
    public OfferDetailsBinding2 contentBinding;
    /**
     * Spinner animation on contentBinding.progressIV. loadOffers rebuilds it only when it is
     * missing or targets a different view object than the current progressIV.
     */
    public ObjectAnimator progressAnimator;
    /**
     * Obtained through ViewModelProvider(this), so it outlives view recreation. It holds the mode
     * ids, sessionData, filters, selected chip (location), search text, outlets and paging flags.
     */
    public OfferDetailsViewModel viewModel;
    /**
     * Created in onCreate rather than onCreateView, so the adapter and its click handler belong to
     * the fragment, not the view. Its list is refilled from viewModel.outlets in onViewCreated and
     * from each page in SearchResultsHandler.
     */
    public OutletAdapter rvAdapter;
    /**
     * Copied from the open_from_outside argument only when that key is present; otherwise it keeps
     * false.
     */
    public boolean openFromOutside;
    public boolean isActive;
    /**
     * -1 means not measured yet. AppBarInitListener1 stores the title's laid-out height here, and
     * onAppBarOffsetChanged applies a title height only once this value is positive, or above
     * minHeaderPx while collapsing.
     */
    public int headerHeight = -1;

    /**
     * Kept as one final instance so that L() can remove exactly this listener from nestedSV's view
     * tree observer.
     */
    public final ScrollChangeListener scrollListener = new ScrollChangeListener(this, 0);

    /**
     * Pixel sizes for the collapsing title, converted from dp once at construction. The last
     * collapseDistancePx of visible app bar drives the animation. imageMaxSizePx and maxMarginPx
     * are the extra start and end margins reached at full collapse, minMarginPx is the base margin
     * on each side, and minHeaderPx is the title height at full collapse.
     */
    public final float collapseDistancePx = CommonUtilsKt.dpToPx(52);
    public final float imageMaxSizePx = CommonUtilsKt.dpToPx(48);
    public final float minMarginPx = CommonUtilsKt.dpToPx(16);
    public final int minHeaderPx = CommonUtilsKt.dpToPx(44);
    public final int maxMarginPx = CommonUtilsKt.dpToPx(48);
    /** Flags passed where no option is chosen. */
    public static final int DEFAULT_FLAGS2 = 0;

    /**
     * Handles one app bar offset change. Only the last collapseDistancePx of the bar's visible
     * height animates the title's margins and height; above that zone the title gets base margins
     * and its measured height. At a visible height of exactly zero the sticky divider and status
     * overlay appear, and at any other height they are hidden. Nothing happens before the app bar
     * has a measured size.
     */
    public static final void onAppBarOffsetChanged(OfferDetailsFragment fragment, AppBarLayout appBarLayout, int verticalOffset) {

        // Stored first, before the size check, so the view model always has the latest offset.
        fragment.viewModel.toolbarOffset = verticalOffset;

        int collapsingHeight = appBarLayout.getMeasuredHeight();

        // A zero measured height means no layout pass has happened yet, so the whole update waits
        // for a later callback.
        if (collapsingHeight > 0) {

            // currentHeight is the part of the bar still on screen. It shrinks as the bar
            // collapses, and the code treats exactly 0 as fully collapsed.
            int currentHeight = collapsingHeight + verticalOffset;
            float ratio;

            // Worked example at density 1 (collapseDistancePx 52, imageMaxSizePx 48, minMarginPx
            // 16, minHeaderPx 44, maxMarginPx 48) with headerHeight 100. Measured height 300 and
            // offset -274 give currentHeight 26 and ratio 50. The title height is then
            // (100-44)*50/100+44 = 72, the start margin 24+16 = 40 and the end margin 24+16 = 40.
            // At currentHeight 0 the ratio is 100, the height 44 and both margins 64.
            if (currentHeight <= fragment.collapseDistancePx) {

                // The ratio runs from 0, when currentHeight equals collapseDistancePx, to 100 at
                // full collapse. The int is divided by a float, so the result is not truncated.
                ratio = 100.0f - currentHeight / fragment.collapseDistancePx * 100.0f;

                // Despite its name this value is a height. It is 0 while headerHeight is still -1
                // or not taller than minHeaderPx, and 0 means the current height is left alone.
                float headerElevation = (fragment.headerHeight > fragment.minHeaderPx) ? ((fragment.headerHeight - fragment.minHeaderPx) * (100 - ratio) / 100) + fragment.minHeaderPx : 0.0f;
                // The extra start margin grows linearly from 0 to imageMaxSizePx as the ratio goes
                // from 0 to 100.
                float imageSizeDiff = fragment.imageMaxSizePx * ratio / 100;
                float startMargin = imageSizeDiff + fragment.minMarginPx;
                // The end margin grows from minMarginPx to minMarginPx plus maxMarginPx over the
                // same range.
                float endMargin = (ratio * fragment.maxMarginPx / 100) + fragment.minMarginPx;

                ViewGroup.LayoutParams layoutParams = fragment.binding.titleLabel.getLayoutParams();
                // The title is only adjusted when it sits in a ConstraintLayout; any other
                // parameter type leaves it untouched.
                ViewGroup.MarginLayoutParams layoutParamsConstraintLayout = (layoutParams instanceof ConstraintLayout.LayoutParams) ? (ConstraintLayout.LayoutParams) layoutParams : null;

                if (layoutParamsConstraintLayout != null) {

                    layoutParamsConstraintLayout.setMarginStart((int) startMargin);
                    layoutParamsConstraintLayout.setMarginEnd((int) endMargin);
                    // Only a positive computed height is written, so the layout keeps its own
                    // height until the title has been measured.
                    if (headerElevation > 0.0f) {
                        int headerHeight = (int) headerElevation;
                        layoutParamsConstraintLayout.height = headerHeight;
                    }

                    // Reassigning the edited parameters is what makes the view pick them up in a
                    // new layout pass.
                    fragment.binding.titleLabel.setLayoutParams(layoutParamsConstraintLayout);
                }
            } else {
                // Above the collapse zone the title goes back to base margins and, once measured,
                // its full height. A fast fling that jumps past the zone therefore does not leave
                // halfway values behind.
                ViewGroup.LayoutParams layoutParams = fragment.binding.titleLabel.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParamsConstraintLayout = (layoutParams instanceof ConstraintLayout.LayoutParams) ? (ConstraintLayout.LayoutParams) layoutParams : null;

                if (layoutParamsConstraintLayout != null) {

                    layoutParamsConstraintLayout.setMarginStart((int) fragment.minMarginPx);
                    layoutParamsConstraintLayout.setMarginEnd((int) fragment.minMarginPx);

                    // This is skipped while headerHeight is still -1, so the layout's own height
                    // stays.
                    if (fragment.headerHeight > 0) {
                        int headerHeight = fragment.headerHeight;
                        layoutParamsConstraintLayout.height = headerHeight;
                    }

                    fragment.binding.titleLabel.setLayoutParams(layoutParamsConstraintLayout);
                }
            }

            // Fully collapsed. The visibility checks make each transition run once, so repeated
            // callbacks at the same offset do not keep reapplying the status bar color.
            if (currentHeight == 0) {

                if (fragment.binding.stickyDiv.getVisibility() != View.VISIBLE) {

                    View stickyDiv = fragment.binding.stickyDiv;
                    CommonUtilsKt.setVisible(stickyDiv);

                    // The collapsed title is limited to one line; the expanded branch allows up to
                    // 20.
                    fragment.binding.titleLabel.setMaxLines(1);
                }

                if (fragment.binding.statusOverlay.getVisibility() == View.VISIBLE)
                    return;

                View statusOverlay = fragment.binding.statusOverlay;
                CommonUtilsKt.setVisible(statusOverlay);

                FragmentActivity hostActivity = fragment.getActivity();
                // Only a BaseActivity host gets a status bar change. Any other host, or no host at
                // all, stops here after the overlay visibility has already changed.
                BaseActivity baseActivity = (hostActivity instanceof BaseActivity) ? (BaseActivity) hostActivity : null;
                if (baseActivity == null) return;

                // The collapsed state passes -1 here, while the expanded state passes a parsed
                // color.
                baseActivity.applyStatusBarColor(-1);

            } else {

                if (fragment.binding.stickyDiv.getVisibility() == View.VISIBLE) {

                    View stickyDiv = fragment.binding.stickyDiv;
                    CommonUtilsKt.setGone(stickyDiv);

                    // Back in the expanded state the title may wrap to as many as 20 lines again.
                    fragment.binding.titleLabel.setMaxLines(20);
                }

                // Returns early if the overlay is already gone, so the color is applied once per
                // expand transition.
                if (fragment.binding.statusOverlay.getVisibility() == View.GONE) return;

                View statusOverlay = fragment.binding.statusOverlay;
                CommonUtilsKt.setGone(statusOverlay);

                FragmentActivity hostActivity = fragment.getActivity();
                BaseActivity baseActivity = (hostActivity instanceof BaseActivity) ? (BaseActivity) hostActivity : null;
                if (baseActivity == null) return;

                // Color.parseColor turns the "#RRGGBB" text into an opaque color int. It would
                // throw on malformed text, so the literal must stay in that form.
                baseActivity.applyStatusBarColor(Color.parseColor("#606B72"));
            }
        }
    }

    /**
     * Reads the target from the argument bundle, then creates the outlet adapter and its
     * callbacks. A non-empty campaign_slug wins; otherwise managed_voucher_id is used. The view
     * model is reset only when the incoming id differs from the one it already holds, so coming
     * back with the same id keeps the loaded details and outlets.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the same instance comes back when the fragment is recreated.
        // The id comparisons below depend on that.
        this.viewModel = new ViewModelProvider(this).get(OfferDetailsViewModel.class);

        Bundle args = y;

        if (args != null) {

            String curSlug;

            // Example: campaign_slug "abc" while the view model holds "xyz" resets the state and
            // stores "abc". Receiving "abc" again keeps everything as it is.
            if (args.containsKey("campaign_slug") && args.getString("campaign_slug", "").length() > 0) {

                String tmpSlug = args.getString("campaign_slug", "");

                if (!Intrinsics.areEqual(tmpSlug, this.viewModel.campaignSlug)) {
                    this.viewModel.reset();
                    this.viewModel.campaignSlug = tmpSlug;
                }
                // curSlug records which key was consumed, so only that key is removed below.
                curSlug = "campaign_slug";
            } else {

                String tmpSlug = args.getString("managed_voucher_id", "");

                // An empty voucher id never resets the view model. This is also the path taken
                // when neither id is present.
                if (!Intrinsics.areEqual(tmpSlug, this.viewModel.voucherId) && tmpSlug.length() > 0) {
                    this.viewModel.reset();
                    this.viewModel.voucherId = tmpSlug;
                }
                curSlug = "managed_voucher_id";
            }

            Bundle bundle = y;
            // The consumed id key is removed from the argument bundle. A later onCreate then finds
            // no id, takes the voucher branch with an empty id and leaves the view model
            // untouched.
            if (bundle != null) bundle.remove(curSlug);

            // A missing filter_json gives an empty object, which skips the whole filter step.
            String filterJson = args.getString("filter_json");
            JSONObject filters = (filterJson != null) ? JsonUtils.parseObject(filterJson) : new JSONObject();

            // Example: {"q":["pizza"],"cuisine":["x"]} sets searchQuery to "pizza" and leaves
            // {"cuisine":["x"]} as the filters. The search term is moved out of the filters
            // because loadOffers sends it separately as "keyword".
            if (filters.length() > 0) {

                viewModel.setFilters(filters);

                JSONObject curFilters = this.viewModel.filters;

                if (curFilters.has("q")) {

                    // Only the first element of the q array becomes the search query.
                    this.viewModel.searchQuery = JsonUtils.optStringAt(JsonUtils.getArray("q", curFilters), 0);
                    curFilters.remove("q");
                }

                this.viewModel.setFilters(curFilters);
            }

            // Removed so the same filters are not applied again the next time these arguments are
            // read.
            args.remove("filter_json");

            // Without the key the flag keeps its current value, which starts as false.
            if (args.containsKey("open_from_outside")) {
                this.openFromOutside = args.getBoolean("open_from_outside", false);
            }
        }

        // Loads the next page when the list reaches its end
        final class RetryLoadAction extends Lambda implements Function0 {

            RetryLoadAction() {
                super(0);
            }

            @Override
            public Object invoke() {

                OfferDetailsFragment fragment = OfferDetailsFragment.this;

                // A load starts only when more pages exist and loading's d() gives exactly
                // Boolean.FALSE. Any other result, including null, blocks it, because areEqual
                // then returns false.
                if (!fragment.viewModel.endReached && Intrinsics.areEqual(fragment.viewModel.loading.d(), Boolean.FALSE)) {
                    fragment.loadOffers();
                }

                return Unit.INSTANCE;
            }
        }

        // The adapter gets the context and the load-more action. Both are built once per fragment
        // instance, not once per view.
        this.rvAdapter = new OutletAdapter(requireContext(), new RetryLoadAction());
        // isLoading starts as true in campaign mode and false in voucher mode.
        this.rvAdapter.isLoading = !this.viewModel.hasNoCampaign();

        // Opens the detail screen of a tapped outlet. Voucher mode sends the voucher id, outlet
        // slug and name, market slug and an empty image_url to voucherDetailsFragment2. Campaign
        // mode sends the campaign slug, outlet slug and an initial_open flag. It also sends, as
        // campaign_name, viewModel.locationId, which bindDetails fills with the trimmed campaign
        // tagline, so that name is empty until details have been bound.
        final class VenueClickHandler extends Lambda implements Function1 {

            VenueClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {

                Outlet outlet = (Outlet) o;
                OfferDetailsFragment fragment = OfferDetailsFragment.this;
                boolean isVoucher = fragment.viewModel.hasNoCampaign();
                String slug = outlet.slug;

                if (isVoucher) {
                    Bundle args = ApiRequests.bundleOf("type", "managed");
                    args.putString("voucher_id", fragment.viewModel.voucherId);
                    args.putString("outlet_slug", slug);
                    args.putString("outlet_name", outlet.name);
                    args.putString("market_slug", fragment.getMarketSlug());
                    args.putString("image_url", "");
                    MarketBaseFragment.navigateAnimatedBundleDefaults(fragment, R.id.voucherDetailsFragment2, args, 4);
                } else {
                    Bundle args = new Bundle();
                    args.putString("campaign_slug", fragment.viewModel.campaignSlug);
                    args.putString("outlet_slug", slug);
                    args.putString("campaign_name", fragment.viewModel.locationId);
                    // initial_open is always true when the venue screen is opened from this list.
                    args.putBoolean("initial_open", true);
                    MarketBaseFragment.navigateAnimatedBundleDefaults(fragment, R.id.offerVenueDetailsFragment3, args, 4);
                }

                return Unit.INSTANCE;
            }
        }

        this.rvAdapter.onItemClick = new VenueClickHandler();
    }

    /**
     * Inflates the layout and binds it by hand. Each required view is looked up in turn, and just
     * before each lookup n (root level) or childId (inside shimmerLayout) is set to that view's
     * id. The first missing view therefore stops the nesting and is named in a
     * NullPointerException. Only when every view is found is binding built and its root returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_offer_details, container, false);

        // n always holds the id of the latest root-level lookup, which the final throw turns into
        // a resource name.
        int n = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);

        // The label lets a miss among the last four root-level views, statusOverlay through
        // toolbar_layout, jump past the shimmer-child throw. They are then reported by the
        // root-level throw, which uses n rather than childId.
        outer:
        {
            if (appBarLayout != null) {

                n = R.id.closeIV;
                AppCompatImageView closeIVImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.closeIV);

                if (closeIVImageView != null) {

                    n = R.id.closeIVBG;
                    View closeIVBG_ = ViewBindings.findChildViewById(view, R.id.closeIVBG);

                    if (closeIVBG_ != null) {

                        // The inflated root is cast to ConstraintLayout, so the layout's top
                        // element must be that type.
                        ConstraintLayout root = (ConstraintLayout) view;

                        n = R.id.contentViewStub;
                        ViewStub contentViewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.contentViewStub);

                        if (contentViewStub != null) {

                            n = R.id.favIV;
                            AppCompatImageView favIVImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.favIV);

                            if (favIVImageView != null) {

                                n = R.id.headerHolder;
                                ConstraintLayout headerHolderConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.headerHolder);

                                if (headerHolderConstraintLayout != null) {

                                    n = R.id.headerPlaceHolderBG;
                                    ConstraintLayout headerPlaceHolderBG_ = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.headerPlaceHolderBG);

                                    if (headerPlaceHolderBG_ != null) {

                                        n = R.id.nestedSV;
                                        NestedScrollView nestedSV_ = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedSV);

                                        if (nestedSV_ != null) {

                                            n = R.id.offerIV;
                                            ImageView offerIVImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.offerIV);

                                            if (offerIVImageView != null) {

                                                n = R.id.offerIVOverlay;
                                                View offerIVOverlay_ = ViewBindings.findChildViewById(view, R.id.offerIVOverlay);

                                                if (offerIVOverlay_ != null) {

                                                    n = R.id.shareIV;
                                                    AppCompatImageView shareIVImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.shareIV);

                                                    if (shareIVImageView != null) {

                                                        n = R.id.shareIVBG;
                                                        View shareIVBG_ = ViewBindings.findChildViewById(view, R.id.shareIVBG);

                                                        if (shareIVBG_ != null) {

                                                            n = R.id.shimmerLayout;
                                                            View shimmerLayout = ViewBindings.findChildViewById(view, R.id.shimmerLayout);

                                                            // From here to voucherTypeTV, views are searched
                                                            // inside shimmerLayout rather than the root, and a
                                                            // miss is reported through childId.
                                                            if (shimmerLayout != null) {

                                                                int childId = R.id.campaignsLL;
                                                                LinearLayout child = (LinearLayout) ViewBindings.findChildViewById(shimmerLayout, R.id.campaignsLL);
                                                                if (child != null) {
                                                                childId = R.id.campaignsSV;
                                                                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(shimmerLayout, R.id.campaignsSV);
                                                                if (horizontalScrollView != null) {
                                                                childId = R.id.contentView;
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(shimmerLayout, R.id.contentView);
                                                                if (constraintLayout != null) {
                                                                childId = R.id.divDiv;
                                                                View divDiv = ViewBindings.findChildViewById(shimmerLayout, R.id.divDiv);
                                                                if (divDiv != null) {
                                                                childId = R.id.dummyView0;
                                                                View dummyView0 = ViewBindings.findChildViewById(shimmerLayout, R.id.dummyView0);
                                                                if (dummyView0 != null) {
                                                                childId = R.id.dummyView1;
                                                                View dummyView1 = ViewBindings.findChildViewById(shimmerLayout, R.id.dummyView1);
                                                                if (dummyView1 != null) {
                                                                childId = R.id.filterIV;
                                                                View filterIV = ViewBindings.findChildViewById(shimmerLayout, R.id.filterIV);
                                                                if (filterIV != null) {
                                                                childId = R.id.guidelineL;
                                                                Guideline guidelineL = (Guideline) ViewBindings.findChildViewById(shimmerLayout, R.id.guidelineL);
                                                                if (guidelineL != null) {
                                                                childId = R.id.guidelineR;
                                                                Guideline guidelineR = (Guideline) ViewBindings.findChildViewById(shimmerLayout, R.id.guidelineR);
                                                                if (guidelineR != null) {
                                                                childId = R.id.openInfoTV;
                                                                TextView openInfoTV = (TextView) ViewBindings.findChildViewById(shimmerLayout, R.id.openInfoTV);
                                                                if (openInfoTV != null) {
                                                                childId = R.id.scrollContentHolder;
                                                                ConstraintLayout scrollContentHolder = (ConstraintLayout) ViewBindings.findChildViewById(shimmerLayout, R.id.scrollContentHolder);
                                                                if (scrollContentHolder != null) {
                                                                childId = R.id.searchIV;
                                                                View searchIV = ViewBindings.findChildViewById(shimmerLayout, R.id.searchIV);
                                                                if (searchIV != null) {
                                                                childId = R.id.searchIVHolder;
                                                                FrameLayout searchIVHolder = (FrameLayout) ViewBindings.findChildViewById(shimmerLayout, R.id.searchIVHolder);
                                                                if (searchIVHolder != null) {
                                                                childId = R.id.searchShimmer;
                                                                ConstraintLayout searchShimmer = (ConstraintLayout) ViewBindings.findChildViewById(shimmerLayout, R.id.searchShimmer);
                                                                if (searchShimmer != null) {
                                                                childId = R.id.shimmerView;
                                                                ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(shimmerLayout, R.id.shimmerView);
                                                                if (shimmerView != null) {
                                                                childId = R.id.venue1;
                                                                View venue1 = ViewBindings.findChildViewById(shimmerLayout, R.id.venue1);
                                                                if (venue1 != null) {
                                                                // Each venue placeholder row is wrapped in its own
                                                                // ItemBinding as soon as it is found.
                                                                ItemBinding venue1Binding = ItemBinding.bind(venue1);
                                                                childId = R.id.venue2;
                                                                View venue2 = ViewBindings.findChildViewById(shimmerLayout, R.id.venue2);
                                                                if (venue2 != null) {
                                                                ItemBinding venue2Binding = ItemBinding.bind(venue2);
                                                                childId = R.id.venue3;
                                                                View venue3 = ViewBindings.findChildViewById(shimmerLayout, R.id.venue3);
                                                                if (venue3 != null) {
                                                                ItemBinding venue3Binding = ItemBinding.bind(venue3);
                                                                childId = R.id.venue4;
                                                                View venue4 = ViewBindings.findChildViewById(shimmerLayout, R.id.venue4);
                                                                if (venue4 != null) {
                                                                ItemBinding venue4Binding = ItemBinding.bind(venue4);
                                                                childId = R.id.voucherNameTV;
                                                                TextView voucherNameTV_ = (TextView) ViewBindings.findChildViewById(shimmerLayout, R.id.voucherNameTV);
                                                                if (voucherNameTV_ != null) {
                                                                childId = R.id.voucherTypeTV;
                                                                TextView voucherTypeTV_ = (TextView) ViewBindings.findChildViewById(shimmerLayout, R.id.voucherTypeTV);
                                                                if (voucherTypeTV_ != null) {

                                                                    // shimmerLayout must be a FrameLayout for this cast.
                                                                    // Its children form the placeholder binding that the
                                                                    // rest of the class reaches as
                                                                    // binding.pinSetupBinding.
                                                                    PinSetupBinding pinSetupBinding_ = new PinSetupBinding((FrameLayout) shimmerLayout, horizontalScrollView, constraintLayout, divDiv, dummyView1, filterIV, guidelineR, scrollContentHolder, searchIV, searchIVHolder, searchShimmer, shimmerView, venue1Binding, venue2Binding, venue3Binding, venue4Binding, voucherNameTV_, voucherTypeTV_);

                                                                    n = R.id.statusOverlay;
                                                                    View statusOverlay_ = ViewBindings.findChildViewById(view, R.id.statusOverlay);

                                                                    if (statusOverlay_ != null) {

                                                                        n = R.id.stickyDiv;
                                                                        View stickyDiv_ = ViewBindings.findChildViewById(view, R.id.stickyDiv);

                                                                        if (stickyDiv_ != null) {

                                                                            n = R.id.titleLabel;
                                                                            TextView titleLabel_ = (TextView) ViewBindings.findChildViewById(view, R.id.titleLabel);

                                                                            if (titleLabel_ != null) {

                                                                                n = R.id.toolbar_layout;
                                                                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.toolbar_layout);

                                                                                if (collapsingToolbarLayout != null) {

                                                                                    this.binding = new OfferDetailsBinding(root, appBarLayout, closeIVImageView, closeIVBG_, contentViewStub, headerPlaceHolderBG_, nestedSV_, offerIVImageView, shareIVImageView, shareIVBG_, pinSetupBinding_, statusOverlay_, stickyDiv_, titleLabel_);

                                                                                    // The inflate listener is attached before the root
                                                                                    // is returned, so it is in place before
                                                                                    // inflateContentStub can inflate the stub.
                                                                                    contentViewStub.setOnInflateListener(new FragmentViewInflater(this, 0));

                                                                                    return this.binding.root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached only when one of the root-level views
                                                                    // after the placeholder binding is missing.
                                                                    break outer;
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

                                                                // A view inside shimmerLayout is missing; childId
                                                                // names it.
                                                                String resourceName = shimmerLayout.getResources().getResourceName(childId);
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
                        }
                    }
                }
            }
        }

        // A root-level view is missing; n names it. getResourceName itself throws if the id is
        // unknown to the resources.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Calls the superclass first, then drops the view binding so later code sees null rather than
     * views that are no longer shown.
     */
    @Override
    public final void K() {
        super.K();
        this.binding = null;
    }

    /**
     * Marks the fragment inactive, detaches scrollListener from nestedSV and drops the binding.
     * The removal is wrapped because binding may already be null or its observer unusable. Any
     * exception is printed and the rest of the method still runs.
     */
    @Override
    public final void L() {
        this.isActive = false;

        try {
            this.binding.nestedSV.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);

        } catch (Exception e2) {
            e2.printStackTrace();
        }

        this.X = true;
        this.binding = null;
    }

    /**
     * Swaps the loading placeholder for the real header. It hides the placeholder frame, shows the
     * close and share buttons, their backgrounds and the header background, then unblocks touches.
     * onViewCreated calls it first, so a new view never starts with the placeholder showing.
     */
    public final void hideShimmer() {

        ((ShimmerFrameLayout) this.binding.pinSetupBinding.shimmerView).c();
        FrameLayout root = (FrameLayout) this.binding.pinSetupBinding.scrollFrame;
        CommonUtilsKt.setGone(root);

        AppCompatImageView closeIV = this.binding.closeIV;
        CommonUtilsKt.setVisible(closeIV);

        AppCompatImageView shareIV = this.binding.shareIV;
        CommonUtilsKt.setVisible(shareIV);

        View shareIVBG = this.binding.shareIVBG;
        CommonUtilsKt.setVisible(shareIVBG);

        View closeIVBG = this.binding.closeIVBG;
        CommonUtilsKt.setVisible(closeIVBG);

        ConstraintLayout headerPlaceHolderBG = this.binding.headerPlaceHolderBG;
        CommonUtilsKt.setVisible(headerPlaceHolderBG);

        unblockTouches();
    }

    /**
     * Counterpart of hideShimmer, used while details are being fetched. The buttons become
     * invisible rather than gone, so they keep their space and the header does not shift when
     * hideShimmer shows them again. headerPlaceHolderBG is left as it is here.
     */
    public final void showShimmer() {

        ((ShimmerFrameLayout) this.binding.pinSetupBinding.shimmerView).b();
        FrameLayout root = (FrameLayout) this.binding.pinSetupBinding.scrollFrame;
        CommonUtilsKt.setVisible(root);

        AppCompatImageView closeIV = this.binding.closeIV;
        CommonUtilsKt.setInvisible(closeIV);

        View closeIVBG = this.binding.closeIVBG;
        CommonUtilsKt.setInvisible(closeIVBG);

        AppCompatImageView shareIV = this.binding.shareIV;
        CommonUtilsKt.setInvisible(shareIV);

        View shareIVBG = this.binding.shareIVBG;
        CommonUtilsKt.setInvisible(shareIVBG);

        blockTouches();
    }

    /**
     * Requests one page of outlets for the current mode, filters, search text and selected
     * campaign chip, and passes the result to SearchResultsHandler. The call does nothing while a
     * load is marked as running. The spinner and error text change only when contentBinding
     * exists, but the request is sent either way.
     */
    public final void loadOffers() {
        try {
            // Guards against duplicate page requests. loading is set to TRUE further down, just
            // before the request is posted.
            if (Intrinsics.areEqual(this.viewModel.loading.d(), Boolean.TRUE)) return;

            OfferDetailsBinding2 binding = this.contentBinding;

            if (binding != null) {

                TextView errorTV = binding.errorTV;

                // An error text left from an earlier empty result is hidden as soon as a new load
                // starts.
                if (errorTV != null)
                    CommonUtilsKt.setGone(errorTV);
            }

            OfferDetailsBinding2 binding2 = this.contentBinding;

            if (binding2 != null) {
                AppCompatImageView progressIV = binding2.progressIV;
                CommonUtilsKt.setVisible(progressIV);

                AppCompatImageView searchIV = this.contentBinding.searchIV;
                // The search icon becomes invisible, not gone, so the spinner takes its place
                // without moving the search row.
                CommonUtilsKt.setInvisible(searchIV);

                // The animator is created once per progress view and reused: a full 360° turn
                // every 800 ms, repeating forever at constant speed. Later calls just start it again.
                if (this.progressAnimator == null || this.progressAnimator.getTarget() != this.contentBinding.progressIV) {
                    if (this.progressAnimator != null) {
                        this.progressAnimator.cancel();
                    }
                    ObjectAnimator windowAnimator = ObjectAnimator.ofFloat(this.contentBinding.progressIV, View.ROTATION, 360.0f);
                    windowAnimator.setDuration(800L);
                    windowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    windowAnimator.setInterpolator(new LinearInterpolator());

                    this.progressAnimator = windowAnimator;
                }

                ValueAnimator animator = this.progressAnimator;
                if (animator != null) {
                    animator.start();
                }
            }

            OfferDetailsViewModel vm = this.viewModel;
            Context context = requireContext();
            String location = getMarketSlug();

            // Shows the loaded outlets or the empty state once a page arrives
            final class SearchResultsHandler extends Lambda implements Function2 {

                SearchResultsHandler() {
                    super(2);
                }

                /**
                 * Receives the list of outlets to show and the keyword the request was sent with.
                 */
                @Override
                public Object invoke(Object o1, Object o2) {

                    List list_ = (List) o1;
                    String keyword_ = (String) o2;

                    OfferDetailsFragment fragment = OfferDetailsFragment.this;

                    // Returns early if the context, the view or the content binding went away
                    // while the request was in flight, because every step below touches views.
                    if (fragment.getContext() == null || fragment.binding == null || fragment.contentBinding == null) {
                        return Unit.INSTANCE;
                    }

                    ValueAnimator progressAnimator_ = fragment.progressAnimator;
                    if (progressAnimator_ != null) {
                        // Paused rather than cancelled, so the same animator object can simply be
                        // started again by the next loadOffers.
                        progressAnimator_.pause();
                    }

                    OfferDetailsBinding2 binding = fragment.contentBinding;

                    if (binding != null) {

                        AppCompatImageView progressIV = binding.progressIV;

                        if (progressIV != null)
                            CommonUtilsKt.setGone(progressIV);
                    }

                    OfferDetailsBinding2 binding3 = fragment.contentBinding;

                    if (binding3 != null) {
                        AppCompatImageView searchIV_ = binding3.searchIV;

                        if (searchIV_ != null)
                            CommonUtilsKt.setVisible(searchIV_);
                    }

                    fragment.hideSearchShimmer();

                    OutletAdapter rvAdapter = fragment.rvAdapter;
                    // The adapter's end-of-list flag is updated from the view model before its
                    // rows are replaced.
                    rvAdapter.endReached = fragment.viewModel.endReached;

                    ArrayList<Outlet> currentList = rvAdapter.outlets;
                    // The adapter list is cleared and refilled, so afterwards the adapter shows
                    // exactly the outlets in list_.
                    currentList.clear();

                    currentList.addAll(list_);

                    rvAdapter.notifyDataSetChanged();

                    ConstraintLayout noVenuesMsgHolder = fragment.contentBinding.noVenuesMsgHolder;
                    CommonUtilsKt.setGone(noVenuesMsgHolder);

                    // The chip row comes back only if populateCampaignChips added chips; that
                    // method hid the row while no outlets were loaded.
                    if (fragment.contentBinding.campaignsLL.getChildCount() > 0) {

                        HorizontalScrollView campaignsSV = fragment.contentBinding.campaignsSV;
                        CommonUtilsKt.setVisible(campaignsSV);
                    }

                    RecyclerView venuesRV = fragment.contentBinding.venuesRV;
                    CommonUtilsKt.setVisible(venuesRV);

                    ConstraintLayout searchHolder = fragment.contentBinding.searchHolder;
                    CommonUtilsKt.setVisible(searchHolder);

                    TextView errorTV_ = fragment.contentBinding.errorTV;
                    CommonUtilsKt.setGone(errorTV_);

                    // Empty result handling. With no filters, no chip selection and no search
                    // text, the offer or voucher is treated as not available in this market, and
                    // the list and search row are replaced by a message. If any of those is set,
                    // errorTV is shown instead and the search row stays, so the user can change
                    // the query.
                    if (fragment.rvAdapter.outlets.size() == 0) {
                        FragmentActivity hostActivity = fragment.getActivity();
                        BaseActivity baseActivity = (hostActivity instanceof BaseActivity) ? (BaseActivity) hostActivity : null;

                        if (baseActivity != null) {
                            // ZeroResultTracker gets the keyword. With location permission it is
                            // passed through checkLocationSettings; without it, it is invoked
                            // directly with FALSE.
                            ZeroResultTracker tracker = new ZeroResultTracker(fragment, keyword_);

                            if (baseActivity.hasLocationPermission()) {
                                baseActivity.checkLocationSettings(new ToggleCallbackLambda(tracker), false);
                            } else {
                                tracker.invoke(Boolean.FALSE);
                            }
                        }

                        OfferDetailsViewModel resultVm = fragment.viewModel;

                        if (resultVm.filters.length() <= 0 && resultVm.location.length() <= 0 && resultVm.searchQuery.length() <= 0) {
                            HorizontalScrollView campaignsSV2 = fragment.contentBinding.campaignsSV;
                            CommonUtilsKt.setGone(campaignsSV2);

                            RecyclerView venuesRV_ = fragment.contentBinding.venuesRV;
                            CommonUtilsKt.setGone(venuesRV_);

                            ConstraintLayout searchHolder_ = fragment.contentBinding.searchHolder;
                            CommonUtilsKt.setGone(searchHolder_);

                            ConstraintLayout noVenuesMsgHolder_ = fragment.contentBinding.noVenuesMsgHolder;
                            CommonUtilsKt.setVisible(noVenuesMsgHolder_);

                            // The message and the action text follow the mode. Only the message
                            // includes the market name from getMarketName().
                            if (fragment.viewModel.hasNoCampaign()) {
                                String text = fragment.getString(R.string.this_voucher_not_available_in_market, fragment.getMarketName());
                                fragment.contentBinding.noVenuesMsgTV.setText(text);

                                String actionText = fragment.getString(R.string.view_available_vouchers);
                                fragment.contentBinding.viewAvailableTV.setText(actionText);

                            } else {
                                String text2 = fragment.getString(R.string.this_offer_not_available_in_market, fragment.getMarketName());
                                fragment.contentBinding.noVenuesMsgTV.setText(text2);

                                String actionText_ = fragment.getString(R.string.view_available_offers);
                                fragment.contentBinding.viewAvailableTV.setText(actionText_);
                            }

                        } else {
                            TextView errorTV2 = fragment.contentBinding.errorTV;
                            CommonUtilsKt.setVisible(errorTV2);
                        }
                    }

                    return Unit.INSTANCE;
                }
            }

            SearchResultsHandler resultsHandler = new SearchResultsHandler();

            // Set before the request, so the guard at the top and RetryLoadAction both skip
            // further calls while it stays TRUE.
            vm.loading.j(Boolean.TRUE);

            // SessionManager is a lazily created shared instance. If none exists yet, one is built
            // from this context and stored for other callers.
            SessionManager sessionManager = SessionManager.instance;
            if (sessionManager == null) {
                sessionManager = new SessionManager(context);
                SessionManager.instance = sessionManager;
            }

            String keyword = vm.searchQuery;
            boolean noCampaign = vm.hasNoCampaign();
            int limit = vm.pageSize;

            StringStore paginator = vm.paginator;

            // Campaign mode. The filters are sent with keyword added and, when a campaign chip is
            // selected, an offers array holding that chip's id. Example: filters
            // {"cuisine":["x"]}, search "pizza" and chip "42" give
            // {"cuisine":["x"],"keyword":"pizza","offers":["42"]}. That object is sent next to
            // campaignSlug, offset, limit and market.
            if (!noCampaign) {

                String campaignSlug = vm.campaignSlug;

                JSONObject smallFilter = JsonUtils.copy(vm.filters);
                smallFilter.put("keyword", keyword);

                if (vm.location.length() > 0) {
                    JSONArray offersArray = new JSONArray();
                    offersArray.put(vm.location);
                    smallFilter.put("offers", offersArray);
                }

                // Coordinates are attached only when the session's selected market is this
                // screen's market and both latitude and longitude are non-empty. A location saved
                // for another market is therefore never sent.
                if (Intrinsics.areEqual(sessionManager.getSelectedMarketSlug(), location)) {
                    String lat = sessionManager.getLatitude();
                    String lng = sessionManager.getLongitude();

                    if (lat.length() > 0 && lng.length() > 0) {
                        JSONObject coordinates = androidx.activity.h_2.q("latitude", lat, "longitude", lng);
                        smallFilter.put("coordinates", coordinates);
                    }
                }

                // The offset is vm.pageNumber as it stands. applySearchKeyword resets it to 0, and
                // this method does not change it.
                int offset = vm.pageNumber;
                // The handler receives the view model, the results handler and the keyword. That
                // is how the keyword reaches SearchResultsHandler's second argument.
                OutletsResponseHandler responseHandler = new OutletsResponseHandler(vm, resultsHandler, keyword);

                JSONObject requestBody2 = new JSONObject();
                requestBody2.put("filters", smallFilter);
                requestBody2.put("campaignSlug", campaignSlug);
                requestBody2.put("offset", offset);
                requestBody2.put("limit", limit);
                requestBody2.put("market", location);

                ApiClient client2 = new ApiClient(context, 0L, 6);
                client2.setEndpoint("offer/v1.0/outlet/listings");

                // The pending call is kept in paginator.store so that applySearchKeyword can
                // cancel it before starting a new search. The error handler also receives the
                // request's offset.
                paginator.store = client2.postJson(requestBody2, new ToastErrorWithFlagHandler(context, offset, responseHandler), new DataObjectParser(context, responseHandler));

            } else {
                // Voucher mode builds the same filter object, but names the fields voucherID and
                // marketSlug and posts to the managed outlets endpoint.
                String voucherId = vm.voucherId;

                JSONObject smallFilter = JsonUtils.copy(vm.filters);
                smallFilter.put("keyword", keyword);

                if (vm.location.length() > 0) {
                    JSONArray offersArray = new JSONArray();
                    offersArray.put(vm.location);
                    smallFilter.put("offers", offersArray);
                }

                smallFilter.put("keyword", keyword);

                if (Intrinsics.areEqual(sessionManager.getSelectedMarketSlug(), location)) {
                    String lat = sessionManager.getLatitude();
                    String lng = sessionManager.getLongitude();

                    if (lat.length() > 0 && lng.length() > 0) {
                        JSONObject coordinates = androidx.activity.h_2.q("latitude", lat, "longitude", lng);
                        smallFilter.put("coordinates", coordinates);
                    }
                }

                int offset = vm.pageNumber;

                // DataResponseHandler gets the same three values that OutletsResponseHandler gets
                // in the campaign branch.
                DataResponseHandler offerDataCallback = new DataResponseHandler(vm, resultsHandler, keyword);

                JSONObject requestBody = new JSONObject();
                requestBody.put("filters", smallFilter);
                requestBody.put("voucherID", voucherId);
                requestBody.put("offset", offset);
                requestBody.put("limit", limit);
                requestBody.put("marketSlug", location);

                ApiClient apiClient = new ApiClient(context, 0L, 6);
                apiClient.setEndpoint("vouchers/v1.0/details/managed/outlets");

                paginator.store = apiClient.postJson(requestBody, new ToastJsonErrorHandler(context, offset, offerDataCallback), new JsonResponseHandler(context, offerDataCallback));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hides the search-list placeholder inside the content layout and does nothing until
     * contentBinding exists. It runs when a page arrives and when cached outlets are shown.
     */
    public final void hideSearchShimmer() {

        OfferDetailsBinding2 binding2 = this.contentBinding;
        if (binding2 == null) return;

        ((ShimmerFrameLayout) binding2.otpBinding.subtitleText).c();
        OtpFragmentBinding shimmerBinding = this.contentBinding.otpBinding;
        FrameLayout rootView_ = shimmerBinding.rootView;

        CommonUtilsKt.setGone(rootView_);
    }

    /**
     * Makes the content layout present and visible before binding details. A ViewStub has a parent
     * only until it is inflated, so a non-null parent means this is the first use.
     */
    public final void inflateContentStub() {

        ConstraintLayout contentRoot;

        if (this.binding.contentViewStub.getParent() != null) {
            try {
                ViewStub contentViewStub = this.binding.contentViewStub;

                // After a successful inflate the method returns at once. bindDetails below
                // therefore runs only when the stub was already inflated or inflating threw.
                contentViewStub.inflate();

                return;

            } catch (Exception e) {
                // If inflating throws, an existing content root is shown and bound. Without a
                // content binding, bindDetails still runs and its null checks skip the content
                // parts.
                e.printStackTrace();

                OfferDetailsBinding2 binding = this.contentBinding;

                if (binding == null) {
                    bindDetails();
                    return;
                }

                contentRoot = binding.root;

                if (contentRoot == null) {
                    bindDetails();
                    return;
                }
            }

            CommonUtilsKt.setVisible(contentRoot);

        } else {
            // Already inflated: the existing content is made visible again if its binding exists.
            OfferDetailsBinding2 binding = this.contentBinding;

            if (binding != null && binding.root != null) {
                CommonUtilsKt.setVisible(binding.root);
            }
        }

        bindDetails();
    }

    /**
     * After the superclass call, every adapter row is rebound so items reflect any state that
     * changed while this screen was not showing them.
     */
    @Override
    public final void S() {
        super.S();
        RecyclerView.Adapter rvAdapter = this.rvAdapter;
        rvAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the header and content from viewModel.sessionData for the current mode. It then
     * handles a one-shot deep-link anchor and measures the title for the collapse animation.
     * Finally it either starts the first outlet load or shows cached outlets. Voucher data is read
     * mostly from the nested content object; campaign data comes from top-level keys.
     */
    public final void bindDetails() {

        // key_ starts as "" and is the default for every lookup below, until the url_hash_tag step
        // reassigns it.
        String key_ = "";

        if (this.viewModel.hasNoCampaign()) {

            if (this.contentBinding != null) {

                // In voucher mode the top level holds name, endDate, category and the badge
                // fields, while content holds title, image, description and terms.
                JSONObject locationObj = this.viewModel.sessionData;
                JSONObject contentJson = JsonUtils.getObject("content", locationObj);

                // The title is content.title, or the top-level name when title is empty. It is
                // kept in hotelCode, which shareOffer also uses.
                this.viewModel.hotelCode = JsonUtils.getString("title", key_, contentJson);
                if (this.viewModel.hotelCode.length() == 0) {
                    this.viewModel.hotelCode = JsonUtils.getString("name", key_, locationObj);
                }

                String endDate = JsonUtils.getString("endDate", key_, locationObj);

                // An endDate in "yyyy-MM-dd" form is shown as "dd MMM yyyy". If parsing fails the
                // raw string is kept, and an empty string clears the label.
                Date parsedDate = CommonUtilsKt.parseDate(endDate, "yyyy-MM-dd", false);

                if (parsedDate != null) {
                    endDate = CommonUtilsKt.formatDate(parsedDate, "dd MMM yyyy");
                }

                if (endDate.length() > 0) {
                    String expiresText = getString(R.string.expires_bracket, endDate);
                    this.contentBinding.voucherValidityTV.setText(expiresText);

                } else {
                    this.contentBinding.voucherValidityTV.setText("");
                }

                // The category's name is shown as the voucher type.
                JSONObject categoryJson = JsonUtils.getObject("category", locationObj);
                this.contentBinding.voucherTypeTV.setText(JsonUtils.getString("name", key_, categoryJson));

                ConstraintLayout voucherDataHolder = this.contentBinding.voucherDataHolder;
                CommonUtilsKt.setVisible(voucherDataHolder);

                AppCompatImageView campaignIconIV = this.contentBinding.campaignIconIV;
                CommonUtilsKt.setGone(campaignIconIV);

                TextView campaignValidityTV = this.contentBinding.campaignValidityTV;
                CommonUtilsKt.setGone(campaignValidityTV);

                this.binding.titleLabel.setText(this.viewModel.hotelCode);

                ImageView offerIVImage = this.binding.offerIV;

                Context context = requireContext();

                String imageUrl = JsonUtils.getString("image", key_, contentJson);
                CommonUtilsKt.loadImage(offerIVImage, context, imageUrl, 0, 60);

                // Special-code vouchers show a badge image to the left of the type text. The 26dp
                // start padding makes room for it and is reset to 0 otherwise, so a later bind
                // without a badge does not keep the gap.
                boolean isKnockoutVoucher = JsonUtils.getBoolean("isSpecialCodeVoucher", locationObj, false);

                if (isKnockoutVoucher) {

                    AppCompatImageView associateDiscountIV = this.contentBinding.associateDiscountIV;
                    CommonUtilsKt.setVisible(associateDiscountIV);

                    String badgeIconDay = JsonUtils.getString("categoryNormalBadgeIcon", key_, locationObj);

                    String badgeIconNight = JsonUtils.getString("categoryKnockoutBadgeIcon", key_, locationObj);

                    int leftPadding = CommonUtilsKt.dpToPx(26);
                    this.contentBinding.voucherTypeTV.setPadding(leftPadding, 0, 0, 0);

                    AppCompatImageView associateDiscountIV2 = this.contentBinding.associateDiscountIV;

                    Context context2 = requireContext();

                    Context context3 = getContext();
                    boolean isNightMode = (context3 != null) && CommonUtilsKt.isDarkMode(context3);

                    // The knockout icon is used in dark mode and the normal icon otherwise. With
                    // no context the normal icon is chosen.
                    String badgeIcon = isNightMode ? badgeIconNight : badgeIconDay;

                    CommonUtilsKt.loadImage(associateDiscountIV2, context2, badgeIcon, 0, 60);

                } else {
                    AppCompatImageView associateDiscountIV3 = this.contentBinding.associateDiscountIV;
                    CommonUtilsKt.setGone(associateDiscountIV3);

                    this.contentBinding.voucherTypeTV.setPadding(0, 0, 0, 0);
                }

                // Vouchers have no campaign chips. An empty array clears the chip row and hides
                // it.
                populateCampaignChips(new JSONArray());

                if (this.contentBinding != null) {

                    JSONObject voucherData = this.viewModel.sessionData;
                    JSONObject contentJson_ = JsonUtils.getObject("content", voucherData);
                    String description = JsonUtils.getString("description", key_, contentJson_);
                    String descriptionHtml = CommonUtilsKt.prepareHtml(description);

                    String termsText = JsonUtils.getString("terms", key_, contentJson_);

                    if (termsText.length() == 0) {
                        TextView termsTV = this.contentBinding.termsTV;
                        CommonUtilsKt.setGone(termsTV);

                        AppCompatImageView termsIVImage = this.contentBinding.termsIV;
                        CommonUtilsKt.setGone(termsIVImage);

                        ViewGroup.LayoutParams lp = this.contentBinding.termsTV.getLayoutParams();

                        ViewGroup.MarginLayoutParams marginLayoutParams = (lp instanceof ConstraintLayout.LayoutParams) ? (ConstraintLayout.LayoutParams) lp : null;

                        if (marginLayoutParams != null) {
                            marginLayoutParams.topMargin = 0;
                            this.contentBinding.termsTV.setLayoutParams(marginLayoutParams);
                        }
                    }

                    Context colorContext = requireContext();

                    int linkColor = g0.a_2.d_2.a(colorContext, R.color.primaryTextMagenta);

                    this.contentBinding.descriptionTV.setLinkTextColor(linkColor);

                    DescriptionImageGetter imageGetterTag = new DescriptionImageGetter(this);

                    Spanned styledDescription = HtmlHelper.fromHtml(descriptionHtml, imageGetterTag);

                    this.contentBinding.descriptionTV.setText(styledDescription);

                    // LinkMovementMethod makes links in the converted description respond to taps;
                    // setLinkTextColor above only colors them.
                    LinkMovementMethod linkMovementMethod = new LinkMovementMethod();

                    this.contentBinding.descriptionTV.setMovementMethod(linkMovementMethod);

                    // The terms row is shown with a 16dp top margin when content.terms has text.
                    // Otherwise it is gone with a zero margin, so no empty gap is left.
                    if (JsonUtils.getString("terms", key_, contentJson_).length() > 0) {
                        TextView termsTV2 = this.contentBinding.termsTV;
                        CommonUtilsKt.setVisible(termsTV2);

                        AppCompatImageView termsIVImage2 = this.contentBinding.termsIV;
                        CommonUtilsKt.setVisible(termsIVImage2);

                        ViewGroup.LayoutParams lp2 = this.contentBinding.termsTV.getLayoutParams();

                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (lp2 instanceof ConstraintLayout.LayoutParams) ? (ConstraintLayout.LayoutParams) lp2 : null;

                        if (marginLayoutParams2 != null) {
                            marginLayoutParams2.topMargin = CommonUtilsKt.dpToPx(16);
                            this.contentBinding.termsTV.setLayoutParams(marginLayoutParams2);
                        }

                    } else {
                        TextView termsTV_ = this.contentBinding.termsTV;
                        CommonUtilsKt.setGone(termsTV_);

                        AppCompatImageView termsIVImage3 = this.contentBinding.termsIV;
                        CommonUtilsKt.setGone(termsIVImage3);

                        ViewGroup.LayoutParams lp2 = this.contentBinding.termsTV.getLayoutParams();

                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (lp2 instanceof ConstraintLayout.LayoutParams) ? (ConstraintLayout.LayoutParams) lp2 : null;

                        if (marginLayoutParams2 != null) {
                            marginLayoutParams2.topMargin = 0;
                            this.contentBinding.termsTV.setLayoutParams(marginLayoutParams2);
                        }
                    }
                }

                this.contentBinding.termsTV.setOnClickListener(new FilterClickListener(this, 0));
            }

        } else {
            // Campaign mode shows the campaign icon and validity, and hides the voucher-only
            // validity, badge and type views inside the shared data holder.
            OfferDetailsBinding2 binding_ = this.contentBinding;

            if (binding_ != null) {
                JSONObject sessionData = this.viewModel.sessionData;

                ConstraintLayout voucherDataHolder = binding_.voucherDataHolder;
                CommonUtilsKt.setVisible(voucherDataHolder);

                TextView voucherValidityTV_ = this.contentBinding.voucherValidityTV;
                CommonUtilsKt.setGone(voucherValidityTV_);

                AppCompatImageView associateDiscountIV4 = this.contentBinding.associateDiscountIV;
                CommonUtilsKt.setGone(associateDiscountIV4);

                TextView voucherTypeTV_ = this.contentBinding.voucherTypeTV;
                CommonUtilsKt.setGone(voucherTypeTV_);

                AppCompatImageView campaignIconIV_ = this.contentBinding.campaignIconIV;
                CommonUtilsKt.setVisible(campaignIconIV_);

                TextView campaignValidityTV_ = this.contentBinding.campaignValidityTV;
                CommonUtilsKt.setVisible(campaignValidityTV_);

                String tagline = JsonUtils.getString("tagline", key_, sessionData);
                // The tagline may contain HTML. It is converted and trimmed to plain text, which
                // becomes both the title and viewModel.locationId. locationId is then used for
                // analytics, sharing and the outlet click arguments.
                Spanned spannedTagline = HtmlHelper.fromHtml(tagline, null);

                CharSequence charSeq = StringsKt.trim(spannedTagline.toString());
                String trimmed = charSeq.toString();

                this.viewModel.locationId = trimmed;

                String locationId_ = this.viewModel.locationId;
                this.binding.titleLabel.setText(locationId_);

                ImageView offerIVImage2 = this.binding.offerIV;

                Context context4 = requireContext();

                String campaignImage = JsonUtils.getString("campaignImage", key_, sessionData);

                CommonUtilsKt.loadImage(offerIVImage2, context4, campaignImage, 0, 60);

                // Unlike the voucher branch, a date that fails to parse leaves the validity text
                // empty instead of showing the raw string.
                Date endDate_ = CommonUtilsKt.parseDate(JsonUtils.getString("endDate", key_, sessionData), "yyyy-MM-dd", false);
                String formattedEndDate;

                if (endDate_ != null && (formattedEndDate = CommonUtilsKt.formatDate(endDate_, "dd MMM yyyy")).length() > 0) {
                    String validityText = getString(R.string.expires_bracket, formattedEndDate);
                    this.contentBinding.campaignValidityTV.setText(validityText);

                } else {
                    this.contentBinding.campaignValidityTV.setText("");
                }

                if (this.contentBinding != null) {
                    JSONObject locationData = this.viewModel.sessionData;
                    String campaignDescription = JsonUtils.getString("campaignDescription", key_, locationData);

                    String descriptionHtml_ = CommonUtilsKt.prepareHtml(campaignDescription);

                    Context descriptionContext = requireContext();

                    int descriptionLinkColor = g0.a_2.d_2.a(descriptionContext, R.color.primaryTextMagenta);

                    this.contentBinding.descriptionTV.setLinkTextColor(descriptionLinkColor);

                    Spanned fromHtmlText = HtmlHelper.fromHtml(descriptionHtml_, new OfferImageGetter(this));

                    this.contentBinding.descriptionTV.setText(fromHtmlText);

                    LinkMovementMethod linkMover_ = new LinkMovementMethod();

                    this.contentBinding.descriptionTV.setMovementMethod(linkMover_);

                    // Campaign terms come from the top level of sessionData, the same place
                    // openTerms reads.
                    if (JsonUtils.getString("terms", key_, locationData).length() > 0) {
                        TextView termsTV = this.contentBinding.termsTV;
                        CommonUtilsKt.setVisible(termsTV);

                        AppCompatImageView termsIVImage = this.contentBinding.termsIV;
                        CommonUtilsKt.setVisible(termsIVImage);

                        ViewGroup.LayoutParams lp3 = this.contentBinding.termsTV.getLayoutParams();

                        ViewGroup.MarginLayoutParams marginLayoutParams3 = (lp3 instanceof ConstraintLayout.LayoutParams) ? (ConstraintLayout.LayoutParams) lp3 : null;

                        if (marginLayoutParams3 != null) {
                            marginLayoutParams3.topMargin = CommonUtilsKt.dpToPx(16);
                            this.contentBinding.termsTV.setLayoutParams(marginLayoutParams3);
                        }

                    } else {
                        TextView termsTV_ = this.contentBinding.termsTV;
                        CommonUtilsKt.setGone(termsTV_);

                        AppCompatImageView termsIVImage2 = this.contentBinding.termsIV;
                        CommonUtilsKt.setGone(termsIVImage2);

                        ViewGroup.LayoutParams lp3 = this.contentBinding.termsTV.getLayoutParams();

                        ViewGroup.MarginLayoutParams marginLayoutParams3 = (lp3 instanceof ConstraintLayout.LayoutParams) ? (ConstraintLayout.LayoutParams) lp3 : null;

                        if (marginLayoutParams3 != null) {
                            marginLayoutParams3.topMargin = 0;
                            this.contentBinding.termsTV.setLayoutParams(marginLayoutParams3);
                        }
                    }
                }

                // The offers array becomes the campaign chips. Their ids are what loadOffers later
                // sends as the offers filter.
                JSONArray campaignsArray = JsonUtils.getArray("offers", sessionData);
                populateCampaignChips(campaignsArray);

                OfferClickListener offerClickListener = new OfferClickListener(this, 1);
                // In campaign mode, tapping the terms text uses OfferClickListener with argument
                // 1. shareIV gets argument 0 in onViewCreated.
                this.contentBinding.termsTV.setOnClickListener(offerClickListener);

                AppCompatImageView campaignIconIV2 = this.contentBinding.campaignIconIV;

                Context iconContext = requireContext();

                String iconUrl = JsonUtils.getString("iconUrl", key_, sessionData);

                int placeholderId = R.drawable.ic_img_placeholder;

                // The campaign icon shows the placeholder drawable while its image loads.
                CommonUtilsKt.loadImage(campaignIconIV2, iconContext, iconUrl, placeholderId, 56);

                AppCompatImageView campaignIconIV3 = this.contentBinding.campaignIconIV;
                CommonUtilsKt.setVisible(campaignIconIV3);
            }
        }

        // One-shot deep-link anchor. "terms" opens the terms screen for the current mode, and
        // "silk_popup_general" shows an AlertDialogView when the host is a BaseActivity; any other
        // value is ignored. The key is removed afterwards, so binding again does not reopen them.
        Bundle args = this.y;

        if (args != null) {

            if (args.containsKey("url_hash_tag")) {
                String urlHashTag = args.getString("url_hash_tag", "");
                if (urlHashTag != null) key_ = urlHashTag;

                if (Intrinsics.areEqual(key_, "terms")) {
                    if (this.viewModel.hasNoCampaign()) {
                        openVoucherTerms();

                    } else {
                        openTerms();
                    }

                } else if (Intrinsics.areEqual(key_, "silk_popup_general")) {
                    FragmentActivity hostActivity = getActivity();

                    BaseActivity baseActivity = (hostActivity instanceof BaseActivity) ? (BaseActivity) hostActivity : null;

                    if (baseActivity != null) {
                        SilkFilterLambda filterLambda = new SilkFilterLambda(this);

                        // MCVApplication.appInBackground is set to true right before the dialog is
                        // constructed.
                        MCVApplication.appInBackground = true;
                        new AlertDialogView(baseActivity, filterLambda, null);
                    }
                }
            }

            args.remove("url_hash_tag");
        }

        // Remembers the expanded title height for the collapsing animation
        final class AppBarInitListener1 implements ViewTreeObserver.OnGlobalLayoutListener {

            @Override
            public void onGlobalLayout() {

                // The listener removes itself on the first layout pass, so it measures once per
                // registration. Each bindDetails call registers a new one.
                binding.titleLabel.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int measuredHeight = binding.titleLabel.getMeasuredHeight();
                // Stored as the expanded title height. onAppBarOffsetChanged shrinks the title
                // from this value down to minHeaderPx.
                headerHeight = measuredHeight;
            }

        }

        this.binding.titleLabel.getViewTreeObserver().addOnGlobalLayoutListener(new AppBarInitListener1());

        // The share controls are shown once details are bound, whatever showShimmer did to them
        // earlier.
        AppCompatImageView shareIV = this.binding.shareIV;
        CommonUtilsKt.setVisible(shareIV);

        View shareIVBG = this.binding.shareIVBG;
        CommonUtilsKt.setVisible(shareIVBG);

        // First load: nothing is cached and more pages are possible, so a page is requested and
        // the method ends. The list appears when SearchResultsHandler receives the result.
        if (!this.viewModel.endReached && this.viewModel.outlets.isEmpty()) {
            loadOffers();
            return;
        }

        // Outlets are already cached, for example after the view was recreated. onViewCreated has
        // put them in the adapter, so only the placeholder and visibility need updating.
        if (!this.viewModel.outlets.isEmpty() && this.contentBinding != null) {
            hideSearchShimmer();

            RecyclerView venuesRV = this.contentBinding.venuesRV;
            CommonUtilsKt.setVisible(venuesRV);

            ConstraintLayout searchHolder_ = this.contentBinding.searchHolder;
            CommonUtilsKt.setVisible(searchHolder_);

            if (this.contentBinding.campaignsLL.getChildCount() > 0) {
                HorizontalScrollView campaignsSV_ = this.contentBinding.campaignsSV;
                CommonUtilsKt.setVisible(campaignsSV_);
            }
        }
    }

    /**
     * Builds a plain-text share message and opens the system chooser. The text is the title, a
     * fixed suffix ending in a newline, the base url resource, "/", the market url key, and then
     * "/offers/" plus the campaign slug or "/vouchers/" plus the voucher id. Example: title
     * "Deal", base "B", market "m" and slug "s" end in "B/m/offers/s".
     */
    public final void shareOffer() {
        try {
            String shareText_ = "";

            String ON_MORE_CRAVINGS = " on More Cravings\n";
            // Despite its name, marketSlug holds only the "/" placed between the base url and the
            // market key.
            String marketSlug = "/";
            String offers = "/offers/";
            String vouchers = "/vouchers/";

            if (!this.viewModel.hasNoCampaign()) {

                // Only campaign shares are tracked, and only when AnalyticsTracker.instance
                // exists.
                AnalyticsTracker analytics__ = AnalyticsTracker.instance;

                if (analytics__ != null) {
                    JSONObject analyticsData = new JSONObject();
                    analyticsData.put("Offer Name", this.viewModel.locationId);
                    analytics__.track("Share_offer_click", analyticsData);
                }

                StringBuilder stringBuilder = new StringBuilder();
                String locationId = this.viewModel.locationId;
                stringBuilder.append(locationId).append(ON_MORE_CRAVINGS);

                int baseUrlRes = R.string.https_baseurl;
                String baseUrl = getString(baseUrlRes);
                String market = getSessionManager().getMarketUrlKey();

                stringBuilder.append(baseUrl).append(marketSlug).append(market).append(offers);

                String campaignSlug = this.viewModel.campaignSlug;
                String builderResult = stringBuilder.append(campaignSlug).toString();
                shareText_ = builderResult;

            } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                String hotelCode = this.viewModel.hotelCode;
                stringBuilder2.append(hotelCode).append(ON_MORE_CRAVINGS);

                int baseUrlRes = R.string.https_baseurl;
                String baseUrl = getString(baseUrlRes);
                String marketSlug_ = getSessionManager().getMarketUrlKey();

                stringBuilder2.append(baseUrl).append(marketSlug).append(marketSlug_).append(vouchers);
                String voucherId = this.viewModel.voucherId;

                String builderResult2 = stringBuilder2.append(voucherId).toString();
                shareText_ = builderResult2;
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", shareText_);
            shareIntent.setType("text/plain");

            try {
                // A null chooser title is accepted. Failures to start it, such as no activity able
                // to handle the intent, are printed instead of crashing.
                Intent chooserIntent = Intent.createChooser(shareIntent, null);
                startActivity(chooserIntent);

            } catch (Exception e5) {
                e5.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the campaign terms, taken from the top-level terms in sessionData, in TermsActivity
     * after recording an analytics event. Empty terms open nothing and record nothing.
     */
    public final void openTerms() {
        try {

            String hasText = JsonUtils.getString("terms", "", this.viewModel.sessionData);

            if (hasText.length() > 0) {

                AnalyticsTracker analytics = AnalyticsTracker.instance;

                if (analytics != null) {
                    JSONObject analyticsData = new JSONObject();
                    analyticsData.put("Offer Name", this.viewModel.locationId);
                    analytics.track("Terms_Offer_click", analyticsData);
                }

                Context context = requireContext();
                String title = getString(R.string.terms_of_offer);
                TermsActivity.Launcher.start(context, title, hasText);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Voucher counterpart of openTerms. It reads content.terms, records no analytics event, and
     * opens nothing when the terms are empty.
     */
    public final void openVoucherTerms() {

        JSONObject sessionData = this.viewModel.sessionData;

        JSONObject contentJson = JsonUtils.getObject("content", sessionData);

        String termsText = JsonUtils.getString("terms", "", contentJson);
        if (termsText.length() > 0) {
            Context context = requireContext();
            String title = getString(R.string.terms_of_offer);
            TermsActivity.Launcher.start(context, title, termsText);
        }
    }

    /**
     * Prepares a new view from the state that outlived the old one, then makes sure details exist.
     * Cached sessionData is bound at once through inflateContentStub. Otherwise the placeholder is
     * shown and the details request for the current mode is posted, with callbacks that receive
     * this fragment. Last, AppBarInitListener is attached to the app bar.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The sticky divider starts gone; onAppBarOffsetChanged shows it only at full collapse.
        View stickyDiv = this.binding.stickyDiv;
        CommonUtilsKt.setGone(stickyDiv);

        hideShimmer();
        // Cleared so that no title from an earlier bind shows before the new details arrive.
        this.binding.titleLabel.setText("");

        this.rvAdapter.endReached = this.viewModel.endReached;

        // Outlets loaded before the old view was destroyed are kept in the view model and put back
        // into the adapter here.
        ArrayList<Outlet> newList = this.viewModel.outlets;

        ArrayList<Outlet> currentList = this.rvAdapter.outlets;
        currentList.clear();

        currentList.addAll(newList);

        this.rvAdapter.notifyDataSetChanged();

        // Click handlers are set again on every new view, because the buttons belong to that view.
        FilterClickListener filterClick = new FilterClickListener(this, 0);
        this.binding.closeIV.setOnClickListener(filterClick);
        OfferClickListener offerClick = new OfferClickListener(this, 0);
        this.binding.shareIV.setOnClickListener(offerClick);

        if (this.viewModel.hasNoCampaign()) {

            // Non-empty sessionData means details were already loaded for this same id, since
            // onCreate resets the view model whenever the id changes.
            if (this.viewModel.sessionData.length() > 0) {
                inflateContentStub();

            } else {
                showShimmer();

                Context context = requireContext();
                String voucherId = this.viewModel.voucherId;
                String marketSlug = getMarketSlug();

                VoucherDataCallback voucherCallback = new VoucherDataCallback(this);
                ApiClient apiClient = new ApiClient(context, 0L, 6);
                apiClient.setEndpoint("vouchers/v1.0/details/managed");
                apiClient.postJson(androidx.activity.h_2.q("voucherID", voucherId, "marketSlug", marketSlug), new FetchErrorLambda(voucherCallback), new FetchResponseLambda(context, voucherCallback));
            }

        } else {

            if (this.viewModel.sessionData.length() > 0) {
                inflateContentStub();

            } else {
                showShimmer();

                Context context = requireContext();
                String marketSlug2 = getMarketSlug();
                String campaignSlug = this.viewModel.campaignSlug;

                OfferDataCallback campaignCallback = new OfferDataCallback(this);
                ApiClient apiClient = new ApiClient(context, 0L, 6);
                apiClient.setEndpoint("offer/v1.0/details");
                apiClient.postJson(androidx.activity.h_2.q("slug", campaignSlug, "market", marketSlug2), new SocketErrorLambda(campaignCallback), new ResponseDataLambda(context, campaignCallback));
            }
        }

        // Added on each new view, because the app bar belongs to that view.
        this.binding.appBar.getViewTreeObserver().addOnGlobalLayoutListener(new AppBarInitListener(this));
    }

    /**
     * Marks as selected the chip whose tag equals viewModel.location and clears every other chip.
     * A missing or non-string tag counts as "", so with location "" the All chip is the one
     * selected. contentBinding must be non-null when this runs.
     */
    public final void updateCampaignChipSelection() {
        OfferDetailsBinding2 binding = this.contentBinding;
        LinearLayout campaignsLL = binding.campaignsLL;

        Iterator<View> iterator = new ChildViewIterator(campaignsLL);

        while (iterator.hasNext()) {
            View view_ = iterator.next();

            String location_ = this.viewModel.location;
            Object tag_ = view_.getTag();

            String ch_ = (tag_ instanceof String) ? (String) tag_ : null;

            if (ch_ == null) {
                ch_ = "";
            }

            view_.setSelected(Intrinsics.areEqual(location_, ch_));
        }
    }

    /**
     * Shows a badge counting the active filters. Each key other than sort adds the length of its
     * array, or 1 when optArray gives null. A sort other than "nearest_to_me" shows the badge even
     * when the count is zero. Example: {"sort":"price","cuisine":["a","b"]} gives the text "2",
     * {"sort":"price"} alone shows an empty badge, and {"sort":"nearest_to_me"} hides it.
     */
    public final void updateFilterIndicator() {

        OfferDetailsBinding2 binding = this.contentBinding;
        if (binding == null) return;

        // countText starts as "" and also serves as the default for the sort lookup.
        String countText = "";

        if (this.viewModel.filters.length() > 0) {
            JSONObject filters = this.viewModel.filters;

            Iterator<String> iterator = filters.keys();

            boolean hasNearestToMe_ = false;

            int activeCount_ = 0;

            while (iterator.hasNext()) {
                String next = iterator.next();

                if (Intrinsics.areEqual(next, "sort")) {
                    if (!Intrinsics.areEqual(JsonUtils.getString(next, countText, this.viewModel.filters), "nearest_to_me")) {
                        hasNearestToMe_ = true;
                    }

                } else {
                    JSONObject filters2_ = this.viewModel.filters;
                    JSONArray array_ = JsonUtils.optArray(next, filters2_);

                    activeCount_ += (array_ != null) ? array_.length() : 1;
                }
            }

            if (activeCount_ > 0 || hasNearestToMe_) {
                TextView filterIndicator = this.contentBinding.filterIndicator;
                CommonUtilsKt.setVisible(filterIndicator);

                if (activeCount_ > 0) {
                    String activeStr = String.valueOf(activeCount_);
                    countText = activeStr;
                }

                this.contentBinding.filterIndicator.setText(countText);
                return;

            }
        }

        TextView filterIndicator_ = this.contentBinding.filterIndicator;
        CommonUtilsKt.setGone(filterIndicator_);
    }

    /**
     * Rebuilds the chip row: an All chip tagged "" comes first, then one chip per campaign object,
     * tagged with its id and showing its name and offer_image. Selection follows
     * viewModel.location, and every chip gets a click listener. Example: two campaigns give three
     * chips. An empty array, or no outlets loaded yet, leaves the row hidden; SearchResultsHandler
     * shows it later if chips exist.
     */
    public final void populateCampaignChips(JSONArray campaignsJson) {
        OfferDetailsBinding2 binding = this.contentBinding;
        if (binding == null) return;

        // Existing chips are removed first, so calling this again never duplicates them.
        binding.campaignsLL.removeAllViews();

        String allText = "";

        if (campaignsJson.length() == 0) {
            HorizontalScrollView campaignsSV_ = this.contentBinding.campaignsSV;
            CommonUtilsKt.setGone(campaignsSV_);
            return;
        }

        HorizontalScrollView campaignsSV = this.contentBinding.campaignsSV;
        CommonUtilsKt.setVisible(campaignsSV);

        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutRes = R.layout.layout_chip_text_campigns_with_icon;

        ViewGroup parent_ = this.contentBinding.campaignsLL;

        View allChip = layoutInflater.inflate(layoutRes, parent_, false);

        int titleRes = R.id.titleTV;
        TextView titleTV = (TextView) allChip.findViewById(titleRes);

        int iconRes = R.id.iconIV;
        ImageView iconIV = (ImageView) allChip.findViewById(iconRes);
        CommonUtilsKt.setGone(iconIV);

        int allStringRes = R.string.all;
        String allTextString = getString(allStringRes);

        titleTV.setText(allTextString);

        this.contentBinding.campaignsLL.addView(allChip);

        // The All chip's "" tag matches an empty viewModel.location, which stands for no campaign
        // selected.
        allChip.setTag(allText);
        allChip.setOnClickListener(new OfferDetailsClickListener(this, 0));

        String selectedId = this.viewModel.location;
        allChip.setSelected(Intrinsics.areEqual(allText, selectedId));

        int size = campaignsJson.length();

        for (int index_ = 0; index_ < size; ++index_) {

            JSONObject campaignObj_ = JsonUtils.getObjectAt(campaignsJson, index_);

            LayoutInflater inflater_ = getLayoutInflater();

            int layoutId_ = R.layout.layout_chip_text_campigns_with_icon;

            ViewGroup campaignsLL_ = this.contentBinding.campaignsLL;

            View chipView_ = inflater_.inflate(layoutId_, campaignsLL_, false);

            int titleViewId_ = R.id.titleTV;
            TextView titleTVView_ = (TextView) chipView_.findViewById(titleViewId_);

            int iconViewId_ = R.id.iconIV;
            ImageView iconIVView_ = (ImageView) chipView_.findViewById(iconViewId_);

            this.contentBinding.campaignsLL.addView(chipView_);

            // A missing name or id falls back to "", and a chip with an empty id matches the same
            // selection as the All chip.
            String campaignName_ = JsonUtils.getString("name", allText, campaignObj_);
            String campaignId = JsonUtils.getString("id", allText, campaignObj_);

            titleTVView_.setText(campaignName_);

            String iconUrl = JsonUtils.getString("offer_image", allText, campaignObj_);

            Context iconContext = requireContext();

            int placeholderId_ = R.drawable.ic_img_placeholder;

            CommonUtilsKt.loadImage(iconIVView_, iconContext, iconUrl, placeholderId_, 56);

            chipView_.setTag(campaignId);

            String currentLocation = this.viewModel.location;
            chipView_.setSelected(Intrinsics.areEqual(campaignId, currentLocation));

            chipView_.setOnClickListener(new FilterClickListener(this, 1));
        }

        if (this.viewModel.outlets.isEmpty()) {
            HorizontalScrollView campaignsSV2 = this.contentBinding.campaignsSV;
            CommonUtilsKt.setGone(campaignsSV2);
        }
    }

    /**
     * Starts a new search from the first page. A request still held in paginator.store is
     * cancelled when its j() returns false, so its results cannot mix with the new ones. Loading
     * is forced to FALSE so loadOffers' guard lets the new request through. Paging and end-of-list
     * state are reset, and both outlet lists are emptied and the adapter refreshed before loading.
     */
    public final void applySearchKeyword(String searchQuery) {

        StringStore paginator = this.viewModel.paginator;

        if (paginator.store != null && !paginator.store.j()) {

            uf.b_2<String> call = paginator.store;

            if (call != null) {
                call.cancel();
            }
        }

        this.viewModel.loading.j(Boolean.FALSE);
        this.rvAdapter.endReached = false;

        OfferDetailsViewModel vm = this.viewModel;
        vm.pageNumber = 0;
        vm.searchQuery = searchQuery;
        this.viewModel.outlets.clear();

        this.rvAdapter.outlets.clear();
        this.rvAdapter.notifyDataSetChanged();

        loadOffers();
    }

    /**
     * Decides how back is handled on this screen. If the host is not a HomeScreenActivity, or its
     * application is not an MCVApplication, true is returned. With more than one entry in
     * activityStack, moveActivityToFront(2) is called and true is returned.
     */
    @Override
    public final boolean shouldInterceptBack() {

        try {

            FragmentActivity hostActivity = getActivity();
            Activity activity = (hostActivity instanceof HomeScreenActivity) ? (HomeScreenActivity) hostActivity : null;
            if (activity == null) return true;

            Application application_ = activity.getApplication();

            MCVApplication mcvApplication = (application_ instanceof MCVApplication) ? (MCVApplication) application_ : null;
            if (mcvApplication == null) return true;

            // This check runs before the navigation controller is consulted, so the activity-stack
            // path takes priority.
            if (mcvApplication.activityStack.size() > 1) {
                mcvApplication.moveActivityToFront(2);
                return true;
            }

            // With no earlier back stack entry, the home graph is opened and false is returned.
            // Other cases, including caught exceptions, return true.
            if (NavigationHelper.findNavController(this).getPreviousBackStackEntry() == null) {
                MarketBaseFragment.navigateAnimatedDefaults(this, R.id.homeFragment, null, R.id.home_nav_graph, 2);
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked. At the call sites T is inferred as RuntimeException, so the
        // language's checked-exception rule does not apply, and the original throwable travels on
        // unchanged. Callers write throw sneakyThrow(...) so their code clearly ends at that
        // point.
        throw (T) thrown;
    }
}
