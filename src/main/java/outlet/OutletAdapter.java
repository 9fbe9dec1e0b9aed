/*
 * Holds the outlets of one carousel in items and shows each one on an OutletView card through
 * OutletViewHolder. setOutlets (or setItems) replaces the list and redraws every card, and
 * onBindViewHolder hands the position to setPosition, which binds the card. Each holder wires its
 * card once, when it is created. Offer taps read outletSelectedListener at tap time, so a listener
 * set later still takes effect. Heart taps go through the hosting BaseActivity. The heart's state
 * comes from the shared FavoriteOutletStore.
 */
package outlet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.customviews.OutletView;

import java.util.ArrayList;
import java.util.List;

import app.session.NamedItem;
import app.ui.widgets.ItemViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A carousel of outlet cards. Tapping a card opens the outlet; tapping an offer on a card goes
 * to the selection listener.
 */
public final class OutletAdapter extends RecyclerView.Adapter<OutletAdapter.OutletViewHolder> {
    public final Context context;
    public final String listName;
    public final String browseEntry;
    public final String listType;
    public final ArrayList<Outlet> items = new ArrayList<>();
    /** Where the carousel is shown, for analytics (e.g. "Home Page"). */
    public String sourceLabel = "";
    /** The carousel's name, passed to each card as its entry point. */
    public String searchQuery = "";
    public Function1<? super NamedItem, Unit> outletSelectedListener;

    /**
     * Creates the shared favorites store on first use with this adapter's context; later calls,
     * from any adapter, get that same instance.
     */
    private app.session.FavoriteOutletStore favorites() {
        if (app.session.FavoriteOutletStore.instance == null) app.session.FavoriteOutletStore.instance = new app.session.FavoriteOutletStore(context);
        return app.session.FavoriteOutletStore.instance;
    }

    public OutletAdapter(Context context) {
        // Mask 14 is 2|4|8, so listName, browseEntry and listType all stay null.
        this(context, null, null, null, 14);
    }

    /** Bits 2, 4 and 8 of mask leave listName, browseEntry and listType unset. */
    public OutletAdapter(Context context, String listName, String browseEntry, String listType, int mask) {
        this.context = context;
        this.listName = (mask & 2) != 0 ? null : listName;
        this.browseEntry = (mask & 4) != 0 ? null : browseEntry;
        this.listType = (mask & 8) != 0 ? null : listType;
    }

    public void setSearchQuery(String query) {
        this.searchQuery = query == null ? "" : query;
    }

    /**
     * Copies the given outlets into items, so later changes to the caller's list do not reach the
     * adapter. A null list leaves the carousel empty.
     */
    public void setOutlets(List<Outlet> outlets) {
        items.clear();
        if (outlets != null) items.addAll(outlets);
        // The whole list may have changed, so every card is redrawn.
        notifyDataSetChanged();
    }

    public void setItems(List<Outlet> outlets) {
        setOutlets(outlets);
    }

    public Function1<? super NamedItem, Unit> getOnItemClick() {
        return outletSelectedListener;
    }

    public void setOnItemClick(Function1<? super NamedItem, Unit> listener) {
        this.outletSelectedListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OutletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card is the same OutletView, so viewType is not used.
        OutletView view = new OutletView(parent.getContext(), null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OutletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OutletViewHolder holder, int position) {
        // All binding lives in the holder, so a redraw after a wishlist change goes through the
        // same path.
        holder.setPosition(position);
    }

    public final class OutletViewHolder extends ItemViewHolder {
        public final OutletView outletView;

        public OutletViewHolder(View view) {
            super(view);
            outletView = (OutletView) view;
            // The listener is not captured here; it is read on each tap, so it may be null or
            // replaced after the holder exists.
            outletView.setSelectCampaignHandler(item -> {
                if (outletSelectedListener != null) outletSelectedListener.invoke(item);
                return Unit.INSTANCE;
            });
            view.setOnClickListener(new app.silk.ClickDispatcher(this, 4, OutletAdapter.this));
            // The heart: a guest is asked to log in; a user gets the wishlist picker, and the card is drawn again after it.
            if (outletView.favIV != null) outletView.favIV.setOnClickListener(v -> {
                // The position is taken at tap time and range-checked, because the list may have
                // changed since the card was bound.
                int position = c();
                if (!(context instanceof com.pelridor.morecravings.BaseActivity) || position < 0 || position >= items.size()) return;
                com.pelridor.morecravings.BaseActivity activity = (com.pelridor.morecravings.BaseActivity) context;
                Outlet outlet = items.get(position);
                if (app.session.SessionManager.instance.isGuest()) activity.showLoginRequiredDialog();
                else if (!outlet.outletId.isEmpty()) activity.loadOutlet(!favorites().isFavorite(outlet.outletId), outlet.slug, null, (error, ids) -> {
                    notifyItemChanged(position);
                    return Unit.INSTANCE;
                });
            });
        }

        @Override
        public void setPosition(int position) {
            // A position outside items leaves the card as it was.
            if (position >= 0 && position < items.size()) {
                outletView.bind(items.get(position), searchQuery);
                // The heart icon is set again on every bind, because recycled cards keep the icon
                // of the outlet they showed before.
                if (outletView.favIV != null) outletView.favIV.setImageResource(favorites().isFavorite(items.get(position).outletId)
                        ? com.pelridor.morecravings.R.drawable.ic_fav_selected_24 : com.pelridor.morecravings.R.drawable.ic_fav_unselected_24);
            }
        }
    }
}
