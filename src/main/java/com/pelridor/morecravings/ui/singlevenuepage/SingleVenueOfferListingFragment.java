/*
 * Shows one venue's vouchers, campaign offers and events in a three-column grid and opens a detail
 * screen when one is tapped. onCreate sets up the fragment-scoped view model, copies outlet_slug
 * into it, and builds the grid adapter with a click callback that logs analytics and navigates by
 * item type. onCreateView inflates the layout into a binding, and onViewCreated fills the venue
 * fields, wires the grid and scroll listener, then either redraws cached offerJson or shows the
 * skeleton and launches a fetch. populateOffers turns a response into header-led sections.
 * onCreate must run before onViewCreated, since the adapter and view model are created there.
 */
package com.pelridor.morecravings.ui.singlevenuepage;

import kotlin.Unit;

import app.session.AnalyticsTracker;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.MarketBaseFragment;

import app.ui.binding.ContentPanelBinding;
import app.ui.binding.SkeletonPairBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

import app.offers2.PromotionItem;

import network.JsonUtils;

import app.search.handlers.ClickDispatcher;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import offers.Offer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import scopes.ViewModelScopes;

import analytics.EventLogger;

import app.common.CommonUtilsKt;

import kotlinx.coroutines.CoroutineScope;

import app.menus.FetchVenueOffersCoroutine;
import app.menus.OfferListingCallback;
import app.menus.OfferResultHandler;
import app.menus.OfferViewModel;
import app.menus.VenueGridAdapter;

import views.ViewFinder;

import app.voucher.ClaimableVoucher;

/**
 * The three public fields are the state its callbacks share: binding from onCreateView,
 * offersAdapter and viewModel from onCreate. The click handler, span lookup and scroll listener
 * all read them later through the enclosing instance.
 */
public final class SingleVenueOfferListingFragment extends MarketBaseFragment {
    /** Read by the screen's click handlers; no behaviour depends on it. */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set only in onCreateView; hideShimmer, onViewCreated and the scroll listener read it, so
     * none of them may run before the view is inflated.
     */
    public ContentPanelBinding binding;
    /**
     * Built in onCreate rather than onCreateView, so one adapter can outlive a view; this is why
     * populateOffers empties it before refilling.
     */
    public VenueGridAdapter offersAdapter;
    /**
     * Obtained through ViewModelProvider on this fragment; it carries offerId, offerTitle,
     * offerType, detailJson and offerJson, which onViewCreated fills only while detailJson is
     * still null.
     */
    public OfferViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model must exist before the bundle is read, because the slug is written
        // straight into it.
        this.viewModel = (OfferViewModel) new ViewModelProvider(this).get(OfferViewModel.class);
        BaseBundle baseBundle = this.y;
        // With no bundle, offerId keeps whatever the view model already holds.
        if (baseBundle != null) {
            baseBundle.getString("outlet_id", "");
            OfferViewModel offerViewModel = this.viewModel;
            if (offerViewModel == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            // offerId is never set to null in this branch; an absent slug leaves it empty, and the
            // click handlers and the fetch then pass that empty string on as is.
            String string = baseBundle.getString("outlet_slug", "");
            if (string == null) {
                string = "";
            }
            offerViewModel.offerId = string;
        }
        // Click callback handed to the adapter. It tests the tapped item's runtime type in a fixed
        // order: ClaimableVoucher first, then Offer, then PromotionItem. For any other object it
        // returns at once, and nothing is logged or opened.
        final class OfferClickHandler extends Lambda implements Function1 {
            public OfferClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // JSONObject.put declares JSONException, which invoke cannot declare; the catch
                // passes every throwable to sneakyThrow so it reaches the adapter's caller
                // unchanged.
                try {
                    Intrinsics.f("it", obj);
                    boolean isVoucher = obj instanceof ClaimableVoucher;
                    SingleVenueOfferListingFragment singleVenueOfferListingFragment = SingleVenueOfferListingFragment.this;
                    if (isVoucher) {
                        OfferViewModel offerViewModel2 = singleVenueOfferListingFragment.viewModel;
                        if (offerViewModel2 == null) {
                            Intrinsics.l("viewModel");
                            throw null;
                        }
                        ClaimableVoucher claimableVoucher = (ClaimableVoucher) obj;
                        // When no tracker instance exists, only the tracking is skipped; the
                        // bundle is still built and navigation still happens.
                        AnalyticsTracker eventTracker = AnalyticsTracker.instance;
                        if (eventTracker != null) {
                            JSONObject properties = new JSONObject();
                            properties.put("Outlet Name", offerViewModel2.offerTitle);
                            properties.put("Voucher_name", claimableVoucher.title);
                            eventTracker.track("Voucher_outlet_select", properties);
                        }
                        Bundle bundle2 = new Bundle();
                        // isManaged chooses managed or normal. Outlet slug and name come from the
                        // view model, not the voucher, so every voucher opened here carries this
                        // list's venue.
                        bundle2.putString("type", claimableVoucher.isManaged ? "managed" : "normal");
                        bundle2.putString("voucher_id", claimableVoucher.voucherId);
                        bundle2.putString("outlet_slug", offerViewModel2.offerId);
                        bundle2.putString("outlet_name", offerViewModel2.offerTitle);
                        // The market slug is read from the session manager at click time, not from
                        // the venue JSON.
                        bundle2.putString("market_slug", singleVenueOfferListingFragment.getSessionManager().getMarketSlug());
                        bundle2.putString("image_url", claimableVoucher.image);
                        MarketBaseFragment.navigateAnimatedBundleDefaults(singleVenueOfferListingFragment, R.id.voucherDetailsFragment3, bundle2, 4);
                    } else if (obj instanceof Offer) {
                        Offer offer = (Offer) obj;
                        String tagLine = offer.tagLine;
                        // An empty tag line falls back to the offer name. For example, tagLine ""
                        // and name "Happy Hour" give the event name Happy Hour, while a non-empty
                        // tagLine is used as is.
                        String eventName = tagLine.length() == 0 ? offer.name : tagLine;
                        OfferViewModel offerViewModel3 = singleVenueOfferListingFragment.viewModel;
                        if (offerViewModel3 == null) {
                            Intrinsics.l("viewModel");
                            throw null;
                        }
                        // If both tag line and name are empty, Offer_outlet_click is not sent, yet
                        // the offer screen still opens.
                        if (eventName.length() > 0) {
                            AnalyticsTracker eventTracker = AnalyticsTracker.instance;
                            if (eventTracker != null) {
                                JSONObject properties = new JSONObject();
                                properties.put("Outlet Name", offerViewModel3.offerTitle);
                                properties.put("Event Name", eventName);
                                eventTracker.track("Offer_outlet_click", properties);
                            }
                        }
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("campaign_slug", offer.campaignSlug);
                        bundle3.putString("outlet_slug", offerViewModel3.offerId);
                        // Same fallback as eventName, applied again so campaign_name equals the
                        // name that was tracked.
                        if (tagLine.length() == 0) {
                            tagLine = offer.name;
                        }
                        bundle3.putString("campaign_name", tagLine);
                        bundle3.putBoolean("initial_open", true);
                        MarketBaseFragment.navigateAnimatedBundleDefaults(singleVenueOfferListingFragment, R.id.offerVenueDetailsFragment4, bundle3, 4);
                    } else {
                        if (!(obj instanceof PromotionItem)) {
                            return Unit.INSTANCE;
                        }
                        OfferViewModel offerViewModel4 = singleVenueOfferListingFragment.viewModel;
                        if (offerViewModel4 == null) {
                            Intrinsics.l("viewModel");
                            throw null;
                        }
                        PromotionItem promotionItem = (PromotionItem) obj;
                        AnalyticsTracker eventTracker = AnalyticsTracker.instance;
                        if (eventTracker != null) {
                            JSONObject properties = new JSONObject();
                            properties.put("Outlet Name", offerViewModel4.offerTitle);
                            properties.put("Event Name", promotionItem.name);
                            eventTracker.track("Upcoming_Events_click", properties);
                        }
                        // The event's whole JSON is stored under event_details_json_outlet_ plus
                        // its id; for example, id 42 gives the key event_details_json_outlet_42.
                        // commit writes synchronously, so the entry is in storage before
                        // navigation starts, and with_data false is sent alongside.
                        SharedPreferences sharedPreferences = singleVenueOfferListingFragment.requireContext().getSharedPreferences("mcv_intent_db_preference", 0);
                        Intrinsics.e("getSharedPreferences(...)", sharedPreferences);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        String eventId = promotionItem.id;
                        String key = "event_details_json_outlet_" + eventId;
                        String eventJson = promotionItem.json.toString();
                        Intrinsics.e("toString(...)", eventJson);
                        Intrinsics.f("key", key);
                        editor.putString(key, eventJson);
                        editor.commit();
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("event_id", eventId);
                        bundle4.putString("outlet_slug", offerViewModel4.offerId);
                        // offerType holds the outletStatus value that onViewCreated took from the
                        // venue's attributes object.
                        bundle4.putString("outlet_open_status", offerViewModel4.offerType);
                        bundle4.putString("outlet_name", offerViewModel4.offerTitle);
                        bundle4.putBoolean("opened_as_target", true);
                        bundle4.putBoolean("with_data", false);
                        MarketBaseFragment.navigateAnimatedBundleDefaults(singleVenueOfferListingFragment, R.id.eventDetailsFragment2, bundle4, 4);
                    }
                    // Reached after each of the three handled branches, so Outlet_offer_click is
                    // logged for every voucher, offer or event tap, but not for the early-return
                    // case.
                    EventLogger fbEventManager = EventLogger.instance;
                    if (fbEventManager != null) {
                        fbEventManager.logEvent(null, "Outlet_offer_click");
                    }
                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions such as JSONException without wrapping them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // The adapter is built before any view exists, so onViewCreated attaches this same
        // instance to each new RecyclerView and populateOffers fills it.
        this.offersAdapter = new VenueGridAdapter(requireContext(), new OfferClickHandler()::invoke);
        app.analytics.AnalyticsTracker fbEventManager = getFbEventManager();
        OfferViewModel offerViewModel2 = this.viewModel;
        if (offerViewModel2 == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        // Logged once per fragment creation and tagged with the slug read above, which may be
        // empty.
        fbEventManager.logScreen("outlet_details", "outlet_offer_list", offerViewModel2.offerId);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f("inflater", layoutInflater);
        // Inflated without attaching; the container only supplies layout parameters, and Android
        // attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_single_venue_offer_listing, viewGroup, false);
        // viewId always holds the id being looked up, so a failed lookup lets the exception below
        // name that exact view. Lookups run in the order appbar, backIV, offersRV, shimmerLayout,
        // stickyDiv, titleTV.
        int viewId = R.id.appbar;
        // The app bar is only checked for presence; it is not kept in the binding.
        if (((ConstraintLayout) ViewFinder.findChildView(inflate, R.id.appbar)) != null) {
            viewId = R.id.backIV;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.backIV);
            if (appCompatImageView != null) {
                viewId = R.id.offersRV;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(inflate, R.id.offersRV);
                if (recyclerView != null) {
                    viewId = R.id.shimmerLayout;
                    View shimmerView = ViewFinder.findChildView(inflate, R.id.shimmerLayout);
                    if (shimmerView != null) {
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerView;
                        // The same ShimmerFrameLayout is passed for both shimmer arguments of the
                        // pair.
                        SkeletonPairBinding skeletonPairBinding = new SkeletonPairBinding(shimmerFrameLayout, shimmerFrameLayout, 0);
                        viewId = R.id.stickyDiv;
                        View stickyView = ViewFinder.findChildView(inflate, R.id.stickyDiv);
                        if (stickyView != null) {
                            viewId = R.id.titleTV;
                            TextView textView = (TextView) ViewFinder.findChildView(inflate, R.id.titleTV);
                            if (textView != null) {
                                // Later code reads these as iconView (back icon), secondaryIcon
                                // (the recycler view), content (the shimmer pair), footerView (the
                                // sticky div) and titleText.
                                this.binding = new ContentPanelBinding((ConstraintLayout) inflate, appCompatImageView, recyclerView, skeletonPairBinding, stickyView, textView);
                                return (ConstraintLayout) inflate;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without titleTV throws
        // with the resource name of R.id.titleTV.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * Ends the loading state: it acts on the secondary shimmer, then sets the primary shimmer view
     * gone. It needs binding to be set, so it only works between onCreateView and the view's
     * destruction.
     */
    public final void hideShimmer() {
        ContentPanelBinding contentPanelBinding = this.binding;
        Intrinsics.c(contentPanelBinding);
        SkeletonPairBinding skeletonPairBinding = (SkeletonPairBinding) contentPanelBinding.content;
        skeletonPairBinding.secondaryShimmer.c();
        ContentPanelBinding contentPanelBinding2 = this.binding;
        Intrinsics.c(contentPanelBinding2);
        ShimmerFrameLayout shimmerFrameLayout = ((SkeletonPairBinding) contentPanelBinding2.content).primaryShimmer;
        Intrinsics.e("getRoot(...)", shimmerFrameLayout);
        CommonUtilsKt.setGone(shimmerFrameLayout);
    }

    /**
     * Rebuilds the grid from a venue-offers response. The instantRedemption, upcomingEvents and
     * currentOffers arrays are read in that fixed order, and each becomes a header string followed
     * by its items. An empty array adds no header, so a response with all three arrays empty
     * leaves the grid without rows.
     */
    public final void populateOffers(JSONObject jSONObject) {
        VenueGridAdapter venueGridAdapter = this.offersAdapter;
        if (venueGridAdapter == null) {
            Intrinsics.l("rvAdapter");
            throw null;
        }
        // Cleared before the JSON is read, so a second call replaces the rows instead of appending
        // to them.
        venueGridAdapter.visibleItems.clear();
        venueGridAdapter.d();
        // Items are collected first so the header is added only when the section has at least one
        // item.
        ArrayList arrayList = new ArrayList();
        JSONArray instantArray = JsonUtils.optArray("instantRedemption", jSONObject);
        int length = instantArray.length();
        for (int index = 0; index < length; index++) {
            JSONObject item = JsonUtils.objectAt(instantArray, index);
            // moduleType picks the item type. The campaign test gives an Offer, the promotion test
            // gives a PromotionItem, and an item passing neither, including one with the empty
            // default, becomes a ClaimableVoucher.
            String moduleType = JsonUtils.optString("moduleType", "", item);
            if (Intrinsics.a(moduleType, "campaign")) {
                Offer offer = new Offer(item);
                // outlets is set to the empty string on every Offer built in this method.
                offer.outlets = "";
                arrayList.add(offer);
            } else {
                arrayList.add(Intrinsics.a(moduleType, "promotion") ? new PromotionItem(item) : new ClaimableVoucher(item));
            }
        }
        if (!arrayList.isEmpty()) {
            VenueGridAdapter venueGridAdapter2 = this.offersAdapter;
            if (venueGridAdapter2 == null) {
                Intrinsics.l("rvAdapter");
                throw null;
            }
            // The section header is added to the adapter as a plain string, ahead of its items.
            String header = getString(R.string.instant_redemption);
            Intrinsics.e("getString(...)", header);
            venueGridAdapter2.addItem(header);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                VenueGridAdapter venueGridAdapter3 = this.offersAdapter;
                if (venueGridAdapter3 == null) {
                    Intrinsics.l("rvAdapter");
                    throw null;
                }
                Object next = it.next();
                Intrinsics.c(next);
                venueGridAdapter3.addItem(next);
            }
        }
        // Same steps for upcomingEvents, placed after the instant redemption section under the
        // upcoming_events header.
        ArrayList arrayList2 = new ArrayList();
        JSONArray eventsArray = JsonUtils.optArray("upcomingEvents", jSONObject);
        int length2 = eventsArray.length();
        for (int index = 0; index < length2; index++) {
            JSONObject item = JsonUtils.objectAt(eventsArray, index);
            String moduleType = JsonUtils.optString("moduleType", "", item);
            if (Intrinsics.a(moduleType, "campaign")) {
                Offer offer = new Offer(item);
                offer.outlets = "";
                arrayList2.add(offer);
            } else {
                arrayList2.add(Intrinsics.a(moduleType, "promotion") ? new PromotionItem(item) : new ClaimableVoucher(item));
            }
        }
        if (!arrayList2.isEmpty()) {
            VenueGridAdapter venueGridAdapter4 = this.offersAdapter;
            if (venueGridAdapter4 == null) {
                Intrinsics.l("rvAdapter");
                throw null;
            }
            String header = getString(R.string.upcoming_events);
            Intrinsics.e("getString(...)", header);
            venueGridAdapter4.addItem(header);
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                VenueGridAdapter venueGridAdapter5 = this.offersAdapter;
                if (venueGridAdapter5 == null) {
                    Intrinsics.l("rvAdapter");
                    throw null;
                }
                Object next2 = it2.next();
                Intrinsics.c(next2);
                venueGridAdapter5.addItem(next2);
            }
        }
        // Same steps again for currentOffers, which always come last under the current_offers
        // header.
        ArrayList arrayList3 = new ArrayList();
        JSONArray offersArray = JsonUtils.optArray("currentOffers", jSONObject);
        int length3 = offersArray.length();
        for (int index = 0; index < length3; index++) {
            JSONObject item = JsonUtils.objectAt(offersArray, index);
            String moduleType = JsonUtils.optString("moduleType", "", item);
            if (Intrinsics.a(moduleType, "campaign")) {
                Offer offer = new Offer(item);
                offer.outlets = "";
                arrayList3.add(offer);
            } else {
                arrayList3.add(Intrinsics.a(moduleType, "promotion") ? new PromotionItem(item) : new ClaimableVoucher(item));
            }
        }
        if (!arrayList3.isEmpty()) {
            VenueGridAdapter venueGridAdapter6 = this.offersAdapter;
            if (venueGridAdapter6 == null) {
                Intrinsics.l("rvAdapter");
                throw null;
            }
            String header = getString(R.string.current_offers);
            Intrinsics.e("getString(...)", header);
            venueGridAdapter6.addItem(header);
            Iterator it3 = arrayList3.iterator();
            while (it3.hasNext()) {
                VenueGridAdapter venueGridAdapter7 = this.offersAdapter;
                if (venueGridAdapter7 == null) {
                    Intrinsics.l("rvAdapter");
                    throw null;
                }
                Object next3 = it3.next();
                Intrinsics.c(next3);
                venueGridAdapter7.addItem(next3);
            }
        }
        // Called once more after all three sections are added, just as it was after the clear at
        // the start.
        VenueGridAdapter venueGridAdapter8 = this.offersAdapter;
        if (venueGridAdapter8 != null) {
            venueGridAdapter8.d();
        } else {
            Intrinsics.l("rvAdapter");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f("view", view);
        super.onViewCreated(view, bundle);
        OfferViewModel offerViewModel = this.viewModel;
        if (offerViewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        // Venue fields are filled only while detailJson is null, so a view model that survived a
        // view recreation keeps its earlier values. They come from the hosting
        // VenueDetailsActivity's venueJson. Under any other host, or when that is null, an empty
        // object is used, which gives an empty title and status.
        if (offerViewModel.detailJson == null) {
            FragmentActivity activity = getActivity();
            VenueDetailsActivity venueDetailsActivity = activity instanceof VenueDetailsActivity ? (VenueDetailsActivity) activity : null;
            JSONObject venueJson = venueDetailsActivity != null ? venueDetailsActivity.getVenueViewModel().venueJson : null;
            if (venueJson == null) {
                venueJson = new JSONObject();
            }
            offerViewModel.offerTitle = JsonUtils.optString("name", "", venueJson);
            // outletStatus is read from the nested attributes object, not from the venue's top
            // level.
            offerViewModel.offerType = JsonUtils.optString("outletStatus", "", JsonUtils.optObject("attributes", venueJson));
            offerViewModel.detailJson = JsonUtils.optObject("market", venueJson);
        }
        JSONObject marketJson = offerViewModel.detailJson;
        // The market is stored only when a market object is present; otherwise this step is
        // skipped.
        if (marketJson != null) {
            storeMarketFromJson(marketJson);
        }
        ContentPanelBinding contentPanelBinding = this.binding;
        Intrinsics.c(contentPanelBinding);
        View stickyDiv = contentPanelBinding.footerView;
        Intrinsics.e("stickyDiv", stickyDiv);
        // The sticky div starts hidden; the scroll listener shows it once the list has moved away
        // from the top.
        CommonUtilsKt.setGone(stickyDiv);
        ContentPanelBinding contentPanelBinding2 = this.binding;
        Intrinsics.c(contentPanelBinding2);
        // offers_at_venue is formatted with the venue name; an empty name still formats, just
        // without it.
        String title = getString(R.string.offers_at_venue, offerViewModel.offerTitle);
        contentPanelBinding2.titleText.setText(title);
        ContentPanelBinding contentPanelBinding3 = this.binding;
        Intrinsics.c(contentPanelBinding3);
        contentPanelBinding3.iconView.setOnClickListener(new ClickDispatcher(3, this));
        ContentPanelBinding contentPanelBinding4 = this.binding;
        Intrinsics.c(contentPanelBinding4);
        RecyclerView recyclerView = (RecyclerView) contentPanelBinding4.secondaryIcon;
        VenueGridAdapter venueGridAdapter = this.offersAdapter;
        if (venueGridAdapter == null) {
            Intrinsics.l("rvAdapter");
            throw null;
        }
        recyclerView.setAdapter(venueGridAdapter);
        requireContext();
        // Three columns: a header takes all three spans and every other item takes one, so items
        // sit three to a row under each header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(3);
        // Items of view type 0 (section headers) span the full row.
        gridLayoutManager.K = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                VenueGridAdapter venueGridAdapter2 = SingleVenueOfferListingFragment.this.offersAdapter;
                if (venueGridAdapter2 != null) {
                    return venueGridAdapter2.getItemViewType(position) == 0 ? 3 : 1;
                }
                Intrinsics.l("rvAdapter");
                throw null;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        // On each scroll-state change, the sticky div is hidden only when the list cannot scroll
        // further up and the new state is 0, RecyclerView's idle state. Any other change shows it,
        // and it is set only when it is not already visible (0).
        recyclerView.h(new RecyclerView.OnScrollListener() {
            @Override
            public final void a(int newState, RecyclerView recyclerView2) {
                Intrinsics.f("recyclerView", recyclerView2);
                if (!recyclerView2.canScrollVertically(-1) && newState == 0) {
                    ContentPanelBinding contentPanelBinding5 = SingleVenueOfferListingFragment.this.binding;
                    Intrinsics.c(contentPanelBinding5);
                    View footer = contentPanelBinding5.footerView;
                    Intrinsics.e("stickyDiv", footer);
                    CommonUtilsKt.setGone(footer);
                } else {
                    ContentPanelBinding contentPanelBinding6 = SingleVenueOfferListingFragment.this.binding;
                    Intrinsics.c(contentPanelBinding6);
                    if (contentPanelBinding6.footerView.getVisibility() != 0) {
                        ContentPanelBinding contentPanelBinding7 = SingleVenueOfferListingFragment.this.binding;
                        Intrinsics.c(contentPanelBinding7);
                        View footer = contentPanelBinding7.footerView;
                        Intrinsics.e("stickyDiv", footer);
                        CommonUtilsKt.setVisible(footer);
                    }
                }
            }
        });
        // Cached offerJson means results are already in the view model, so the skeleton is hidden
        // and the grid rebuilt with no request; the return skips the fetch below.
        if (offerViewModel.offerJson != null) {
            hideShimmer();
            JSONObject offerJson = offerViewModel.offerJson;
            if (offerJson == null) {
                offerJson = new JSONObject();
            }
            populateOffers(offerJson);
            return;
        }
        // Otherwise the skeleton is shown and a fetch is started for offerId on a scope taken from
        // the view model.
        ContentPanelBinding contentPanelBinding5 = this.binding;
        Intrinsics.c(contentPanelBinding5);
        ((SkeletonPairBinding) contentPanelBinding5.content).secondaryShimmer.b();
        ContentPanelBinding contentPanelBinding6 = this.binding;
        Intrinsics.c(contentPanelBinding6);
        ShimmerFrameLayout shimmerFrameLayout = ((SkeletonPairBinding) contentPanelBinding6.content).primaryShimmer;
        Intrinsics.e("getRoot(...)", shimmerFrameLayout);
        CommonUtilsKt.setVisible(shimmerFrameLayout);
        OfferListingCallback offerListingCallback = new OfferListingCallback(this);
        CoroutineScope scope = ViewModelScopes.scopeOf(offerViewModel);
        String outletSlug = offerViewModel.offerId;
        OfferResultHandler offerResultHandler = new OfferResultHandler(offerListingCallback, offerViewModel);
        // OfferResultHandler is given both the fragment-bound OfferListingCallback and the view
        // model. The fetch is launched even when offerId is the empty string.
        JsonUtils.launch(scope, null, new FetchVenueOffersCoroutine(outletSlug, offerResultHandler, null), 3);
    }
}
