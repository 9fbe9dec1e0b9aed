package app.silk;

import app.filters.FilterAdapter;
import app.home2.HomeAdapter;
import app.location.ExpandableAdapter;
import app.location.Market;
import offers.Offer;
import offers.OfferRowAdapter;
import app.offers.Outlet;
import app.offers.OutletAdapter;
import app.offers.FavoriteRefreshAction;
import app.offers2.OfferListAdapter;
import app.session.AnalyticsTracker;
import app.taxonomy.TaxonomyAdapter;
import app.outlet.offers.VoucherListAdapter;
import app.common.CommonUtilsKt;
import cuisine.Cuisine;
import gallery.GalleryAdapter;

import android.content.Context;
import android.view.View;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.filters.FilterGroup;
import com.pelridor.morecravings.ui.terms.TermsActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listener shared by several screens; {@link #kind} picks the action.
 *
 * Kind 0: opens the terms screen; payload is an AlertDialogView, argument the terms text.
 *
 * Kind 1: toggles a filter; payload is a FilterAdapter, argument its FilterViewHolder.
 *
 * Kind 2: hides the Bonvoy enrollment card; payload is a HomeAdapter.BonvoyCardHolder, argument its HomeAdapter.
 *
 * Kind 3: passes the clicked offer on; payload is an OfferRowAdapter.OfferRowHolder, argument its OfferRowAdapter.
 *
 * Kind 4: toggles an outlet's wishlist state; payload is an OutletAdapter, argument its OutletViewHolder.
 *
 * Kind 5: passes the clicked promotion on; payload is an OfferListAdapter, argument its OutletPromotionViewHolder.
 *
 * Kind 6: toggles a cuisine selection; payload is a TaxonomyAdapter, argument its SelectionViewHolder.
 *
 * Kind 7: passes the clicked gallery position on; payload is a GalleryAdapter.ItemViewHolder, argument its GalleryAdapter.
 *
 * Kind 8: passes the clicked voucher on; payload is a VoucherListAdapter.VoucherRowHolder, argument its VoucherListAdapter.
 *
 * Any other kind: selects an item; payload is an ExpandableAdapter, argument its ExpandableViewHolder.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object payload;
    public final Object argument;

    /**
     * Fixed per instance. Each kind expects the payload and argument types listed above. A
     * mismatch throws ClassCastException only when the view is clicked, not here.
     */
    public ClickHandler(Object payload, int kind, Object argument) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }
/**
 * Runs the action selected by {@link #kind} for the clicked [view].
 * @param view Required, the view that was clicked.
 */
@Override public void onClick(View view) {
    switch (kind) {

        case 0: {
            AlertDialogView alertView = (AlertDialogView)this.payload;
            String terms = (String)this.argument;
            Context context = alertView.activity;
            String title = context.getString(R.string.terms_conditions);
            TermsActivity.Companion.start(context, title, terms);
            break;
        }
        case 1: {
            FilterAdapter adapter = (FilterAdapter)this.payload;
            FilterAdapter.FilterViewHolder holder = (FilterAdapter.FilterViewHolder)this.argument;
            // Items are read one below c(): a value of 3 reads item 2.
            FilterGroup group = (FilterGroup)adapter.items.get(holder.c() - 1);
            // the sort group is never toggled
            if (!"sort".equals(group.slug)) {
                // The branch reads the old state, so the flip must come after it. Flipping first
                // would call select on a group being cleared and deselect on one being set.
                if (group.selected) {
                    holder.toggleOptions(true);
                } else {
                    holder.showOptions(group, true);
                }
                group.selected ^= true;
            }
            break;
        }
        case 2: {
            HomeAdapter.LoyaltyCardHolder holder = (HomeAdapter.LoyaltyCardHolder)this.payload;
            HomeAdapter adapter = (HomeAdapter)this.argument;
            // The card is hidden, both the stored preference and the adapter's own flag are
            // cleared, then e(0) runs on the adapter.
            CommonUtilsKt.hide(holder.enrollmentCard);
            adapter.cardManager.setBonvoyEnrollmentCardStatus(false);
            adapter.showBonvoyEnrollment = false;
            adapter.e(0);
            break;
        }
        case 3: {
            OfferRowAdapter.OfferRowHolder holder = (OfferRowAdapter.OfferRowHolder)this.payload;
            OfferRowAdapter adapter = (OfferRowAdapter)this.argument;
            // each row covers three items of the list
            int index = holder.c() * 3 + 1;
            ArrayList<Offer> items = adapter.offers;
            if (index < items.size()) {
                Function1 onItemClick = adapter.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke(items.get(index));
                }
            }
            break;
        }
        case 4: {
            OutletAdapter adapter = (OutletAdapter)this.payload;
            OutletAdapter.OutletViewHolder holder = (OutletAdapter.OutletViewHolder)this.argument;
            int position = holder.c();
            boolean loggedInUser = !adapter.preferences.isGuest();
            if (!loggedInUser) {
                BaseActivity context = adapter.context instanceof BaseActivity ? (BaseActivity)adapter.context : null;
                if (context != null) context.showLoginRequiredDialog();
            } else if (position >= 0 && position < adapter.outlets.size()) {
                Outlet outlet = (Outlet)adapter.outlets.get(position);
                Outlet outlet2 = outlet;
                String slug = outlet2.id;
                if (slug.length() != 0) {
                    // markAsFavorite is true exactly when the id is not yet in favorites.
                    boolean markAsFavorite = !adapter.favorites.isFavorite(slug);
                    AnalyticsTracker analytics = AnalyticsTracker.instance;
                    // Tracking is skipped when no Analytics instance exists, but the request still
                    // goes out.
                    if (analytics != null) {
                        String screenName = adapter.isLoading ? "Offer detail Page" : "Voucher detail Page";
                        analytics.trackWishlistAction(outlet2.name, screenName);
                    }
                    BaseActivity context = adapter.context instanceof BaseActivity ? (BaseActivity)adapter.context : null;
                    // Without a BaseActivity context no request is sent. The holder's
                    // FavoriteRefreshAction travels with the outlet's slug.
                    if (context != null) {
                        FavoriteRefreshAction refreshAction = new FavoriteRefreshAction(holder);
                        context.loadOutlet(markAsFavorite, outlet2.slug, null, refreshAction);
                    }
                }
            }
            break;
        }
        case 5: {
            OfferListAdapter adapter = (OfferListAdapter)this.payload;
            OfferListAdapter.OutletPromotionViewHolder holder = (OfferListAdapter.OutletPromotionViewHolder)this.argument;
            // Promotions are indexed by c() as is, with no offset.
            Object item = adapter.dataList.get(holder.c());
            adapter.onItemClicked.invoke(item);
            break;
        }
        case 6: {
            TaxonomyAdapter adapter = (TaxonomyAdapter)this.payload;
            TaxonomyAdapter.SelectionViewHolder holder = (TaxonomyAdapter.SelectionViewHolder)this.argument;
            // As with filters, items are read one below c().
            Cuisine cuisine = (Cuisine)adapter.items.get(holder.c() - 1);
            // Flips the flag and keeps the new value. The row, the icon, the adapter and
            // onSelectionChanged all see the flipped state, and the callback runs last.
            boolean selected = cuisine.selected ^= true;
            holder.itemView.setSelected(selected);
            if (cuisine.selected) {
                CommonUtilsKt.show(holder.selectionIcon);
            } else {
                CommonUtilsKt.hide(holder.selectionIcon);
            }
            adapter.e(0);
            adapter.onSelectionChanged.invoke();
            break;
        }
        case 7: {
            GalleryAdapter.RowViewHolder holder = (GalleryAdapter.RowViewHolder)this.payload;
            GalleryAdapter adapter = (GalleryAdapter)this.argument;
            Object tag = view.getTag();
            // A view whose tag is not an Integer is ignored.
            Integer column = tag instanceof Integer ? (Integer)tag : null;
            if (column != null) {
                // each row covers four items; the view's tag holds its column
                int index = holder.c() * 4 + column;
                if (index < adapter.images.size()) {
                    adapter.onItemClick.invoke(Integer.valueOf(index));
                }
            }
            break;
        }
        case 8: {
            VoucherListAdapter.VoucherRowHolder holder = (VoucherListAdapter.VoucherRowHolder)this.payload;
            VoucherListAdapter adapter = (VoucherListAdapter)this.argument;
            // each row covers three items of the list
            int index = holder.c() * 3 + 1;
            ArrayList<Object> items = adapter.items;
            if (index < items.size()) {
                Function1<Object, Unit> onItemClick = adapter.clickHandler;
                if (onItemClick != null) {
                    onItemClick.invoke(items.get(index));
                }
            }
            break;
        }
        default: {
            ExpandableAdapter adapter = (ExpandableAdapter)this.payload;
            ExpandableAdapter.ExpandableViewHolder holder = (ExpandableAdapter.ExpandableViewHolder)this.argument;
            // with a header row, the first position selects nothing
            if (adapter.hasHeader && holder.c() == 0) {
                Function1 listener = adapter.onItemSelected;
                if (listener != null) {
                    // The listener gets null, and selectedId is left as it was.
                    listener.invoke(null);
                }
            } else {
                // A header shifts items by one: with a header, c() = 1 reads item 0.
                int index = adapter.hasHeader ? holder.c() - 1 : holder.c();
                if (index >= 0) {
                    ArrayList items = adapter.items;
                    if (index < items.size()) {
                        // selectedId is set before the listener runs, so the listener sees the new
                        // id. d() runs only after a valid selection.
                        adapter.selectedSlug = ((Market)items.get(index)).slug;
                        Function1 listener = adapter.onItemSelected;
                        if (listener != null) {
                            listener.invoke(items.get(index));
                        }
                        adapter.d();
                    }
                }
            }
            break;
        }
    }
}
}
