/*
 * Shows the outlet list in a RecyclerView and drives paging. The adapter keeps its own outlets
 * list. While more pages may exist it adds one loading row after the outlets, and binding the last
 * outlet calls loadMoreCallback to request the next page. Each outlet row shows name, hotel, a
 * size-constrained image and a favorite icon read from the shared FavoriteOutletStore. The row's
 * position is kept on its favorite button's tag.
 */
package app.offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import loading.LoadingViewHolder;
import outlet.ImageSource;
import app.session.FavoriteOutletStore;
import app.session.SessionManager;
import app.silk.ClickHandler;
import app.ui.ClickDispatcher2;
import app.ui.widgets.ItemViewHolder;

import java.util.ArrayList;

public final class OutletAdapter extends RecyclerView.Adapter {
    
    public boolean isLoading;
    /**
     * The adapter never sets this itself; when it is true, getItemCount leaves out the loading
     * row.
     */
    public boolean endReached;
    public Function1<? super Outlet, Unit> onItemClick;
    
    public final Context context;
    /**
     * Invoked each time the last outlet row is bound, including when that row is bound again.
     */
    public final Function0<Unit> loadMoreCallback;
    public final ArrayList<Outlet> outlets;
    public final LayoutInflater inflater;
    public final FavoriteOutletStore favorites;
    public final SessionManager preferences;
    
    
    public OutletAdapter(final Context context,
                         final Function0<Unit> loadMoreCallback) {
        this.context = context;
        this.loadMoreCallback = loadMoreCallback;
        this.outlets = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        // FavoriteOutletStore and SessionManager are shared instances, created on first use with
        // this adapter's context and reused afterwards.
        if (FavoriteOutletStore.instance == null) {
            FavoriteOutletStore.instance = new FavoriteOutletStore(context);
        }
        favorites = FavoriteOutletStore.instance;
        Intrinsics.checkNotNull(favorites);
        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager == null) {
            sessionManager = new SessionManager(context);
            SessionManager.instance = sessionManager;
        }
        preferences = sessionManager;
    }
    
    @Override
    public final int getItemCount() {
        // An empty list shows no rows, not even the loading row. For example, 10 outlets give 11
        // rows while endReached is false, and 10 once it is true.
        return (!this.outlets.isEmpty() && !this.endReached) ? (this.outlets.size() + 1) : this.outlets.size();
    }
    
    @Override
    public final int getItemViewType(final int v) {
        // Only the position after the last outlet, the loading row, gets type 1; outlet positions
        // get type 0.
        return (v < this.outlets.size()) ? 0 : 1;
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        ((ItemViewHolder) holder).setPosition(n);
        // The last real outlet, not the loading row, triggers the next page: with 10 outlets, that
        // is position 9.
        if (n == this.outlets.size() - 1) {
            this.loadMoreCallback.invoke();
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int n) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final ItemViewHolder holder;
        // Type 0 gets an outlet row; any other type gets a loading row from LoadingViewHolder.
        if (n == 0) {
            final View view = this.inflater.inflate(R.layout.layout_campaign_venue_item, parent, false);
            Intrinsics.checkNotNull(view);
            holder = new OutletViewHolder(view);
        } else {
            Intrinsics.checkNotNullExpressionValue(this.inflater, "layoutInflater");
            holder = LoadingViewHolder.Companion.create(this.inflater, parent);
        }
        return holder;
    }
    
    
    public final class OutletViewHolder extends ItemViewHolder {
        
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView hotelView;
        public final AppCompatImageView favButton;
        
        
        public OutletViewHolder(final View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageIV);
            this.nameView = (TextView) itemView.findViewById(R.id.nameTV);
            this.hotelView = ((TextView) itemView.findViewById(R.id.hotelTV));
            this.favButton = (AppCompatImageView) itemView.findViewById(R.id.favIV);
            View view = this.favButton;
            if (view != null) {
                view.setOnClickListener(new ClickHandler(OutletAdapter.this, 4, this));
            }
            itemView.setOnClickListener(new ClickDispatcher2(this, 6, OutletAdapter.this));
        }
        
        @Override
        public final void setPosition(final int i) {
            // Out-of-range positions are ignored, and the row keeps whatever it showed before.
            if (i < OutletAdapter.this.outlets.size() && i >= 0) {
                final Object value = OutletAdapter.this.outlets.get(i);
                Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                final Outlet outlet = (Outlet) value;
                this.nameView.setText((CharSequence) outlet.name);
                this.hotelView.setText((CharSequence) outlet.hotel);
                final ImageView imageView = this.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageIV");
                final String imageUrl = outlet.imageUrl;
                // Image Kit URLs get a transformation sized dpToPx(164) by dpToPx(104). Other
                // sources get a quality-70 progressive resize down to a height of dpToPx(104).
                CommonUtilsKt.loadImage(imageView, OutletAdapter.this.context, (outlet.imageSource == ImageSource.IMAGE_KIT) ? (imageUrl + "?tr=w-" + CommonUtilsKt.dpToPx(164) + ",h-" + CommonUtilsKt.dpToPx(104)) : (imageUrl + "?output-quality=70&interpolation=progressive-bilinear&downsize=*:" + CommonUtilsKt.dpToPx(104) + "px"), 0, 60);
                final AppCompatImageView favButton = this.favButton;
                if (favButton != null) {
                    // The tag records which position this row shows, so FavoriteRefreshAction can
                    // rebind the same row later.
                    favButton.setTag((Object) i);
                }
                if (favButton != null) {
                    favButton.setClickable(true);
                }
                // The icon is chosen on each bind by looking up the outlet id in the favorites
                // store.
                favButton.setImageResource(OutletAdapter.this.favorites.isFavorite(outlet.id) ? R.drawable.ic_fav_selected_24 : R.drawable.ic_fav_unselected_24);
            }
        }
    }
}
