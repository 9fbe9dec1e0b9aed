/*
 * Drives a RecyclerView of wishlist outlets followed by one footer row while more pages remain.
 * setItems replaces the whole list and the last-page flag, then asks the offer cache for offers on
 * every slug and redraws when it answers. Binding the last outlet calls onEndReached so the owner
 * can fetch the next page. Each outlet row wires its favorite icon to a debounced handler: it asks
 * a guest to log in, or it records analytics and requests removal through the activity, and
 * FavoriteRemovalCallback drops the row afterwards. The session and favorite stores are
 * process-wide instances, created here when absent.
 */
package app.wishlist.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.OutletView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import animation.CarouselHolderFactory;
import app.common.CommonUtilsKt;
import app.offers3.OfferCacheManager;
import app.session.AnalyticsTracker;
import app.session.FavoriteOutletStore;
import app.session.NamedItem;
import app.session.SessionManager;
import app.silk.ClickDispatcher;
import app.ui.widgets.ItemViewHolder;
import outlet.Outlet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OutletsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final FavoriteOutletStore favorites;
    public final LayoutInflater inflater;
    /**
     * Called each time the last outlet row is bound while isLastPage is false, so it can fire more
     * than once for the same page when that row is bound again.
     */
    public final Function0<Unit> onEndReached;
    public final SessionManager session;
    /**
     * When true, the footer row is omitted and onEndReached is no longer called.
     */
    public boolean isLastPage;

    /**
     * Read at call time by SelectCampaignHandler. While it is null, campaign selections from
     * outlet rows go nowhere.
     */
    public Function1<? super NamedItem, Unit> onItemClick;
    /**
     * Receives the index of a row removed by FavoriteRemovalCallback, and only when it is
     * non-null.
     */
    public Function1<? super Integer, Unit> onPositionRemoved;
    /**
     * campaignId is passed to the activity with each removal request, and sourceType and
     * sourceName feed the wishlist analytics events. All three start as empty strings.
     */
    public String campaignId;
    public String sourceType;
    public String sourceName;
    /**
     * Replaced as a whole by setItems and FavoriteRemovalCallback rather than edited in place.
     */
    public List<Outlet> items;

    public OutletsAdapter(Context context, Function0 onEndReached) {
        this.context = context;
        this.onEndReached = onEndReached;
        items = be.n_2.t;
        inflater = LayoutInflater.from(context);
        // Reuses the shared SessionManager, or creates and publishes one when none exists yet.
        // FavoriteOutletStore below follows the same pattern.
        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager == null) {
            sessionManager = new SessionManager(context);
            SessionManager.instance = sessionManager;
        }
        session = sessionManager;
        if (FavoriteOutletStore.instance == null) {
            FavoriteOutletStore.instance = new FavoriteOutletStore(context);
        }
        FavoriteOutletStore store = FavoriteOutletStore.instance;
        Intrinsics.c(store);
        favorites = store;
        campaignId = "";
        sourceType = "";
        sourceName = "";
    }

    @Override
    public final int getItemCount() {
        // An empty list yields no rows at all, not even the footer.
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        // Example: 5 outlets give 5 rows with isLastPage true, and 6 with isLastPage false, the
        // sixth being the footer.
        if (isLastPage) {
            return size;
        }
        // Extra footer row after the outlets.
        size++;
        return size;
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions past the outlets map to type 1, the footer, which g builds through
        // CarouselHolderFactory.
        if (position < items.size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        int size = items.size();
        // A footer row has no outlet, so it only receives its position.
        if (position < size) {
            itemHolder.bind(items.get(position));
        } else {
            itemHolder.setPosition(position);
        }
        // Binding the last outlet asks for the next page.
        if (!isLastPage && position == --size) {
            // Example: with 5 outlets this runs when position 4 is bound, and only while isLastPage
            // is false.
            onEndReached.invoke();
        }
    }

    @Override
    public final RecyclerView.ViewHolder g(RecyclerView parent, int viewType) {
        Intrinsics.f("parent", parent);
        LayoutInflater layoutInflater = inflater;
        ItemViewHolder holder;
        if (viewType == 0) {
            View view1 = layoutInflater.inflate(R.layout.layout_outlet_vertical_rv, parent, false);
            Intrinsics.c(view1);
            holder = new OutletViewHolder(view1);
        } else {
            int carouselType = CarouselHolderFactory.VIEW_TYPE;
            Intrinsics.e("layoutInflater", layoutInflater);
            holder = CarouselHolderFactory.ViewHolderCreator.create(layoutInflater, parent);
        }
        return holder;
    }

    /**
     * Replaces the rows and the last-page flag together and redraws everything, then requests
     * offers for every outlet's slug. dataList must be an ArrayList, because the loop below casts
     * it to one.
     */
    public final void setItems(List<Outlet> dataList, boolean isLastPage) {
        Intrinsics.f("dataList", dataList);
        this.items = dataList;
        this.isLastPage = isLastPage;
        notifyDataSetChanged();
        ArrayList slugs = new ArrayList<>();
        for (Outlet outlet : (ArrayList<Outlet>) (ArrayList) dataList) {
            slugs.add(outlet.slug);
        }
        // When no OfferCacheManager exists yet, no offers are requested and the rows stay as just
        // set.
        OfferCacheManager offerCache = OfferCacheManager.instance;
        if (offerCache != null) {
            String[] slugArray = (String[]) slugs.toArray(new String[0]);
            // Ignores both the returned list and the flag and only triggers a full redraw, so
            // every visible row is bound again once the offer request answers.
            final class NamesChangedCallback extends Lambda implements Function2 {
                public NamesChangedCallback() {
                    super(2);
                }

                @Override
                public final Object invoke(Object results, Object changed) {
                    List list = (List) results;
                    ((Boolean) changed).booleanValue();
                    Intrinsics.f("<anonymous parameter 0>", list);
                    OutletsAdapter.this.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
            }
            offerCache.fetchOfferForOutlets(Arrays.copyOf(slugArray, slugArray.length), new NamesChangedCallback());
        }
    }

    public final class OutletViewHolder extends ItemViewHolder {
        /**
         * Matches the outlet type returned by getItemViewType and handled in g.
         */
        public static final int viewType;

        static {
            viewType = 0;
        }

        public final OutletView outletView;

        public OutletViewHolder(View view) {
            super(view);
            outletView = (OutletView) view.findViewById(R.id.outletView);
            // Campaign selections inside the outlet view reach the adapter's onItemClick through
            // SelectCampaignHandler.
            outletView.setSelectCampaignHandler(new SelectCampaignHandler(OutletsAdapter.this));
            AppCompatImageView favIV = outletView.getFavIV();
            if (favIV != null) {
                // Runs on a debounced tap of the favorite icon and looks the outlet up from the
                // holder's current position at tap time.
                final class FavoriteToggleAction extends Lambda implements Function0 {
                    public FavoriteToggleAction() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        OutletViewHolder holder = OutletViewHolder.this;
                        int position = holder.c();
                        OutletsAdapter adapter = OutletsAdapter.this;
                        // Example: with 5 outlets, positions 0 to 4 continue, while -1 or 5, such
                        // as the footer, stop here and nothing happens.
                        if (position < adapter.items.size() && position >= 0) {
                            Object o = adapter.items.get(position);
                            boolean isOutlet = o instanceof Outlet;
                            BaseActivity activity = null;
                            Outlet outlet;
                            if (isOutlet) {
                                outlet = (Outlet) o;
                            } else {
                                outlet = null;
                            }
                            if (outlet != null) {
                                boolean isGuest = adapter.session.isGuest();
                                Context context = adapter.context;
                                // A guest is only shown the login dialog, and only when the
                                // context is a BaseActivity. No analytics are sent and no request
                                // is made.
                                if (isGuest) {
                                    if (context instanceof BaseActivity) {
                                        activity = (BaseActivity) context;
                                    }
                                    if (activity != null) {
                                        activity.showLoginRequiredDialog();
                                    }
                                } else {
                                    String outletId = outlet.outletId;
                                    // An empty outletId stops both analytics events and the
                                    // removal request.
                                    if (outletId.length() != 0) {
                                        adapter.favorites.isFavorite(outletId);
                                        AnalyticsTracker tracker = AnalyticsTracker.instance;
                                        if (tracker != null) {
                                            tracker.trackWishlistAction(outlet.name, "Wishlist Page");
                                        }
                                        AnalyticsTracker tracker1 = AnalyticsTracker.instance;
                                        if (tracker1 != null) {
                                            // The check of sourceType against "custom" picks the
                                            // label, and the third argument is the negation of
                                            // that same check.
                                            tracker1.trackWishlistConfirm(
                                                    Intrinsics.a(adapter.sourceType, "custom") ? "Pre-existing Custom"
                                                            : "Pre-existing Suggestion",
                                                    adapter.sourceName, !Intrinsics.a(adapter.sourceType, "custom"), false);
                                        }
                                        if (context instanceof BaseActivity) {
                                            activity = (BaseActivity) context;
                                        }
                                        // The removal request goes through the activity with this
                                        // adapter's campaignId. The callback later finds the row
                                        // by the icon's tag, not by this position.
                                        if (activity != null) {
                                            String campaign = adapter.campaignId;
                                            FavoriteRemovalCallback removal = new FavoriteRemovalCallback(holder, adapter);
                                            activity.loadOutlet(false, outlet.slug, campaign, removal);
                                        }
                                    }
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
                CommonUtilsKt.setDebouncedClick(favIV, new FavoriteToggleAction());
            }
            outletView.setOnClickListener(new ClickDispatcher(this, 8, OutletsAdapter.this));
        }

        @Override
        public final void bind(Object item) {
            Intrinsics.f("item", item);
            if (!(item instanceof Outlet)) {
                return;
            }
            Outlet outlet = (Outlet) item;
            OutletView view = outletView;
            view.bind(outlet, "Wishlist");
            AppCompatImageView favIV = view.getFavIV();
            if (favIV != null) {
                // The icon is recomputed from FavoriteOutletStore on each bind, so a recycled row
                // shows the state of its new outlet.
                favIV.setImageResource(OutletsAdapter.this.favorites.isFavorite(outlet.outletId)
                        ? R.drawable.ic_fav_selected_24
                        : R.drawable.ic_fav_unselected_24);
            }
            View favIcon = view.getFavIV();
            if (favIcon != null) {
                // FavoriteRemovalCallback uses this slug to find the outlet in items, so it is
                // rewritten on every bind to follow the recycled row.
                favIcon.setTag(outlet.slug);
            }
        }
    }
}
