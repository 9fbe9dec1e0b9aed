/*
 * Binds a mixed list of offer data to RecyclerView rows and asks for the next page as the user
 * scrolls. getItemViewType sorts each item by class into a view type. onCreateViewHolder maps that
 * type to one of three inner holders or a carousel footer. onBindViewHolder passes the position to
 * the holder's setPosition, which reads the item back out of dataList. All holders share the
 * adapter's dataList, context and session, so setItems must replace the list before rows are
 * rebound; taps and the load-more trigger leave through the two constructor callbacks.
 */
package app.offers2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.R;

import java.util.Collections;
import java.util.List;

import animation.CarouselHolderFactory;
import app.common.CommonUtilsKt;
import app.session.SessionManager;
import app.ui.widgets.ItemViewHolder;
import html.HtmlTextParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import offers.Offer;

public final class OfferListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Set by setItems. While it is false and the list holds at least pageSize items, a footer row
     * is counted, and binding the last data row calls onLoadMore.
     */
    public boolean isEndReached;
    public final Context context;
    /**
     * Threshold for the footer: a list shorter than one page gets no footer and is treated as
     * complete, whatever isEndReached says.
     */
    public final int pageSize;
    /**
     * Receives the item at the tapped row's position, whatever its class.
     */
    public final Function1<Object, Unit> onItemClicked;
    public final Function0<Unit> onLoadMore;
    /**
     * Read directly by every holder's setPosition and click listener. It starts empty, so the item
     * count is zero before the first setItems.
     */
    public List<?> dataList;
    public final LayoutInflater layoutInflater;
    public final SessionManager session;

    public OfferListAdapter(
            Context context,
            int pageSize,
            Function1<Object, Unit> onItemClicked,
            Function0<Unit> onLoadMore
    ) {
        this.context = context;
        this.pageSize = pageSize;
        this.onItemClicked = onItemClicked;
        this.onLoadMore = onLoadMore;
        dataList = Collections.emptyList();
        layoutInflater = LayoutInflater.from(context);
        // Reuses the shared SessionManager.instance, creating and storing one only when none
        // exists yet. Holders call session.hasToken() to decide whether to show the associate
        // discount badge.
        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager == null) {
            sessionManager = new SessionManager(context);
            SessionManager.instance = sessionManager;
        }
        session = sessionManager;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row because both the
     * item count and the footer may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<?> list, boolean endReached) {
        dataList = list;
        isEndReached = endReached;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        if (dataList.size() > position) {
            Object data = dataList.get(position);
            if (data instanceof Offer) {
                return 0;
            }
            if (data instanceof PromotionItem) {
                return 3;
            }
            return 1;
        }
        // footer
        return 2;
    }

    @Override
    public final int getItemCount() {
        int size = dataList.size();
        // Example with pageSize 20: 20 items with more to come gives 21 rows, the last being the
        // footer. 15 items gives 15 rows and no footer, even when isEndReached is false.
        if (size >= pageSize && !isEndReached) {
            return size + 1; // one more for footer
        } else {
            return size; // count
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.setPosition(position);
        // Fires when the last data row (not the footer) is bound and more pages are expected. It
        // runs on every such bind, so the callback can be invoked again for the same page when
        // that row is rebound.
        if (position == dataList.size() - 1 && !isEndReached) {
            onLoadMore.invoke();
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        // Type 2 gets the carousel holder as the footer. Type 1 gets OfferViewHolder, which draws
        // Voucher items, and type 3 gets OutletPromotionViewHolder. Every other type, in practice
        // 0 for Offer, falls to VenueOfferViewHolder; types 0 and 1 inflate the same layout.
        if (viewType == 2) {
            int carouselViewType = CarouselHolderFactory.VIEW_TYPE;
            holder = CarouselHolderFactory.ViewHolderCreator.create(layoutInflater, parent);
        } else if (viewType == 1) {
            holder = new OfferViewHolder(
                    layoutInflater.inflate(
                            R.layout.layout_offer_list_rv_item,
                            parent,
                            false
                    )
            );
        } else if (viewType == 3) {
            holder = new OutletPromotionViewHolder(
                    layoutInflater.inflate(
                            R.layout.layout_outlet_promotion_list_rv_item,
                            parent,
                            false
                    )
            );
        } else {
            holder = new VenueOfferViewHolder(
                    layoutInflater.inflate(
                            R.layout.layout_offer_list_rv_item,
                            parent,
                            false
                    )
            );
        }
        return holder;
    }

    /**
     * Row for Offer items, showing the tag line, short description, venue count, expiry date, an
     * icon in the favourite slot and the main image.
     */
    public final class VenueOfferViewHolder extends ItemViewHolder {

        public final ImageView offerImage;
        public final TextView venuesText;
        public final AppCompatImageView favouriteIcon;
        public final TextView titleText;
        public final TextView expiryText;
        public final TextView descText;

        public VenueOfferViewHolder(View itemView) {
            super(itemView);
            offerImage = itemView.findViewById(R.id.offerIV);
            venuesText = itemView.findViewById(R.id.venuesTV);
            favouriteIcon = itemView.findViewById(R.id.favIV);
            titleText = itemView.findViewById(R.id.titleTV);
            expiryText = itemView.findViewById(R.id.expiryTV);
            descText = itemView.findViewById(R.id.descTV);
            TextView associateDiscountText = itemView.findViewById(R.id.associateDiscountTV);
            ImageView associateDiscountIcon = itemView.findViewById(R.id.associateDiscountIV);
            View associateDiscountBackground = itemView.findViewById(R.id.associateDiscountBG);

            itemView.setOnClickListener(v -> {
                // getAbsoluteAdapterPosition returns the negative NO_POSITION while a row is being
                // removed or is not bound. The check keeps a tap in that state from indexing
                // dataList with -1.
                if (getAbsoluteAdapterPosition() >= 0)
                    onItemClicked.invoke(dataList.get(getAbsoluteAdapterPosition()));
            });

            //This item type shows no associate discount
            CommonUtilsKt.gone(associateDiscountIcon);
            CommonUtilsKt.gone(associateDiscountText);
            CommonUtilsKt.gone(associateDiscountBackground);
        }

        @Override
        public final void setPosition(int position) {
            // Items that are not Offer return here without touching any view.
            Object data = dataList.get(position);
            Offer offer = data instanceof Offer ? (Offer) data : null;
            if (offer == null) {
                return;
            }
            titleText.setText(offer.tagLine);
            descText.setText(offer.shortDescription);

            // outlets is a string. A parsable count above 1 picks the plural bracket_venues
            // format; anything else, including "1" or a non-numeric value, picks the singular one.
            // Both formats receive the raw string, so "4" is shown through the plural format.
            Integer outletCount = StringsKt.toIntOrNull(offer.outlets);
            if (outletCount != null && outletCount > 1) {
                String venues = context.getString(R.string.bracket_venues, offer.outlets);
                venuesText.setText(venues);
            } else {
                String venues = context.getString(R.string.bracket_venue, offer.outlets);
                venuesText.setText(venues);
            }

            // Both branches set the text and the visibility, since a recycled row may carry either
            // state from the item it showed before.
            if (offer.endDate.isEmpty()) {
                expiryText.setText("");
                CommonUtilsKt.gone(expiryText);
            } else {
                expiryText.setText("Expires " + offer.endDate);
                CommonUtilsKt.visible(expiryText);
            }
            CommonUtilsKt.loadImage(
                    favouriteIcon, context, offer.iconUrl, R.drawable.ic_img_placeholder, 56
            );
            CommonUtilsKt.loadImage(offerImage, context, offer.image, 0, 60);
        }
    }

    /**
     * Row for PromotionItem entries, using its own layout with a combined outlet and property line
     * in place of the venue count and description.
     */
    public final class OutletPromotionViewHolder extends ItemViewHolder {

        public final ImageView offerImage;
        public final TextView venueDescText;
        public final TextView titleText;
        public final TextView expiryText;
        public final TextView associateDiscountText;
        public final ImageView associateDiscountIcon;
        public final View associateDiscountBackground;

        public OutletPromotionViewHolder(View itemView) {
            super(itemView);
            offerImage = itemView.findViewById(R.id.offerIV);
            venueDescText = itemView.findViewById(R.id.venueDescTV);
            AppCompatImageView favouriteIcon = itemView.findViewById(R.id.favIV);
            titleText = itemView.findViewById(R.id.titleTV);
            expiryText = itemView.findViewById(R.id.expiryTV);
            associateDiscountText = itemView.findViewById(R.id.associateDiscountTV);
            associateDiscountIcon = itemView.findViewById(R.id.associateDiscountIV);
            associateDiscountBackground = itemView.findViewById(R.id.associateDiscountBG);

            itemView.setOnClickListener(v -> {
                // Same negative-position guard as in VenueOfferViewHolder.
                if (getAbsoluteAdapterPosition() >= 0)
                    onItemClicked.invoke(dataList.get(getAbsoluteAdapterPosition()));
            });

            // The favourite slot is never used for promotions, so it is hidden once and held only
            // as a local.
            CommonUtilsKt.gone(favouriteIcon);
        }

        @Override
        public final void setPosition(int position) {
            Object data = dataList.get(position);
            PromotionItem offer = data instanceof PromotionItem ? (PromotionItem) data : null;
            if (offer == null) {
                return;
            }
            titleText.setText(offer.name);
            if (offer.endDate.isEmpty()) {
                expiryText.setText("");
                CommonUtilsKt.gone(expiryText);
            } else {
                expiryText.setText("Expires " + offer.endDate);
                CommonUtilsKt.visible(expiryText);
            }
            CommonUtilsKt.loadImage(offerImage, context, offer.image, 0, 60);
            // The badge appears only for special code promotions while the session has no token.
            // Its three views are switched together on every bind because rows are recycled
            // between items with and without it.
            if (offer.isSpecialCodePromotion && !session.hasToken()) {
                CommonUtilsKt.visible(associateDiscountIcon);
                CommonUtilsKt.visible(associateDiscountBackground);
                CommonUtilsKt.visible(associateDiscountText);
                associateDiscountText.setText(offer.promotionCategory);
                CommonUtilsKt.loadImage(
                        associateDiscountIcon, context, offer.promotionCategoryBadgeIcon, 0, 60
                );
            } else {
                CommonUtilsKt.gone(associateDiscountIcon);
                CommonUtilsKt.gone(associateDiscountText);
                CommonUtilsKt.gone(associateDiscountBackground);
            }
            // Puts the outlet and the property on two lines. When outletName is empty the text
            // starts with a line break, which trim removes, leaving just the property name.
            String name = StringsKt.trim(offer.outletName + "\n" + offer.propertyName).toString();
            venueDescText.setText(name);
        }
    }

    /**
     * Row for Voucher items, which reach it as view type 1. It adds an HTML-derived description
     * capped at four lines with a trailing ellipsis, and the same badge logic as promotions.
     */
    public final class OfferViewHolder extends ItemViewHolder {

        public final ImageView offerImage;
        public final TextView venuesText;
        public final TextView titleText;
        public final TextView expiryText;
        public final TextView descText;
        public final TextView associateDiscountText;
        public final ImageView associateDiscountIcon;
        public final View associateDiscountBackground;

        public OfferViewHolder(View itemView) {
            super(itemView);
            offerImage = itemView.findViewById(R.id.offerIV);
            venuesText = itemView.findViewById(R.id.venuesTV);
            AppCompatImageView favouriteIcon = itemView.findViewById(R.id.favIV);
            titleText = itemView.findViewById(R.id.titleTV);
            expiryText = itemView.findViewById(R.id.expiryTV);
            descText = itemView.findViewById(R.id.descTV);
            associateDiscountText = itemView.findViewById(R.id.associateDiscountTV);
            associateDiscountIcon = itemView.findViewById(R.id.associateDiscountIV);
            associateDiscountBackground = itemView.findViewById(R.id.associateDiscountBG);

            itemView.setOnClickListener(v -> {
                // Same negative-position guard as in VenueOfferViewHolder.
                if (getAbsoluteAdapterPosition() >= 0)
                    onItemClicked.invoke(dataList.get(getAbsoluteAdapterPosition()));
            });
            descText.setMaxLines(4);
            descText.setEllipsize(TextUtils.TruncateAt.END);
            CommonUtilsKt.gone(favouriteIcon);
        }

        @Override
        public final void setPosition(int position) {
            Object data = dataList.get(position);
            // Type 1 covers every item that is neither Offer nor PromotionItem, so only Voucher
            // items are drawn here; other items return with the row untouched.
            Voucher offer = data instanceof Voucher ? (Voucher) data : null;
            if (offer == null) {
                return;
            }
            titleText.setText(offer.title);

            // Same singular or plural choice as VenueOfferViewHolder, driven by outletCount.
            Integer outletCount = StringsKt.toIntOrNull(offer.outletCount);
            if (outletCount != null && outletCount > 1) {
                String venues = context.getString(R.string.bracket_venues, offer.outletCount);
                venuesText.setText(venues);
            } else {
                String venues = context.getString(R.string.bracket_venue, offer.outletCount);
                venuesText.setText(venues);
            }
            if (offer.expiryDate.isEmpty()) {
                expiryText.setText("");
                CommonUtilsKt.gone(expiryText);
            } else {
                expiryText.setText("Expires " + offer.expiryDate);
                CommonUtilsKt.visible(expiryText);
            }
            CommonUtilsKt.loadImage(offerImage, context, offer.image, 0, 60);
            // The description is parsed as HTML with a null second argument and flattened with
            // toString(), so the view receives plain text.
            descText.setText(HtmlTextParser.parse(offer.description, null).toString());
            // Same badge rule as for promotions, using specialCodeVoucher, categoryName and
            // categoryKnockoutBadgeIcon.
            if (offer.specialCodeVoucher && !session.hasToken()) {
                CommonUtilsKt.visible(associateDiscountIcon);
                CommonUtilsKt.visible(associateDiscountBackground);
                CommonUtilsKt.visible(associateDiscountText);
                associateDiscountText.setText(offer.categoryName);
                CommonUtilsKt.loadImage(
                        associateDiscountIcon, context, offer.categoryKnockoutBadgeIcon, 0, 60
                );
            } else {
                CommonUtilsKt.gone(associateDiscountIcon);
                CommonUtilsKt.gone(associateDiscountText);
                CommonUtilsKt.gone(associateDiscountBackground);
            }
        }
    }
}
