/*
 * Drives a scrolling home feed in which position 0 is a single header card chosen from session
 * state and bannerConfig, and each later position shows one content section from items, shifted by
 * one. The view type for a position comes from c, and g inflates the matching holder class for it.
 * f then hands each holder its item index: position minus one, or 0 for the header. Holders read
 * items and bannerConfig from the enclosing adapter, pass the adapter to their click listener
 * objects, and use the shared boolean flags so each carousel's scroll analytics event is sent
 * once. prioritizeItems rebuilds items in a fixed section order, and removeCategories drops outlet
 * groups by footer.
 */
package app.home2;

import ae.m_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.h_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import api.ApiRequests;

import app.callbacks.ClickDispatcher;
import app.cards.CardBinding;
import app.common.CommonUtilsKt;
import app.ui.clicks2.ClickHandler;
import app.session.AnalyticsTracker;
import app.session.NamedItem;
import app.session.SessionManager;
import app.silk.SilkClickListener;
import app.ui.ClickDispatcher2;
import app.ui.binding.PanelBinding;
import app.ui.widgets.ItemViewHolder;

import util.collections.g_2;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.PagerIndicatorView;

import cuisine.Cuisine;
import cuisine.CuisineGridAdapter;
import cuisine.CuisineGroup;

import k6.a_2;

import me.l_2;

import network.JsonUtils;

import ne.k_2;

import offers.OfferGridAdapter;
import offers.OfferSection;

import org.json.JSONObject;

import outlet.CarouselEvent;
import outlet.OutletAdapter;
import outlet.OutletGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class HomeAdapter extends RecyclerView.e_2 {
    public final Context context;
    /**
     * Passed to the OfferGridAdapter that each OffersCarouselHolder creates.
     */
    public final l_2<Object, m_2> onItemClick;
    /**
     * Content sections: OutletGroup, OfferSection or CuisineGroup. Adapter position n reads index
     * n - 1 here, because position 0 is the header.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public final LayoutInflater inflater;
    /**
     * Shared session whose state flags and stored JSON date strings decide which header card c
     * returns.
     */
    public final SessionManager cardManager;
    /**
     * While false, the header slot is the empty type 4 and no session checks are made.
     */
    public boolean isLoaded;
    /** Cleared with the stored card status when the loyalty card is closed (the view type reads the stored status). */
    public boolean showBonvoyEnrollment = true;

    /**
     * Each flag is set on the first qualifying scroll of its carousel so the matching analytics
     * event is sent at most once per adapter, even across recycled holders.
     */
    public boolean offersScrolled;
    public boolean cuisinesScrolled;
    public boolean newScrolled;
    public boolean trendingScrolled;
    public boolean popularScrolled;

    /**
     * Read at tap time by HomeOutletTapHandler, so it may be assigned after the outlet holders
     * exist.
     */
    public l_2<? super NamedItem, m_2> onOutletSelected;
    public l_2<? super String, m_2> onCuisineSelected;
    public l_2<? super String, m_2> onViewAllSelected;
    public l_2<? super String, m_2> onBannerAction;
    public l_2<? super CarouselEvent, m_2> onCategorySelected;
    /**
     * Source of bannerType, bannerTitle, bannerDescription and bannerButtonText; while null, c
     * never returns a banner type.
     */
    public JSONObject bannerConfig;

    public HomeAdapter(Context context, l_2<Object, m_2> onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
        this.inflater = LayoutInflater.from(context);

        // Reuses the static SessionManager.instance, or creates one and stores it there so later
        // users of that field get the same session.
        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager == null) {
            sessionManager = new SessionManager(context);
            SessionManager.instance = sessionManager;
        }

        this.cardManager = sessionManager;
        this.isLoaded = true;
    }

    @Override
    public final int a() {
        // One extra slot for the header at position 0, so an empty items list still gives a count
        // of 1.
        return items.size() + 1;
    }

    // Position 0 is a header slot holding one card; later positions map to the content sections.
    @Override
    public final int c(int position) {
        if (position == 0) {
            if (!isLoaded) {
                return 4;
            }

            // Header priority: profile card, then a matching banner, then the shake card, then the
            // loyalty card, else the empty slot.
            SessionManager sm = cardManager;
            // The profile card (5) shows only while the stored profileCompletionCardStatus flag is
            // false and the profile is incomplete.
            boolean shouldShowProfile = !sm.state.profileCompletionCardStatus && !sm.isProfileComplete();

            if (shouldShowProfile) {
                return 5;
            }

            // Banners are considered only with a config present and an incomplete profile. An
            // unknown bannerType, or a timer that has not run out, falls through to the shake and
            // loyalty checks below.
            if (this.bannerConfig != null && !sm.isProfileComplete()) {
                JSONObject config = this.bannerConfig;
                String bannerType = "";

                if (config != null) {
                    bannerType = JsonUtils.getString("bannerType", "", config);
                }

                // All four banner branches share one shape: skip when that contact is verified,
                // else read a different stored JSON string, parse its "date" field and show when
                // the date is missing or more than 168 hours old. add-mobile gives 9,
                // verify-mobile 10, add-email 11 and verify-email 8.
                if (k_2.a(bannerType, "add-mobile-banner")) {
                    boolean shouldShow;

                    if (!sm.isMobileVerified()) {
                        String dateStr = sm.state.lastFetch;
                        // A null stored string becomes an empty object, so the "date" lookup falls
                        // back to the "" default.
                        JSONObject dateJson = dateStr != null ? JsonUtils.toJsonObject(dateStr) : new JSONObject();
                        String dateString = JsonUtils.getString("date", "", dateJson);

                        Date parsedDate = CommonUtilsKt.parseDate(dateString, "dd-MM-yyyy HH:mm:ss", false);

                        // A date that cannot be parsed counts as expired, so the banner shows.
                        boolean isOldEnough = parsedDate == null;
                        if (parsedDate != null) {
                            long diffMillis = h_2.h() - parsedDate.getTime();
                            // 1000 * 60 * 60 = 3,600,000 ms per hour, with integer division. For
                            // example, 169.5 hours gives 169 > 168, so it shows, while 168 h 59
                            // min gives 168, so it stays hidden.
                            if (diffMillis / (1000 * 60 * 60) > 168) {
                                isOldEnough = true;
                            }
                        }

                        shouldShow = isOldEnough;
                    } else {
                        shouldShow = false;
                    }

                    if (shouldShow) return 9;

                } else if (k_2.a(bannerType, "verify-mobile-banner")) {
                    boolean shouldShow;

                    if (!sm.isMobileVerified()) {
                        String dateStr = sm.state.lastCheck;
                        JSONObject dateJson = dateStr != null ? JsonUtils.toJsonObject(dateStr) : new JSONObject();
                        String dateString = JsonUtils.getString("date", "", dateJson);

                        Date parsedDate = CommonUtilsKt.parseDate(dateString, "dd-MM-yyyy HH:mm:ss", false);

                        boolean isOldEnough = parsedDate == null;
                        if (parsedDate != null) {
                            long diffMillis = h_2.h() - parsedDate.getTime();
                            if (diffMillis / (1000 * 60 * 60) > 168) {
                                isOldEnough = true;
                            }
                        }

                        shouldShow = isOldEnough;
                    } else {
                        shouldShow = false;
                    }

                    if (shouldShow) return 10;

                } else if (k_2.a(bannerType, "add-email-banner")) {
                    boolean shouldShow;

                    if (!sm.isEmailVerified()) {
                        String dateStr = sm.state.lastSync;
                        JSONObject dateJson = dateStr != null ? JsonUtils.toJsonObject(dateStr) : new JSONObject();
                        String dateString = JsonUtils.getString("date", "", dateJson);

                        Date parsedDate = CommonUtilsKt.parseDate(dateString, "dd-MM-yyyy HH:mm:ss", false);

                        boolean isOldEnough = parsedDate == null;
                        if (parsedDate != null) {
                            long diffMillis = h_2.h() - parsedDate.getTime();
                            if (diffMillis / (1000 * 60 * 60) > 168) {
                                isOldEnough = true;
                            }
                        }

                        shouldShow = isOldEnough;
                    } else {
                        shouldShow = false;
                    }

                    if (shouldShow) return 11;

                } else if (k_2.a(bannerType, "verify-email-banner")) {
                    boolean shouldShow;

                    if (!sm.isEmailVerified()) {
                        String dateStr = sm.state.lastPing;
                        JSONObject dateJson = dateStr != null ? JsonUtils.toJsonObject(dateStr) : new JSONObject();
                        String dateString = JsonUtils.getString("date", "", dateJson);

                        Date parsedDate = CommonUtilsKt.parseDate(dateString, "dd-MM-yyyy HH:mm:ss", false);

                        boolean isOldEnough = parsedDate == null;
                        if (parsedDate != null) {
                            long diffMillis = h_2.h() - parsedDate.getTime();
                            if (diffMillis / (1000 * 60 * 60) > 168) {
                                isOldEnough = true;
                            }
                        }

                        shouldShow = isOldEnough;
                    } else {
                        shouldShow = false;
                    }

                    if (shouldShow) return 8;
                }
            }

            // Starts as the empty slot 4 and is only raised to the shake or loyalty card below.
            int viewType = 4;
            String shakeDate = sm.state.resetShakeJson;
            JSONObject shakeJson = shakeDate != null ? JsonUtils.toJsonObject(shakeDate) : new JSONObject();
            Date parsedDate = CommonUtilsKt.parseDate(JsonUtils.getString("date", "", shakeJson), "dd-MM-yyyy HH:mm:ss", false);

            // The shake card (6) wins whenever the resetShakeJson date is unparseable or more than
            // 168 hours old. Only otherwise can bonvoyEnrollmentCardStatus select the loyalty card
            // (7), so a stale shake date hides the loyalty card.
            if (parsedDate == null || (h_2.h() - parsedDate.getTime()) / (1000 * 60 * 60) > 168) {
                viewType = 6;
            } else if (sm.state.bonvoyEnrollmentCardStatus) {
                viewType = 7;
            }

            return viewType;
        } else {
            ArrayList<Object> list = this.items;
            Object item = list.get(position - 1);

            // OutletGroup maps to 1 and OfferSection to 2. Anything else maps to 3, which g
            // inflates as a cuisine carousel.
            return (item instanceof OutletGroup) ? 1 : ((item instanceof OfferSection) ? 2 : 3);
        }
    }

    @Override
    public final void f(RecyclerView.b0_2 viewHolder, int position) {
        // The cast holds because every branch of g returns an ItemViewHolder or one of its
        // subclasses.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Content holders get their items index. The header gets 0, which its holders either
        // ignore or use only to set padding.
        holder.setPosition(position >= 1 ? position - 1 : 0);
    }

    @Override
    public final RecyclerView.b0_2 g(RecyclerView parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        View view;

        switch (viewType) {
            case 5:
                view = inflater.inflate(R.layout.layout_home_rv_profile_card, parent, false);
                return new ProfileCardHolder(view);
            case 6:
                view = inflater.inflate(R.layout.layout_home_rv_shake_card, parent, false);
                return new ShakeCardHolder(view);
            case 7:
                view = inflater.inflate(R.layout.layout_home_rv_bonvoy_card, parent, false);
                return new LoyaltyCardHolder(view);
            case 8:
            case 9:
            case 10:
            case 11:
                // Four banner types share one mail-card layout. BannerHolder fills in the texts
                // and icon from bannerConfig when it binds.
                View view2 = inflater.inflate(R.layout.layout_home_rv_mail_card, parent, false);
                int id = R.id.mailVerifyCardCloseIV;
                // Each required child is looked up in turn through a_2.l, and id or innerId keeps
                // the last ID tried. That way the exception names the first view that was not
                // found.
                AppCompatImageView closeIcon = (AppCompatImageView) a_2.l(view2, id);

                if (closeIcon != null) {
                    id = R.id.verifyEmailCard;
                    View emailCard = a_2.l(view2, id);
                    if (emailCard != null) {

                        int innerId = R.id.actionButtonIV;
                        AppCompatImageView actionIcon = (AppCompatImageView) a_2.l(emailCard, innerId);
                        if (actionIcon != null) {

                            innerId = R.id.actionButtonTV;
                            TextView actionText = (TextView) a_2.l(emailCard, innerId);
                            if (actionText != null) {

                                innerId = R.id.verifyLabel;
                                TextView verifyLabel = (TextView) a_2.l(emailCard, innerId);
                                if (verifyLabel != null) {

                                    innerId = R.id.verifyMailButton;
                                    LinearLayout verifyButton = (LinearLayout) a_2.l(emailCard, innerId);
                                    if (verifyButton != null) {

                                        innerId = R.id.verifyMailLabel;
                                        TextView mailLabel = (TextView) a_2.l(emailCard, innerId);
                                        if (mailLabel != null) {

                                            innerId = R.id.verifyMaileCard;
                                            ConstraintLayout verifyCard = (ConstraintLayout) a_2.l(emailCard, innerId);
                                            if (verifyCard != null) {
                                                // Wraps the inner card's views. The trailing 1 is
                                                // passed as it stands.
                                                PanelBinding verifyBinding = new PanelBinding((ConstraintLayout) emailCard, actionIcon, actionText, verifyLabel, verifyButton, mailLabel, verifyCard, 1);
                                                CardBinding binding = new CardBinding((LinearLayout) view2, closeIcon, verifyBinding);
                                                return new BannerHolder(binding);
                                            }

                                            throw new NullPointerException("Missing required view with ID: " + emailCard.getResources().getResourceName(innerId));
                                        }
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: " + emailCard.getResources().getResourceName(innerId));
                    }
                }

                // Reached when the close icon or the inner card is missing; id then names
                // whichever of those two failed.
                throw new NullPointerException("Missing required view with ID: " + view2.getResources().getResourceName(id));

            default:
                if (viewType == 4) {
                    view = inflater.inflate(R.layout.layout_home_rv_empty_vh, parent, false);
                    return new ItemViewHolder(view);

                } else if (viewType == 2) {
                    view = inflater.inflate(R.layout.layout_home_rv_grid_offer_item, parent, false);
                    return new OffersCarouselHolder(view);

                } else if (viewType == 3) {
                    view = inflater.inflate(R.layout.layout_home_rv_cuisine_item, parent, false);
                    return new CuisineCarouselHolder(view);

                } else {
                    view = inflater.inflate(R.layout.layout_home_rv_outlet_item, parent, false);
                    return new OutletCarouselHolder(view);
                }
        }
    }

    /**
     * Keeps at most one item per slot, with the last of each kind winning. The order becomes
     * popular (NEARBY or POPULAR footer), offers, cuisines, trending (TOP_OF_WEEK), then new (any
     * other footer, including null). Items of any other class are dropped. For example, [Offer,
     * Outlet NEWEST, Outlet POPULAR, Cuisine] becomes [Outlet POPULAR, Offer, Cuisine, Outlet
     * NEWEST].
     */
    public final void prioritizeItems() {
        ArrayList<Object> list = this.items;
        Object popularGroup = null;
        Object offerSection = null;
        Object cuisineGroup = null;
        Object trendingGroup = null;
        Object newGroup = null;

        for (Object item : list) {
            if (item instanceof OfferSection) {
                offerSection = item;
            } else if (item instanceof CuisineGroup) {
                cuisineGroup = item;
            } else if (item instanceof OutletGroup) {
                CarouselEvent footer = ((OutletGroup) item).footer;

                if (footer != CarouselEvent.NEARBY && footer != CarouselEvent.POPULAR) {
                    if (footer == CarouselEvent.TOP_OF_WEEK) {
                        trendingGroup = item;
                    } else {
                        newGroup = item;
                    }
                } else {
                    popularGroup = item;
                }
            }
        }

        // The list is cleared only after every slot has been captured, so the same list object is
        // refilled in place.
        list.clear();

        if (popularGroup != null) list.add(popularGroup);
        if (offerSection != null) list.add(offerSection);
        if (cuisineGroup != null) list.add(cuisineGroup);
        if (trendingGroup != null) list.add(trendingGroup);
        if (newGroup != null) list.add(newGroup);

        this.d();
    }

    // Removes the first matching outlet group, then recurses to remove any further matches.
    public final void removeCategories(CarouselEvent... categories) {
        ArrayList<Object> list = this.items;
        Iterator<Object> iterator = list.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            Object item = iterator.next();

            // Only outlet groups whose footer is in the collection from g_2.B(categories) are
            // removed. Offer and cuisine sections are never touched.
            if (item instanceof OutletGroup && g_2.B(categories).contains(((OutletGroup) item).footer)) {
                // The loop breaks right after this removal, so the iterator is not advanced after
                // the list has changed, which would otherwise throw
                // ConcurrentModificationException.
                list.remove(index);
                CarouselEvent[] remaining = (CarouselEvent[]) ((Collection) g_2.B(categories)).toArray(new CarouselEvent[0]);
                // Each call removes one match and restarts from the head. n matches therefore take
                // n + 1 calls, and the last call finds none and returns.
                this.removeCategories(Arrays.copyOf(remaining, remaining.length));
                break;
            }
            index = nextIndex;
        }
    }

    public final class OffersCarouselHolder extends ItemViewHolder {
        public final TextView titleView;
        public final TextView viewAllView;
        public final ViewPager2 offersPager;
        public final OfferGridAdapter offersAdapter;
        public final PagerIndicatorView offersPagerIndicator;
        public final View heightDummyView;
        /**
         * Stays 0 until the dummy view's first global layout, and until then adjustPagerHeight
         * leaves the pager alone.
         */
        public int measuredHeight;

        public OffersCarouselHolder(View view) {
            super(view);

            this.titleView = view.findViewById(R.id.titleTV);
            this.viewAllView = view.findViewById(R.id.viewAllTV);
            this.offersPager = view.findViewById(R.id.offersRV);
            this.offersPagerIndicator = view.findViewById(R.id.pagerIndicator);
            this.heightDummyView = view.findViewById(R.id.heightDummyView);

            HomeAdapter adapter = HomeAdapter.this;
            // Each holder owns its own grid adapter, and setPosition refills it in place rather
            // than replacing it.
            this.offersAdapter = new OfferGridAdapter(adapter.context, adapter.onItemClick);

            this.offersPager.setAdapter(this.offersAdapter);
            this.viewAllView.setOnClickListener(new MenuClickListener(adapter, 0));

            // The callback's c moves the indicator to each reported position. The first nonzero
            // position sends Scroll_offers_carousel once, since the flag lives on the adapter, not
            // the holder.
            this.offersPager.a(new ViewPager2.e_2() {
                @Override
                public final void c(int position) {
                    offersPagerIndicator.setSelection(position);

                    if (!adapter.offersScrolled && position != 0) {
                        adapter.offersScrolled = true;
                        AnalyticsTracker tracker = AnalyticsTracker.instance;
                        if (tracker != null) {
                            AnalyticsTracker.trackEvent(tracker, "Scroll_offers_carousel");
                        }
                    }
                }
            });

            this.heightDummyView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            // The listener removes itself first, so the row height is captured
                            // only once. The pager is then resized because setPosition may already
                            // have run before the measurement.
                            heightDummyView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            measuredHeight = heightDummyView.getMeasuredHeight();
                            adjustPagerHeight();
                        }
                    }
            );
        }

        @Override
        public final void setPosition(int position) {
            // position is already an items index, since f subtracts the header slot.
            Object item = items.get(position);

            // Binding a non-offer item leaves the holder's previous contents as they were.
            OfferSection section = (item instanceof OfferSection) ? (OfferSection) item : null;
            if (section == null) {
                return;
            }

            titleView.setText(section.title);

            OfferGridAdapter offerAdapter = offersAdapter;
            List offers = section.offers;

            offerAdapter.items.clear();
            offerAdapter.items.addAll(offers);
            offerAdapter.d();

            offersPagerIndicator.setCount(offersAdapter.a());

            // With a count of 1 or less from offersAdapter.a(), both the indicator and the
            // view-all link are hidden.
            if (offersAdapter.a() <= 1) {
                PagerIndicatorView indicator = offersPagerIndicator;
                CommonUtilsKt.setGone(indicator);
            } else {
                PagerIndicatorView indicator = offersPagerIndicator;
                CommonUtilsKt.setVisible(indicator);

                int currentItem = offersPager.getCurrentItem();
                // The current page is reset to 0 when it falls outside the new count. For example,
                // a recycled holder left on page 3 and now bound to 2 pages selects 0.
                int pos = (currentItem >= 0 && currentItem < indicator.getCount()) ? currentItem : 0;
                indicator.setSelection(pos);
            }

            if (offersAdapter.a() <= 1) {
                TextView viewAll = viewAllView;
                CommonUtilsKt.setGone(viewAll);
            } else {
                TextView viewAll = viewAllView;
                CommonUtilsKt.setVisible(viewAll);
            }

            adjustPagerHeight();
        }

        // More than three offers take two rows, so the pager doubles the measured row height.
        public final void adjustPagerHeight() {
            if (measuredHeight <= 0) return;

            // Uses the raw offer count, not the page count. With a 200 px row, 4 offers give 400
            // px and 3 offers give 200 px.
            int newHeight = offersAdapter.items.size() <= 3 ? measuredHeight : measuredHeight * 2;
            ViewGroup.LayoutParams layoutParams = offersPager.getLayoutParams();

            if (layoutParams != null) {
                layoutParams.height = newHeight;
                offersPager.setLayoutParams(layoutParams);
            }
        }
    }

    public final class OutletCarouselHolder extends ItemViewHolder {
        public final TextView titleView;
        public final OutletAdapter outletsAdapter;

        public OutletCarouselHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.titleTV);
            TextView viewAll = view.findViewById(R.id.viewAllTV);
            RecyclerView outletsRV = view.findViewById(R.id.outletsRV);
            // The extra constructor arguments are passed as they stand, and sourceLabel tags this
            // carousel as the home page.
            OutletAdapter adapter = new OutletAdapter(HomeAdapter.this.context, null, null, null, 30);
            adapter.sourceLabel = "Home Page";
            this.outletsAdapter = adapter;
            // Taps are forwarded to onOutletSelected on this adapter.
            this.outletsAdapter.outletSelectedListener = new HomeOutletTapHandler(HomeAdapter.this);
            LinearLayoutManager lm = new LinearLayoutManager(1);
            lm.Z0(0);
            outletsRV.setLayoutManager(lm);
            outletsRV.setAdapter(this.outletsAdapter);
            outletsRV.h(new RecyclerView.r_2() {
                @Override
                public final void a(int scrollState, RecyclerView recycler) {
                    // On state 0, the index comes from c() minus one, and the bounds check skips
                    // any value outside items.
                    if (scrollState == 0) {
                        int targetIndex = OutletCarouselHolder.this.c() - 1;
                        HomeAdapter bound = HomeAdapter.this;
                        if (targetIndex < bound.items.size() && targetIndex >= 0) {
                            Object item = bound.items.get(targetIndex);
                            CarouselEvent footer = null;
                            OutletGroup group = (item instanceof OutletGroup) ? (OutletGroup) item : null;
                            if (group != null) footer = group.footer;
                            if (footer == null) {
                                return;
                            }
                            // NEARBY and POPULAR share popularScrolled, NEWEST uses newScrolled
                            // and TOP_OF_WEEK uses trendingScrolled. Any other footer sends
                            // nothing.
                            switch (footer) {
                                case NEARBY: case POPULAR:
                                    if (!bound.popularScrolled) {
                                        bound.popularScrolled = true;
                                        AnalyticsTracker t = AnalyticsTracker.instance;
                                        if (t != null) {
                                            AnalyticsTracker.trackEvent(t, "Scroll_popular_carousel");
                                        }
                                    }
                                    break;
                                case NEWEST:
                                    if (!bound.newScrolled) {
                                        bound.newScrolled = true;
                                        AnalyticsTracker t = AnalyticsTracker.instance;
                                        if (t != null) {
                                            AnalyticsTracker.trackEvent(t, "Scroll_NewonMC_carousel");
                                        }
                                    }
                                    break;
                                case TOP_OF_WEEK:
                                    if (!bound.trendingScrolled) {
                                        bound.trendingScrolled = true;
                                        AnalyticsTracker t = AnalyticsTracker.instance;
                                        if (t != null) {
                                            // Only the trending event carries a Screen Name
                                            // property, sent through track rather than trackEvent.
                                            JSONObject props = ApiRequests.createProperties("Screen Name", "Homepage");
                                            t.track("Scroll_Trending_carousel", props);
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            });
            // View-all gets ClickDispatcher2 with code 4 and this adapter.
            viewAll.setOnClickListener(new ClickDispatcher2(this, 4, HomeAdapter.this));
        }

        @Override
        public final void setPosition(int position) {
            Object item = items.get(position);
            OutletGroup outlet = item instanceof OutletGroup ? (OutletGroup) item : null;
            Object nearby;

            if (outlet != null) {
                String label = outlet.title;
                nearby = outlet.footer;
                OutletAdapter ad = outletsAdapter;

                // The query label depends on the footer. Any other footer leaves the adapter's
                // previous query in place.
                if (nearby == CarouselEvent.NEARBY || nearby == CarouselEvent.POPULAR) {
                    ad.setSearchQuery(label + " Carousel");
                } else if (nearby == CarouselEvent.TOP_OF_WEEK) {
                    ad.setSearchQuery("Trending This Week Carousel");
                } else if (nearby == CarouselEvent.NEWEST) {
                    ad.setSearchQuery("New on Sample Eats Carousal");
                }

                titleView.setText(label);
                // The outlets are replaced on every bind, so a recycled holder shows the new
                // group.
                ad.setOutlets(outlet.outlets);
            }
        }
    }

    public final class BannerHolder extends ItemViewHolder {
        public static final int defaultValue = 0;
        public final CardBinding binding;

        public BannerHolder(CardBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
            ((AppCompatImageView) binding.closeView).setOnClickListener(new SilkClickListener(HomeAdapter.this, 2, this));
            ((LinearLayout) ((PanelBinding) binding.contentBinding).verifyMailButton).setOnClickListener(new BannerClickListener(HomeAdapter.this, 1));
        }

        @Override
        public final void setPosition(int position) {
            CardBinding card = binding;
            ((LinearLayout) card.root).setPadding(defaultValue, defaultValue, defaultValue, CommonUtilsKt.dpToPx(8));

            HomeAdapter cls = HomeAdapter.this;
            JSONObject config = cls.bannerConfig;
            String type = config != null ? JsonUtils.getString("bannerType", "", config) : "";

            // An empty or missing bannerType hides the whole card. This covers bannerConfig
            // changing after c chose a banner type.
            if (type.length() == 0) {
                CommonUtilsKt.setGone((LinearLayout) card.root);
                return;
            }

            CommonUtilsKt.setVisible((LinearLayout) card.root);

            CharSequence title = null;

            JSONObject config2 = cls.bannerConfig;
            // Missing keys give "". Only a null config leaves the text null.
            String sub = config2 != null ? JsonUtils.getString("bannerTitle", "", config2) : null;

            JSONObject config3 = cls.bannerConfig;
            if (config3 != null) {
                title = JsonUtils.getString("bannerDescription", "", config3);
            }

            JSONObject config4 = cls.bannerConfig;
            CharSequence actionText = config4 != null ? JsonUtils.getString("bannerButtonText", "", config4) : null;

            PanelBinding content = (PanelBinding) card.contentBinding;
            ((TextView) content.titleText).setText(sub);
            ((TextView) content.bodyText).setText(title);
            ((TextView) content.actionButtonText).setText(actionText);

            // The two mobile banner types get the phone icon; every other type, including both
            // email types, gets the mail icon.
            int icon = !k_2.a(type, "verify-mobile-banner") && !k_2.a(type, "add-mobile-banner") ? R.drawable.ic_mail : R.drawable.ic_phone;
            ((AppCompatImageView) content.actionIcon).setImageResource(icon);
        }
    }

    public final class ProfileCardHolder extends ItemViewHolder {
        public static final int defaultValue = 0;

        public ProfileCardHolder(View view) {
            super(view);
            int id = R.id.completeProfileCard;

            // The lookup result is discarded.
            view.findViewById(id);

            View closeBtn = view.findViewById(R.id.profileCardCloseIV);
            View completeButton = view.findViewById(R.id.completeProfileButton);

            HomeAdapter adapter = HomeAdapter.this;
            // Complete-profile uses MenuClickListener code 1, while the offers view-all uses code
            // 0.
            completeButton.setOnClickListener(new MenuClickListener(adapter, 1));

            // Close goes through ClickHandler with code 8.
            closeBtn.setOnClickListener(new ClickHandler(8, adapter));
        }

        @Override
        public final void setPosition(int position) {
        }
    }

    public final class LoyaltyCardHolder extends ItemViewHolder {
        public final View itemView;
        public final View enrollmentCard;
        public static final int defaultPadding = 0;

        public LoyaltyCardHolder(View view) {
            super(view);
            this.itemView = view;
            this.enrollmentCard = view.findViewById(R.id.bonvoyEnrollmentCard);

            View closeIcon = view.findViewById(R.id.bonvoyCardCloseIV);
            View enrollBtn = view.findViewById(R.id.bonvoyJoinButton);
            View alreadyMemberTV = view.findViewById(R.id.bonvoyAlreadyMemberTV);

            // Close, already-member and join each get their own listener, each built with this
            // adapter.
            closeIcon.setOnClickListener(new app.silk.ClickHandler(this, 2, HomeAdapter.this));
            alreadyMemberTV.setOnClickListener(new ClickDispatcher2(this, 3, HomeAdapter.this));
            enrollBtn.setOnClickListener(new ClickDispatcher(9, HomeAdapter.this));
        }

        @Override
        public final void setPosition(int position) {
            // Same padding reset as the banner: 8 dp at the bottom only.
            this.itemView.setPadding(defaultPadding, defaultPadding, defaultPadding, CommonUtilsKt.dpToPx(8));
        }
    }

    public final class ShakeCardHolder extends ItemViewHolder {
        public final View itemView;
        public final View shakeDeviceCard;
        public static final int defaultValue = 0;

        public ShakeCardHolder(View view) {
            super(view);
            this.itemView = view;

            View closeIcon = view.findViewById(R.id.shakeCardCloseIV);
            this.shakeDeviceCard = view.findViewById(R.id.shakeDeviceCard);

            // Close goes through SilkClickListener with code 3.
            closeIcon.setOnClickListener(new SilkClickListener(this, 3, HomeAdapter.this));
        }

        @Override
        public final void setPosition(int position) {
            // Padding reset as in the other header cards.
            this.itemView.setPadding(defaultValue, defaultValue, defaultValue, CommonUtilsKt.dpToPx(8));
        }
    }

    public final class CuisineCarouselHolder extends ItemViewHolder {
        public final TextView titleView;
        public final ViewPager2 cuisinesPager;
        public final CuisineGridAdapter cuisinesAdapter;
        public final PagerIndicatorView pagerIndicator;

        public CuisineCarouselHolder(View view) {
            super(view);

            this.titleView = view.findViewById(R.id.titleTV);
            TextView viewAll = view.findViewById(R.id.viewAllTV);
            this.cuisinesPager = view.findViewById(R.id.cuisinesRV);
            this.pagerIndicator = view.findViewById(R.id.pagerIndicator);

            CuisineGridAdapter adapter = new CuisineGridAdapter(HomeAdapter.this.context);
            this.cuisinesAdapter = adapter;
            this.cuisinesPager.setAdapter(adapter);

            // View-all uses BannerClickListener code 0, while the banner's verify button uses code
            // 1.
            viewAll.setOnClickListener(new BannerClickListener(HomeAdapter.this, 0));
            // Moves the indicator and sends Scroll_cuisines_carousel once, on the first nonzero
            // position reported.
            this.cuisinesPager.a(new ViewPager2.e_2() {
                @Override
                public final void c(int position) {
                    pagerIndicator.setSelection(position);

                    HomeAdapter home = HomeAdapter.this;
                    if (!home.cuisinesScrolled && position != 0) {
                        home.cuisinesScrolled = true;
                        AnalyticsTracker tracker = AnalyticsTracker.instance;

                        if (tracker != null) {
                            AnalyticsTracker.trackEvent(tracker, "Scroll_cuisines_carousel");
                        }
                    }
                }
            });
        }

        @Override
        public final void setPosition(int position) {
            Object item = HomeAdapter.this.items.get(position);
            CuisineGroup cuisine = (item instanceof CuisineGroup) ? (CuisineGroup) item : null;

            // Binding a non-cuisine item leaves the holder unchanged.
            if (cuisine != null) {
                titleView.setText(cuisine.title);

                CuisineGridAdapter cAdapter = cuisinesAdapter;
                List<Cuisine> cuisines = cuisine.cuisines;

                cAdapter.items.clear();
                cAdapter.items.addAll(cuisines);
                cAdapter.d();

                pagerIndicator.setCount(cuisinesAdapter.a());

                int currentItem = cuisinesPager.getCurrentItem();
                // An out-of-range current page resets the indicator to 0, as in the offers holder.
                int pos = (currentItem >= 0 && currentItem < pagerIndicator.getCount()) ? currentItem : 0;
                pagerIndicator.setSelection(pos);

                ViewGroup.LayoutParams layoutParams = cuisinesPager.getLayoutParams();
                // The ratio string is applied only when the pager's layout params are the
                // ConstraintLayout type.
                ConstraintLayout.a_2 params = (layoutParams instanceof ConstraintLayout.a_2) ? (ConstraintLayout.a_2) layoutParams : null;

                if (params != null) {
                    // Three or fewer cuisines get h,1:0.49 and more get h,1:0.98, doubling the
                    // second term much as the offers pager doubles its height.
                    params.G = cuisines.size() <= 3 ? "h,1:0.49" : "h,1:0.98";
                }
            }
        }
    }
}
