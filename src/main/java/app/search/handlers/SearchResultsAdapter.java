/*
 * Feeds outlets from the items list into a RecyclerView: a() reports the list size, g() inflates
 * one full-height venue row and wraps it in a SearchResultViewHolder, and f() hands the position
 * to that holder's setPosition. setPosition reads the outlet at that index and fills the name,
 * hotel, cuisine, price-range and thumbnail views. The list starts empty and this class never adds
 * to it.
 */
package app.search.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;
import app.ui.ClickDispatcher;
import app.ui.widgets.ItemViewHolder;
import network.JsonUtils;
import outlet.Outlet;

import java.util.ArrayList;

public final class SearchResultsAdapter extends RecyclerView.e_2 {
    public final Context context;
    /**
     * List order is display order; setPosition indexes into it directly, so positions must stay
     * below its size.
     */
    public final ArrayList<Outlet> items;
    public final LayoutInflater inflater;

    public SearchResultsAdapter(Context context) {
        ne.k_2.f("context", context);
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    /**
     * The cast holds because g() only ever returns a SearchResultViewHolder, which extends
     * ItemViewHolder.
     */
    @Override
    public final void f(RecyclerView.b0_2 holder, int i) {
        ((ItemViewHolder) holder).setPosition(i);
    }

    @Override
    public final RecyclerView.b0_2 g(RecyclerView parent, int i) {
        ne.k_2.f("parent", parent);
        // Inflating against parent without attaching gives the view parent-style layout params,
        // which the next lines change; the RecyclerView attaches the view itself.
        View inflate = this.inflater.inflate(R.layout.layout_map_venues_rv_item, parent, false);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so each row fills the parent's height.
        layoutParams.height = -1;
        inflate.setLayoutParams(layoutParams);
        return new SearchResultViewHolder(inflate);
    }

    public final class SearchResultViewHolder extends ItemViewHolder {
        public static final int $stable = 0;
        public final View cuisineIcon;
        public final TextView cuisinesText;
        public final TextView hotelText;
        public final AppCompatImageView outletImage;
        public final TextView nameText;
        public final AppCompatImageView priceRangeIcon;

        public SearchResultViewHolder(View view) {
            super(view);
            this.outletImage = (AppCompatImageView) view.findViewById(R.id.outletIV);
            this.nameText = (TextView) view.findViewById(R.id.nameTV);
            this.cuisinesText = (TextView) view.findViewById(R.id.cuisinesTV);
            this.cuisineIcon = view.findViewById(R.id.cuisineIV);
            this.hotelText = (TextView) view.findViewById(R.id.hotelTV);
            this.priceRangeIcon = (AppCompatImageView) view.findViewById(R.id.priceRangeTV);
            view.findViewById(R.id.contentHolderView);
            // Both text views are marked selected once per holder here, not on every bind.
            this.nameText.setSelected(true);
            this.cuisinesText.setSelected(true);
            view.setOnClickListener(new app.ui.ClickDispatcher2(SearchResultsAdapter.this, 12, this));
        }

        @Override
        public final void setPosition(int i) {
            SearchResultsAdapter adapter = SearchResultsAdapter.this;
            Object item = adapter.items.get(i);
            ne.k_2.e("get(...)", item);
            Outlet entry = (Outlet) item;
            this.nameText.setText(entry.name);
            this.hotelText.setText(entry.hotelName);
            String str = entry.cuisine;
            this.cuisinesText.setText(str);
            // Both branches set visibility because holders are reused; otherwise an icon hidden
            // for one outlet would stay hidden for the next.
            boolean isEmpty = JsonUtils.isEmpty(str);
            View cuisineIV = this.cuisineIcon;
            ne.k_2.e("cuisineIV", cuisineIV);
            if (isEmpty) {
                CommonUtilsKt.setGone(cuisineIV);
            } else {
                CommonUtilsKt.setVisible(cuisineIV);
            }
            String str2 = entry.priceRange;
            // priceRange must be non-null because its length is read directly; an empty string
            // hides the icon.
            int length = str2.length();
            AppCompatImageView priceRangeTV = this.priceRangeIcon;
            if (length == 0) {
                if (priceRangeTV != null) {
                    CommonUtilsKt.setGone(priceRangeTV);
                }
            } else {
                if (priceRangeTV != null) {
                    CommonUtilsKt.setVisible(priceRangeTV);
                }
                if (priceRangeTV != null) {
                    // "low" picks the small drawable and "medium" the medium one, as tested by
                    // ne.k_2.a; any other non-empty value for which neither test holds gets the
                    // high drawable.
                    priceRangeTV.setImageResource(ne.k_2.a(str2, "low") ? R.drawable.ic_price_range_small_24_light_mode : ne.k_2.a(str2, "medium") ? R.drawable.ic_price_range_medium_24_light_mode : R.drawable.ic_price_range_heigh_24_light_mode);
                }
            }
            AppCompatImageView outletIV = this.outletImage;
            ne.k_2.e("outletIV", outletIV);
            // The thumbnail URL asks details for a 448 by 448 image; loadImage is given
            // ic_square_placeholder and 56.
            String imageUrl = entry.details.buildThumbnailUrl(448, 448);
            CommonUtilsKt.loadImage(outletIV, adapter.context, imageUrl, R.drawable.ic_square_placeholder, 56);
        }
    }
}
