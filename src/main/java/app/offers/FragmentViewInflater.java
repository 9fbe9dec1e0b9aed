/*
 * Binds a freshly inflated ViewStub layout to one of two fragments, with the branch chosen by the
 * type code given at construction. For type 0 it looks up each required child of the offer-details
 * content layout in a fixed order. It builds an OfferDetailsBinding2, which includes a nested
 * OtpFragmentBinding for the shimmer placeholder, and stores it on the fragment. It then resets
 * which sections are visible, wires the search field, venue grid, filter, web and share buttons,
 * and finally calls bindDetails. Every other type checks the venue overview shimmer layout and
 * hands its root to VenueOverviewFragment. A missing required view ends setup with a
 * NullPointerException naming the resource of the first view not found.
 */
package app.offers;

import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.MarketBaseFragment;
import bindings.ItemBinding;
import app.ui.binding.OfferDetailsBinding;
import app.ui.binding.OfferDetailsBinding2;
import app.ui.binding.OtpFragmentBinding;
import app.ui.binding.ShimmerItemBinding;
import app.common.CommonUtilsKt;
import views.ViewFinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;
import com.pelridor.morecravings.widgets.MCVSearchET;

import kotlin.jvm.internal.Intrinsics;

/**
 * Register an instance as a ViewStub's inflate listener; Android calls onInflate after the stub
 * has replaced itself with its layout, and passes the inflated root as view.
 */
public final class FragmentViewInflater implements ViewStub.OnInflateListener {
    /**
     * 0 selects the offer-details branch and any other value selects the venue-overview branch.
     * The fragment must be the matching subclass, or the cast at the top of that branch throws
     * ClassCastException.
     */
    public final int type;
    public final MarketBaseFragment fragment;

    public FragmentViewInflater(MarketBaseFragment marketBaseFragment, int type) {
        this.type = type;
        this.fragment = marketBaseFragment;
    }

    /**
     * Runs once per inflation of the stub. The order of statements matters: views are checked
     * before the binding is built, and the binding is stored on the fragment before any code reads
     * it back through contentBinding.
     */
    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        int type = this.type;
        MarketBaseFragment marketBaseFragment = this.fragment;
        switch (type) {
            case 0: {
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) marketBaseFragment;
                int defaultFlags = OfferDetailsFragment.DEFAULT_FLAGS2;
                // Throws NullPointerException naming this$0 if the fragment reference is null,
                // before any view lookup runs.
                Intrinsics.checkNotNullParameter(offerDetailsFragment, "this$0");
                // id of the first required view that could not be found
                int missingId = R.id.associateDiscountIV;
                // Each step sets missingId before its lookup, so a break leaves the id of the view
                // that failed; finishing the block returns, so the throw below runs only after a
                // break. Example: if associateDiscountIV and btnViewAllTV are found but
                // buttonOpenWeb is not, missingId is R.id.buttonOpenWeb when the exception is
                // built.
                missing:
                {
                    AppCompatImageView associateDiscountIV = (AppCompatImageView) ViewFinder.find(view, R.id.associateDiscountIV);
                    if (associateDiscountIV == null) {
                        break missing;
                    }
                    missingId = R.id.btnViewAllTV;
                    TextView btnViewAllTV = (TextView) ViewFinder.find(view, R.id.btnViewAllTV);
                    if (btnViewAllTV == null) {
                        break missing;
                    }
                    missingId = R.id.buttonOpenWeb;
                    LinearLayout buttonOpenWeb = (LinearLayout) ViewFinder.find(view, R.id.buttonOpenWeb);
                    if (buttonOpenWeb == null) {
                        break missing;
                    }
                    missingId = R.id.campaignIconIV;
                    AppCompatImageView campaignIconIV = (AppCompatImageView) ViewFinder.find(view, R.id.campaignIconIV);
                    if (campaignIconIV == null) {
                        break missing;
                    }
                    missingId = R.id.campaignValidityTV;
                    TextView campaignValidityTV = (TextView) ViewFinder.find(view, R.id.campaignValidityTV);
                    if (campaignValidityTV == null) {
                        break missing;
                    }
                    missingId = R.id.campaignsLL;
                    LinearLayout campaignsLL = (LinearLayout) ViewFinder.find(view, R.id.campaignsLL);
                    if (campaignsLL == null) {
                        break missing;
                    }
                    missingId = R.id.campaignsSV;
                    HorizontalScrollView campaignsSV = (HorizontalScrollView) ViewFinder.find(view, R.id.campaignsSV);
                    if (campaignsSV == null) {
                        break missing;
                    }
                    missingId = R.id.descTV;
                    TextView descTV = (TextView) ViewFinder.find(view, R.id.descTV);
                    if (descTV == null) {
                        break missing;
                    }
                    missingId = R.id.divDiv;
                    // divDiv must exist, but it is only checked and is not passed into the
                    // binding.
                    if (ViewFinder.find(view, R.id.divDiv) == null) {
                        break missing;
                    }
                    missingId = R.id.errorTV;
                    TextView errorTV = (TextView) ViewFinder.find(view, R.id.errorTV);
                    if (errorTV == null) {
                        break missing;
                    }
                    missingId = R.id.filterIV;
                    AppCompatImageView filterIV = (AppCompatImageView) ViewFinder.find(view, R.id.filterIV);
                    if (filterIV == null) {
                        break missing;
                    }
                    missingId = R.id.filterIndicator;
                    TextView filterIndicator = (TextView) ViewFinder.find(view, R.id.filterIndicator);
                    if (filterIndicator == null) {
                        break missing;
                    }
                    missingId = R.id.guidelineL;
                    // Both guidelines are required to exist, but like divDiv they are not kept in
                    // the binding.
                    if ((Guideline) ViewFinder.find(view, R.id.guidelineL) == null) {
                        break missing;
                    }
                    missingId = R.id.guidelineR;
                    if ((Guideline) ViewFinder.find(view, R.id.guidelineR) == null) {
                        break missing;
                    }
                    missingId = R.id.noVenueMsgTV;
                    TextView noVenueMsgTV = (TextView) ViewFinder.find(view, R.id.noVenueMsgTV);
                    if (noVenueMsgTV == null) {
                        break missing;
                    }
                    missingId = R.id.noVenuesMsgHolder;
                    ConstraintLayout noVenuesMsgHolder = (ConstraintLayout) ViewFinder.find(view, R.id.noVenuesMsgHolder);
                    if (noVenuesMsgHolder == null) {
                        break missing;
                    }
                    missingId = R.id.progressIV;
                    AppCompatImageView progressIV = (AppCompatImageView) ViewFinder.find(view, R.id.progressIV);
                    if (progressIV == null) {
                        break missing;
                    }
                    missingId = R.id.scrollHeaderView;
                    // Held as a plain View, so any widget type with this id passes; a global
                    // layout listener is attached to it further down.
                    View scrollHeaderView = ViewFinder.find(view, R.id.scrollHeaderView);
                    if (scrollHeaderView == null) {
                        break missing;
                    }
                    missingId = R.id.searchET;
                    MCVSearchET searchET = (MCVSearchET) ViewFinder.find(view, R.id.searchET);
                    if (searchET == null) {
                        break missing;
                    }
                    missingId = R.id.searchHolder;
                    ConstraintLayout searchHolder = (ConstraintLayout) ViewFinder.find(view, R.id.searchHolder);
                    if (searchHolder == null) {
                        break missing;
                    }
                    missingId = R.id.searchIV;
                    AppCompatImageView searchIV = (AppCompatImageView) ViewFinder.find(view, R.id.searchIV);
                    if (searchIV == null) {
                        break missing;
                    }
                    missingId = R.id.searchIVHolder;
                    FrameLayout searchIVHolder = (FrameLayout) ViewFinder.find(view, R.id.searchIVHolder);
                    if (searchIVHolder == null) {
                        break missing;
                    }
                    missingId = R.id.shimmerLayout;
                    // This is the root of the nested placeholder layout. Its children are searched
                    // from this root rather than from view, so ids that also occur in the outer
                    // layout, such as campaignsLL, are looked up under the placeholder.
                    View shimmerLayoutView = ViewFinder.find(view, R.id.shimmerLayout);
                    if (shimmerLayoutView == null) {
                        break missing;
                    }

                    // binds the included shimmer placeholder layout
                    OtpFragmentBinding shimmerLayout = null;
                    int shimmerMissingId = R.id.campaignsLL;
                    // Nested block with the same pattern. A break leaves shimmerLayout null and
                    // shimmerMissingId set to the inner id that failed, and the check after the
                    // block turns that into an exception.
                    shimmerMissing:
                    {
                        LinearLayout shimmerCampaignsLL = (LinearLayout) ViewFinder.find(shimmerLayoutView, R.id.campaignsLL);
                        if (shimmerCampaignsLL == null) {
                            break shimmerMissing;
                        }
                        shimmerMissingId = R.id.campaignsSV;
                        HorizontalScrollView shimmerCampaignsSV = (HorizontalScrollView) ViewFinder.find(shimmerLayoutView, R.id.campaignsSV);
                        if (shimmerCampaignsSV == null) {
                            break shimmerMissing;
                        }
                        shimmerMissingId = R.id.divDiv;
                        View shimmerDivDiv = ViewFinder.find(shimmerLayoutView, R.id.divDiv);
                        if (shimmerDivDiv == null) {
                            break shimmerMissing;
                        }
                        shimmerMissingId = R.id.filterIV;
                        // filterIV and searchIV inside the placeholder are presence checks only
                        // and do not appear in OtpFragmentBinding.
                        if (ViewFinder.find(shimmerLayoutView, R.id.filterIV) == null) {
                            break shimmerMissing;
                        }
                        shimmerMissingId = R.id.searchIV;
                        if (ViewFinder.find(shimmerLayoutView, R.id.searchIV) == null) {
                            break shimmerMissing;
                        }
                        shimmerMissingId = R.id.searchIVHolder;
                        FrameLayout shimmerSearchIVHolder = (FrameLayout) ViewFinder.find(shimmerLayoutView, R.id.searchIVHolder);
                        if (shimmerSearchIVHolder == null) {
                            break shimmerMissing;
                        }
                        shimmerMissingId = R.id.searchShimmer;
                        if ((ConstraintLayout) ViewFinder.find(shimmerLayoutView, R.id.searchShimmer) == null) {
                            break shimmerMissing;
                        }
                        shimmerMissingId = R.id.shimmerView;
                        ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewFinder.find(shimmerLayoutView, R.id.shimmerView);
                        if (shimmerView == null) {
                            break shimmerMissing;
                        }
                        shimmerMissingId = R.id.venue1;
                        View venue1View = ViewFinder.find(shimmerLayoutView, R.id.venue1);
                        if (venue1View == null) {
                            break shimmerMissing;
                        }
                        // Each venue placeholder is wrapped in an ItemBinding as soon as it is
                        // found, so a missing venue3 stops the block after venue1 and venue2 have
                        // already been bound.
                        ItemBinding venue1 = ItemBinding.bind(venue1View);
                        shimmerMissingId = R.id.venue2;
                        View venue2View = ViewFinder.find(shimmerLayoutView, R.id.venue2);
                        if (venue2View == null) {
                            break shimmerMissing;
                        }
                        ItemBinding venue2 = ItemBinding.bind(venue2View);
                        shimmerMissingId = R.id.venue3;
                        View venue3View = ViewFinder.find(shimmerLayoutView, R.id.venue3);
                        if (venue3View == null) {
                            break shimmerMissing;
                        }
                        ItemBinding venue3 = ItemBinding.bind(venue3View);
                        shimmerMissingId = R.id.venue4;
                        View venue4View = ViewFinder.find(shimmerLayoutView, R.id.venue4);
                        if (venue4View == null) {
                            break shimmerMissing;
                        }
                        ItemBinding venue4 = ItemBinding.bind(venue4View);
                        // The placeholder root is cast to FrameLayout, so that layout's root must
                        // be a FrameLayout or this line throws ClassCastException.
                        shimmerLayout = new OtpFragmentBinding((FrameLayout) shimmerLayoutView, shimmerCampaignsLL, shimmerCampaignsSV, shimmerDivDiv, shimmerSearchIVHolder, shimmerView, venue1, venue2, venue3, venue4);
                    }
                    // Raised from inside the outer block, so a placeholder failure is reported
                    // with the inner id and never reaches the outer throw. The name is resolved
                    // through the placeholder root's resources.
                    if (shimmerLayout == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(shimmerLayoutView.getResources().getResourceName(shimmerMissingId)));
                    }

                    // Outer lookups resume here. Any break from this point reports ids from the
                    // outer layout again.
                    missingId = R.id.termsIV;
                    AppCompatImageView termsIV = (AppCompatImageView) ViewFinder.find(view, R.id.termsIV);
                    if (termsIV == null) {
                        break missing;
                    }
                    missingId = R.id.termsTV;
                    TextView termsTV = (TextView) ViewFinder.find(view, R.id.termsTV);
                    if (termsTV == null) {
                        break missing;
                    }
                    missingId = R.id.venuesRV;
                    RecyclerView venuesRV = (RecyclerView) ViewFinder.find(view, R.id.venuesRV);
                    if (venuesRV == null) {
                        break missing;
                    }
                    missingId = R.id.voucherDataHolder;
                    ConstraintLayout voucherDataHolder = (ConstraintLayout) ViewFinder.find(view, R.id.voucherDataHolder);
                    if (voucherDataHolder == null) {
                        break missing;
                    }
                    missingId = R.id.voucherTypeTV;
                    TextView voucherTypeTV = (TextView) ViewFinder.find(view, R.id.voucherTypeTV);
                    if (voucherTypeTV == null) {
                        break missing;
                    }
                    missingId = R.id.voucherValidityTV;
                    TextView voucherValidityTV = (TextView) ViewFinder.find(view, R.id.voucherValidityTV);
                    if (voucherValidityTV == null) {
                        break missing;
                    }

                    // The inflated root must be a ConstraintLayout. This cast runs only after
                    // every lookup has succeeded.
                    ConstraintLayout root = (ConstraintLayout) view;
                    // The binding is assigned to the fragment before any of the setup below. Each
                    // later step reads it back through contentBinding instead of using the local
                    // variables.
                    offerDetailsFragment.contentBinding = new OfferDetailsBinding2(root, associateDiscountIV, btnViewAllTV, buttonOpenWeb, campaignIconIV, campaignValidityTV, campaignsLL, campaignsSV, descTV, errorTV, filterIV, filterIndicator, noVenueMsgTV, noVenuesMsgHolder, progressIV, scrollHeaderView, searchET, searchHolder, searchIV, searchIVHolder, shimmerLayout, termsIV, termsTV, venuesRV, voucherDataHolder, voucherTypeTV, voucherValidityTV);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The root and the placeholder are shown first, and the next block hides the
                    // content sections. The screen therefore opens with the shimmer placeholder
                    // visible while campaigns, error text, venue list, search bar, discount icon,
                    // voucher data, no-venues message and progress icon are gone.
                    CommonUtilsKt.setVisible(root);
                    OfferDetailsBinding2 content = offerDetailsFragment.contentBinding;
                    if (content != null) {
                        OtpFragmentBinding shimmerBinding = content.shimmerLayout;
                        FrameLayout shimmerRoot = shimmerBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(shimmerRoot, "getRoot(...)");
                        CommonUtilsKt.setVisible(shimmerRoot);
                    }
                    content = offerDetailsFragment.contentBinding;
                    // contentBinding was assigned just above, so this check passes here. Each
                    // checkNotNull after a re-read throws NullPointerException if the field is
                    // null at that moment.
                    if (content != null) {
                        HorizontalScrollView campaignsScroll = content.campaignsSV;
                        Intrinsics.checkNotNullExpressionValue(campaignsScroll, "campaignsSV");
                        CommonUtilsKt.setGone(campaignsScroll);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        TextView errorText = content.errorTV;
                        Intrinsics.checkNotNullExpressionValue(errorText, "errorTV");
                        CommonUtilsKt.setGone(errorText);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        RecyclerView venueList = content.venuesRV;
                        Intrinsics.checkNotNullExpressionValue(venueList, "venuesRV");
                        CommonUtilsKt.setGone(venueList);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        ConstraintLayout searchBar = content.searchHolder;
                        Intrinsics.checkNotNullExpressionValue(searchBar, "searchHolder");
                        CommonUtilsKt.setGone(searchBar);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        AppCompatImageView discountIcon = content.associateDiscountIV;
                        Intrinsics.checkNotNullExpressionValue(discountIcon, "associateDiscountIV");
                        CommonUtilsKt.setGone(discountIcon);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        ConstraintLayout voucherHolder = content.voucherDataHolder;
                        Intrinsics.checkNotNullExpressionValue(voucherHolder, "voucherDataHolder");
                        CommonUtilsKt.setGone(voucherHolder);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        ConstraintLayout noVenuesHolder = content.noVenuesMsgHolder;
                        Intrinsics.checkNotNullExpressionValue(noVenuesHolder, "noVenuesMsgHolder");
                        CommonUtilsKt.setGone(noVenuesHolder);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        // The description starts as an empty string rather than keeping whatever
                        // text the layout defines.
                        content.descTV.setText("");
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        AppCompatImageView progressIcon = content.progressIV;
                        Intrinsics.checkNotNullExpressionValue(progressIcon, "progressIV");
                        CommonUtilsKt.setGone(progressIcon);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        AppCompatImageView searchIcon = content.searchIV;
                        Intrinsics.checkNotNullExpressionValue(searchIcon, "searchIV");
                        // The search icon stays visible even though its search bar, searchHolder,
                        // was just hidden.
                        CommonUtilsKt.setVisible(searchIcon);
                        OfferDetailsViewModel offerDetailsViewModel = offerDetailsFragment.viewModel;
                        // A null viewModel means the property was never initialised, and this
                        // throws UninitializedPropertyAccessException. The fragment must therefore
                        // set viewModel before the stub is inflated.
                        if (offerDetailsViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // A non-empty query kept in the view model is written back into the search
                        // field through setTextWithoutListener. An empty query leaves the field as
                        // inflated.
                        if (offerDetailsViewModel.searchQuery.length() > 0) {
                            content = offerDetailsFragment.contentBinding;
                            Intrinsics.checkNotNull(content);
                            OfferDetailsViewModel currentViewModel = offerDetailsFragment.viewModel;
                            if (currentViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            String searchQuery = currentViewModel.searchQuery;
                            content.searchET.setTextWithoutListener(searchQuery);
                        }
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        OutletAdapter venueAdapter = offerDetailsFragment.rvAdapter;
                        // rvAdapter has the same precondition as viewModel: it must be assigned
                        // before inflation, or this throws UninitializedPropertyAccessException.
                        if (venueAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
                            throw null;
                        }
                        RecyclerView venueRecycler = content.venuesRV;
                        venueRecycler.setAdapter(venueAdapter);
                        // Sets up a two-column grid. OfferSpanSizeLookup returns how many of the
                        // two spans each position takes, so an item whose span size is 2 fills a
                        // whole row and one with span size 1 shares it.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(offerDetailsFragment.requireContext(), 2);
                        gridLayoutManager.setSpanSizeLookup(new OfferSpanSizeLookup(offerDetailsFragment));
                        venueRecycler.setLayoutManager(gridLayoutManager);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        SearchQueryListener searchQueryListener = new SearchQueryListener(offerDetailsFragment);
                        // A method reference to SearchQueryListener.invoke is passed to searchET
                        // as its search handler.
                        content.searchET.setOnSearchHandler(searchQueryListener::invoke);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        // The hint is the search_in_bracket string formatted with the city name
                        // from the fragment's session manager.
                        String hint = offerDetailsFragment.getString(R.string.search_in_bracket, offerDetailsFragment.getSessionManager().getCityName());
                        content.searchET.setHint(hint);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        ToolbarClickListener toolbarClickListener = new ToolbarClickListener(offerDetailsFragment, 1);
                        content.filterIV.setOnClickListener(toolbarClickListener);
                        // Called after the filter click listener is set and after contentBinding
                        // is stored.
                        offerDetailsFragment.updateFilterIndicator();
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        OfferClickListener offerClickListener = new OfferClickListener(offerDetailsFragment, 2);
                        content.buttonOpenWeb.setOnClickListener(offerClickListener);
                        content = offerDetailsFragment.contentBinding;
                        Intrinsics.checkNotNull(content);
                        OfferDetailsClickListener offerDetailsClickListener = new OfferDetailsClickListener(offerDetailsFragment, 1);
                        content.searchIVHolder.setOnClickListener(offerDetailsClickListener);
                        // binding is the fragment's outer view binding and is separate from
                        // contentBinding. It must be non-null here, because checkNotNull throws
                        // NullPointerException if it is not.
                        OfferDetailsBinding offerDetailsBinding = offerDetailsFragment.binding;
                        Intrinsics.checkNotNull(offerDetailsBinding);
                        AppCompatImageView shareIcon = offerDetailsBinding.shareIV;
                        Intrinsics.checkNotNullExpressionValue(shareIcon, "shareIV");
                        // The share icon in the outer binding gets a click handler through
                        // setDebouncedClick, and that handler runs a RetryAction built from the
                        // fragment.
                        CommonUtilsKt.setDebouncedClick(shareIcon, new RetryAction(offerDetailsFragment));
                        content = offerDetailsFragment.contentBinding;
                        if (content != null) {
                            View header = content.scrollHeaderView;
                            if (header != null) {
                                // A global layout listener is called on each layout pass of the
                                // view tree for as long as it stays registered. Each null check
                                // here skips attaching LayoutHeightListener rather than throwing.
                                ViewTreeObserver viewTreeObserver = header.getViewTreeObserver();
                                if (viewTreeObserver != null) {
                                    viewTreeObserver.addOnGlobalLayoutListener(new LayoutHeightListener(offerDetailsFragment));
                                }
                            }
                        }
                    }
                    // Runs last, after every view is bound, sections are hidden and listeners are
                    // attached.
                    offerDetailsFragment.bindDetails();
                    return;
                }
                // getResourceName returns the package:type/entry form, for example
                // "<package>:id/termsTV", which is appended to the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Every type other than 0 ends up here, so the fragment must be a
                // VenueOverviewFragment.
                VenueOverviewFragment venueOverviewFragment = (VenueOverviewFragment) marketBaseFragment;
                int requestFlag = VenueOverviewFragment.REQUEST_FLAG;
                Intrinsics.checkNotNullParameter(venueOverviewFragment, "this$0");
                // id of the first required view that could not be found
                int missingId = R.id.aboutTitleTV;
                // Same break-and-report pattern as the offer-details branch. Here every lookup is
                // a presence check only, and nothing but the root goes into the binding.
                missing:
                {
                    if ((TextView) ViewFinder.find(view, R.id.aboutTitleTV) == null) {
                        break missing;
                    }
                    missingId = R.id.actionHolderShimmer;
                    if ((ConstraintLayout) ViewFinder.find(view, R.id.actionHolderShimmer) == null) {
                        break missing;
                    }
                    missingId = R.id.callIV;
                    if (ViewFinder.find(view, R.id.callIV) == null) {
                        break missing;
                    }
                    missingId = R.id.captionTV;
                    if ((TextView) ViewFinder.find(view, R.id.captionTV) == null) {
                        break missing;
                    }
                    missingId = R.id.cuisineIV;
                    if (ViewFinder.find(view, R.id.cuisineIV) == null) {
                        break missing;
                    }
                    missingId = R.id.cuisinesTV;
                    if ((TextView) ViewFinder.find(view, R.id.cuisinesTV) == null) {
                        break missing;
                    }
                    missingId = R.id.directionIV;
                    if (ViewFinder.find(view, R.id.directionIV) == null) {
                        break missing;
                    }
                    missingId = R.id.directionTV;
                    if ((TextView) ViewFinder.find(view, R.id.directionTV) == null) {
                        break missing;
                    }
                    missingId = R.id.emailIV;
                    if (ViewFinder.find(view, R.id.emailIV) == null) {
                        break missing;
                    }
                    missingId = R.id.openInfoTV;
                    if ((TextView) ViewFinder.find(view, R.id.openInfoTV) == null) {
                        break missing;
                    }
                    missingId = R.id.priceRangeTV;
                    if (ViewFinder.find(view, R.id.priceRangeTV) == null) {
                        break missing;
                    }
                    // The root is cast partway through the checks. A root that is not a
                    // ShimmerFrameLayout throws ClassCastException before the lookups for
                    // voucherTypeTV and websiteIV run.
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
                    missingId = R.id.voucherTypeTV;
                    if ((TextView) ViewFinder.find(view, R.id.voucherTypeTV) == null) {
                        break missing;
                    }
                    missingId = R.id.websiteIV;
                    if (ViewFinder.find(view, R.id.websiteIV) == null) {
                        break missing;
                    }
                    // The binding is stored on the fragment first, and then the shimmer root is
                    // made visible.
                    venueOverviewFragment.shimmerBinding = new ShimmerItemBinding(shimmerFrameLayout);
                    if (shimmerFrameLayout != null) {
                        CommonUtilsKt.setVisible(shimmerFrameLayout);
                    }
                    return;
                }
                // Reached only through a break, and it reports the id that was set just before the
                // failed lookup.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }
}
