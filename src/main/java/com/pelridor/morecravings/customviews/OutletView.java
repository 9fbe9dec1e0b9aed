/*
 * Renders one outlet as a card. The constructor reads the vertical attribute, inflates one of two
 * layouts and looks up its child views. While the session holds no stored image size for that
 * orientation, it also registers a layout listener on the image. bind fills the texts, price icon,
 * distance and image from an Outlet, building the image URL from the stored "width::height" size
 * or from fixed fallback sizes. Offers come from the outlet's own list or, when that list is null,
 * from an OfferCacheManager fetch whose OfferLoadCallback parses the JSON, stores the list back on
 * the bound outlet and hands it to the ItemClickHandler.
 */
package com.pelridor.morecravings.customviews;

import kotlin.Unit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import util.collections.EmptyList;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

import app.actions.StyleableAttributes;

import app.offers3.OfferCacheManager;
import app.offers3.OfferOutletFetch;

import app.outlet.offer.OutletOfferEntity;

import app.ui.ImageSizeListener;
import app.ui.ImageSizeSecondaryListener;
import app.ui.OutletCardClickLambda;

import app.session.NamedItem;
import app.session.SessionManager;

import app.common.CommonUtilsKt;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.wishlist.OutletImage;

import org.json.JSONArray;
import org.json.JSONObject;

import app.home2.ItemClickHandler;

import ue.i_2;

import java.util.ArrayList;
import java.util.List;

import outlet.ImageSource;
import outlet.Outlet;

public final class OutletView extends FrameLayout {
    public TextView addressTV;
    public View contentHolder;
    public View contentView;
    /**
     * Starts as "" in the constructor and is replaced on every bind; nothing in this class reads
     * it back.
     */
    public String entryPoint;
    public AppCompatImageView favIV;
    public ImageView imageIV;
    public TextView nameTV;
    public HorizontalScrollView offerSV;
    /**
     * Assigned only when the constructor inflates the layout; bind and OfferLoadCallback throw an
     * uninitialized-property exception if it is still null.
     */
    public ItemClickHandler offerHipInflater;
    public LinearLayout offerHolder;
    public ShimmerFrameLayout shimmerView;
    public Function1<? super NamedItem, Unit> selectCampaignHandler;
    public TextView cuisinesTV;
    public AppCompatTextView distanceTV;
    public View distanceHolder;
    public AppCompatImageView priceRangeIV;
    public AppCompatImageView cuisineIV;
    /**
     * The outlet currently bound; OfferLoadCallback compares its slug with the fetched result and
     * writes the parsed offers list into it.
     */
    public Outlet dataItem;
    /**
     * Fixed at construction from styled attribute index 0 (default false); it selects the layout,
     * the session size key, the image URL builder and whether an empty offer row is hidden.
     */
    public final boolean vertical;

    /**
     * Returns the stored handler cast to the narrower parameter type; this is null until
     * setSelectCampaignHandler is called.
     */
    public final Function1<NamedItem, Unit> getSelectCampaignHandler() {
        return (Function1<NamedItem, Unit>) this.selectCampaignHandler;
    }

    public OutletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.f("context", context);
        this.entryPoint = "";
        // The TypedArray is recycled in the finally block, so vertical is assigned and the array
        // is released even if reading the attribute throws.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.OUTLET_VIEW, 0, 0);
        boolean isVertical;
        try {
            isVertical = styledAttributes.getBoolean(0, false);
            this.vertical = isVertical;
        } finally {
            styledAttributes.recycle();
        }
        // The child views are looked up only when the frame has no children yet, so every field
        // below stays null otherwise.
        if (getChildCount() <= 0) {
            View inflatedView = LayoutInflater.from(getContext()).inflate(isVertical ? R.layout.layout_outlet_custom_view_vertical : R.layout.layout_outlet_custom_view, this, false);
            this.contentView = inflatedView;
            this.contentHolder = inflatedView.findViewById(R.id.contentHolder);
            this.offerHolder = (LinearLayout) inflatedView.findViewById(R.id.offerHolderLL);
            this.shimmerView = (ShimmerFrameLayout) inflatedView.findViewById(R.id.shimmerView);
            Context context2 = getContext();
            Intrinsics.e("getContext(...)", context2);
            LinearLayout linearLayout = this.offerHolder;
            Intrinsics.checkNotNull(linearLayout);
            // The offer container must be non-null here, because ItemClickHandler is built around
            // it and bind depends on this handler.
            this.offerHipInflater = new ItemClickHandler(context2, linearLayout, new OutletCardClickLambda(this));
            this.imageIV = (ImageView) inflatedView.findViewById(R.id.imageIV);
            this.nameTV = (TextView) inflatedView.findViewById(R.id.nameTV);
            this.addressTV = (TextView) inflatedView.findViewById(R.id.addressTV);
            this.cuisineIV = (AppCompatImageView) inflatedView.findViewById(R.id.cuisineIV);
            this.cuisinesTV = (TextView) inflatedView.findViewById(R.id.cuisinesTV);
            this.priceRangeIV = (AppCompatImageView) inflatedView.findViewById(R.id.priceRangeTV);
            this.offerSV = (HorizontalScrollView) inflatedView.findViewById(R.id.offerSV);
            this.favIV = (AppCompatImageView) inflatedView.findViewById(R.id.favIV);
            this.distanceTV = (AppCompatTextView) inflatedView.findViewById(R.id.distanceTV);
            this.distanceHolder = inflatedView.findViewById(R.id.distanceHolder);
            // The inflated layout is added only after all the lookups, with attachToRoot false in
            // inflate so that it is added exactly once.
            addView(inflatedView);
            TextView textView = this.cuisinesTV;
            if (textView != null) {
                textView.setSelected(true);
            }
            ShimmerFrameLayout shimmerFrameLayout = this.shimmerView;
            if (shimmerFrameLayout != null) {
                // b() is called on the shimmer right away; bind calls b() again each time it
                // starts waiting for offers.
                shimmerFrameLayout.b();
            }
            Context context3 = getContext();
            Intrinsics.e("getContext(...)", context3);
            // Lazily creates the shared SessionManager if none exists yet, so the size checks
            // below and in bind see the same session state.
            SessionManager session = SessionManager.instance;
            if (session == null) {
                session = new SessionManager(context3);
                SessionManager.instance = session;
            }
            // Measure the image only while no size has been stored yet.
            if (isVertical) {
                // Vertical cards use listingImgSize and horizontal ones use venueImgSize, matching
                // the keys bind reads when building the image URL.
                String verticalImageSize = session.state.listingImgSize;
                if ((verticalImageSize != null ? verticalImageSize : "").length() != 0) {
                    return;
                }
                ImageView imageView = this.imageIV;
                if (imageView != null) {
                    ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        // The listener is attached to the image's ViewTreeObserver and receives
                        // this view and the session; if the image or the observer is null, nothing
                        // is registered.
                        viewTreeObserver.addOnGlobalLayoutListener(new ImageSizeListener(this, session));
                        return;
                    }
                    return;
                }
                return;
            }
            String horizontalImageSize = session.state.venueImgSize;
            if ((horizontalImageSize != null ? horizontalImageSize : "").length() != 0) {
                return;
            }
            ImageView imageView2 = this.imageIV;
            if (imageView2 != null) {
                ViewTreeObserver viewTreeObserver2 = imageView2.getViewTreeObserver();
                if (viewTreeObserver2 != null) {
                    viewTreeObserver2.addOnGlobalLayoutListener(new ImageSizeSecondaryListener(this, session));
                }
            }
        }
    }

    /**
     * Receives the result of the offer fetch started in bind. A null entity, an unbound view, or
     * an entity whose slug differs from the bound outlet's slug (for example, when the view was
     * rebound before the fetch finished) is ignored. In each of those cases the shimmer is left as
     * bind set it.
     */
    final class OfferLoadCallback extends Lambda<Unit> implements Function1<OutletOfferEntity, Unit> {

        OfferLoadCallback() {
            super(1);
        }

        @Override
        public final Unit invoke(OutletOfferEntity outletOfferEntity) {
            if (outletOfferEntity != null) {
                OutletView outletView = OutletView.this;
                Outlet dataItem = outletView.getDataItem();
                if (dataItem != null && Intrinsics.areEqual(outletOfferEntity.slug, dataItem.slug)) {
                    ShimmerFrameLayout shimmerFrameLayout = outletView.shimmerView;
                    if (shimmerFrameLayout != null) {
                        // On a matching result, c() is called and the shimmer is hidden, the same
                        // steps bind takes when offers are already on the outlet.
                        shimmerFrameLayout.c();
                    }
                    ShimmerFrameLayout shimmerFrameLayout2 = outletView.shimmerView;
                    if (shimmerFrameLayout2 != null) {
                        CommonUtilsKt.setGone(shimmerFrameLayout2);
                    }
                    JSONArray offersJson = ud.i_2.i0(outletOfferEntity.dataJson);
                    // A fresh list replaces any earlier offers on the outlet. Because it is
                    // non-null, a later bind of the same Outlet object takes the cached path and
                    // skips the fetch.
                    dataItem.offers = new ArrayList<>();
                    int length = offersJson.length();
                    NamedItem namedItem = null;
                    for (int i = 0; i < length; i++) {
                        JSONObject offerJson = ud.i_2.y(offersJson, i);
                        String moduleType = ud.i_2.J("moduleType", "campaign", offerJson);
                        // A "project-silk" entry is held aside instead of being added. Each later
                        // one overwrites it, so at most the last such entry is kept.
                        if (Intrinsics.areEqual(moduleType, "project-silk")) {
                            namedItem = new NamedItem(moduleType, ud.i_2.J("name", "", offerJson));
                            namedItem.tag = moduleType;
                            namedItem.extras = offerJson;
                        } else if (Intrinsics.areEqual(moduleType, "voucher")) {
                            String voucherId = ud.i_2.J("voucherID", "", offerJson);
                            String title = ud.i_2.J("title", "", ud.i_2.x("content", offerJson));
                            if (title.length() == 0) {
                                title = ud.i_2.J("name", "", offerJson);
                            }
                            ArrayList<NamedItem> arrayList = dataItem.offers;
                            if (arrayList != null) {
                                NamedItem namedItem2 = new NamedItem(voucherId, title);
                                namedItem2.tag = moduleType;
                                arrayList.add(namedItem2);
                            }
                        } else {
                            // Every other module type is stored under its slug and title, tagged
                            // with its moduleType, with the whole JSON object kept as extras.
                            ArrayList<NamedItem> arrayList2 = dataItem.offers;
                            if (arrayList2 != null) {
                                NamedItem namedItem3 = new NamedItem(ud.i_2.J("slug", "", offerJson), ud.i_2.J("title", "", offerJson));
                                namedItem3.tag = moduleType;
                                namedItem3.extras = offerJson;
                                arrayList2.add(namedItem3);
                            }
                        }
                    }
                    // The campaign entry goes ahead of the other offers.
                    if (namedItem != null) {
                        ArrayList<NamedItem> arrayList3 = dataItem.offers;
                        Intrinsics.checkNotNull(arrayList3);
                        // Both branches leave the campaign entry first: add(0, …) on a non-empty
                        // list and add(…) on an empty one give the same position.
                        if (!arrayList3.isEmpty()) {
                            ArrayList<NamedItem> arrayList4 = dataItem.offers;
                            if (arrayList4 != null) {
                                arrayList4.add(0, namedItem);
                            }
                        } else {
                            ArrayList<NamedItem> arrayList5 = dataItem.offers;
                            if (arrayList5 != null) {
                                arrayList5.add(namedItem);
                            }
                        }
                    }
                    ItemClickHandler itemClickHandler = outletView.offerHipInflater;
                    if (itemClickHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("offerHipInflater");
                        throw null;
                    }
                    List list = dataItem.offers;
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    itemClickHandler.setItems(list);
                    // Horizontal cards always show the offer row. Vertical cards hide it only when
                    // the parsed list is non-null and empty.
                    if (!outletView.vertical) {
                        HorizontalScrollView offerSV = outletView.getOfferSV();
                        if (offerSV != null) {
                            CommonUtilsKt.setVisible(offerSV);
                        }
                    } else {
                        ArrayList<NamedItem> arrayList6 = dataItem.offers;
                        if (arrayList6 == null || !arrayList6.isEmpty()) {
                            HorizontalScrollView offerSV2 = outletView.getOfferSV();
                            if (offerSV2 != null) {
                                CommonUtilsKt.setVisible(offerSV2);
                            }
                        } else {
                            HorizontalScrollView offerSV3 = outletView.getOfferSV();
                            if (offerSV3 != null) {
                                CommonUtilsKt.setGone(offerSV3);
                            }
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Fills every part of the card from item and resets state left by any earlier binding. The
     * constructor must have inflated the layout, otherwise the offer handler check throws. Offers
     * are shown at once from item.offers when non-null; otherwise they are requested
     * asynchronously and applied by OfferLoadCallback.
     */
    public final void bind(final Outlet item, String entryPoint) {
        Intrinsics.f("item", item);
        Intrinsics.f("entryPoint", entryPoint);
        this.dataItem = item;
        this.entryPoint = entryPoint;
        AppCompatImageView appCompatImageView = this.favIV;
        if (appCompatImageView != null) {
            appCompatImageView.setClickable(true);
        }
        TextView textView = this.nameTV;
        if (textView != null) {
            textView.setText(item.name);
        }
        TextView textView2 = this.addressTV;
        if (textView2 != null) {
            textView2.setText(item.hotelName);
        }
        TextView textView3 = this.cuisinesTV;
        String str = item.cuisine;
        if (textView3 != null) {
            // The cuisine string goes through two i_2.V0 calls, first with ", " and ",", then with
            // "," and ". ", before it is shown.
            textView3.setText(i_2.V0(i_2.V0(str, ", ", ",", false), ",", ". ", false));
        }
        AppCompatImageView appCompatImageView2 = this.cuisineIV;
        if (appCompatImageView2 != null) {
            CommonUtilsKt.setVisible(appCompatImageView2);
        }
        AppCompatImageView appCompatImageView3 = this.priceRangeIV;
        if (appCompatImageView3 != null) {
            CommonUtilsKt.setVisible(appCompatImageView3);
        }
        // The cuisine icon is first made visible and then set invisible when the cuisine is empty.
        // The vertical check at the end can set it to gone instead.
        if (str.length() == 0) {
            AppCompatImageView appCompatImageView4 = this.cuisineIV;
            if (appCompatImageView4 != null) {
                CommonUtilsKt.setInvisible(appCompatImageView4);
            }
        }
        ItemClickHandler itemClickHandler = this.offerHipInflater;
        if (itemClickHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offerHipInflater");
            throw null;
        }
        // Clears the offers of any previous binding before either branch below fills them again.
        itemClickHandler.setItems(EmptyList.INSTANCE);
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerView;
        if (shimmerFrameLayout != null) {
            CommonUtilsKt.setVisible(shimmerFrameLayout);
            // The shimmer is shown and b() is called while offers are pending. Both the cached
            // branch and OfferLoadCallback later call c() and hide it.
            shimmerFrameLayout.b();
        }
        final ArrayList<NamedItem> offers = item.offers;
        if (offers != null) {
            ShimmerFrameLayout shimmerFrameLayout2 = this.shimmerView;
            if (shimmerFrameLayout2 != null) {
                shimmerFrameLayout2.c();
            }
            ShimmerFrameLayout shimmerFrameLayout3 = this.shimmerView;
            if (shimmerFrameLayout3 != null) {
                CommonUtilsKt.setGone(shimmerFrameLayout3);
            }
            ItemClickHandler itemClickHandler2 = this.offerHipInflater;
            if (itemClickHandler2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("offerHipInflater");
                throw null;
            }
            Intrinsics.checkNotNull(offers);
            itemClickHandler2.setItems(offers);
            // Same visibility rule as in OfferLoadCallback: always shown when horizontal, gone
            // only for an empty list when vertical.
            if (!this.vertical) {
                HorizontalScrollView horizontalScrollView = this.offerSV;
                if (horizontalScrollView != null) {
                    CommonUtilsKt.setVisible(horizontalScrollView);
                }
            } else if (offers.isEmpty()) {
                HorizontalScrollView horizontalScrollView2 = this.offerSV;
                if (horizontalScrollView2 != null) {
                    CommonUtilsKt.setGone(horizontalScrollView2);
                }
            } else {
                HorizontalScrollView horizontalScrollView3 = this.offerSV;
                if (horizontalScrollView3 != null) {
                    CommonUtilsKt.setVisible(horizontalScrollView3);
                }
            }
        } else {
            // With no OfferCacheManager instance, no fetch is started and the shimmer stays
            // visible with an empty offer list.
            OfferCacheManager offerCacheManager = OfferCacheManager.instance;
            if (offerCacheManager != null) {
                OfferLoadCallback offerLoadCallback = new OfferLoadCallback();
                String slug = item.slug;
                Intrinsics.f("outletSlug", slug);
                // OfferOutletFetch receives the manager, the outlet slug and the callback, and is
                // passed to ud.i_2.d0 together with the manager's scope.
                ud.i_2.d0(offerCacheManager.scope, null, new OfferOutletFetch(offerCacheManager, slug, offerLoadCallback, null), 3);
            }
        }
        // An empty price range hides the icon. "low" and "medium" pick their own drawables, and
        // any other non-empty value, such as "high", gets the third drawable.
        if (item.priceRange.length() == 0) {
            AppCompatImageView appCompatImageView5 = this.priceRangeIV;
            if (appCompatImageView5 != null) {
                CommonUtilsKt.setGone(appCompatImageView5);
            }
        } else {
            AppCompatImageView appCompatImageView6 = this.priceRangeIV;
            if (appCompatImageView6 != null) {
                String str2 = item.priceRange;
                appCompatImageView6.setImageResource(Intrinsics.areEqual(str2, "low") ? R.drawable.ic_price_range_small_24 : Intrinsics.areEqual(str2, "medium") ? R.drawable.ic_price_range_medium_24 : R.drawable.ic_price_range_heigh_24);
            }
        }
        String imageUrl = "";
        // The stored image size has the form "width::height".
        String sizeSpec = "";
        String configuredSize;
        // Reads the same orientation-specific size key the constructor checked, staying "" when
        // there is no session or no stored value.
        if (this.vertical) {
            SessionManager session = SessionManager.instance;
            if (session != null && (configuredSize = session.state.listingImgSize) != null) {
                sizeSpec = configuredSize;
            }
        } else {
            SessionManager session2 = SessionManager.instance;
            if (session2 != null && (configuredSize = session2.state.venueImgSize) != null) {
                sizeSpec = configuredSize;
            }
        }
        if (ue.m_2.a1(sizeSpec, "::")) {
            List sizeParts = ue.m_2.q1(sizeSpec, new String[]{"::"}, 0, 6);
            // Only the first two parts are used, and both must be decimal integers, because
            // Integer.parseInt throws on any other text.
            if (sizeParts.size() > 1) {
                int width = Integer.parseInt((String) sizeParts.get(0));
                int height = Integer.parseInt((String) sizeParts.get(1));
                final OutletImage imageInfo = item.details;
                // For a stored size of 360 and 240, non-IMAGE_KIT images request 720 by 480
                // (double), while IMAGE_KIT images request 360 by 240 as stored.
                if (imageInfo.imageType != ImageSource.IMAGE_KIT) {
                    final int doubleWidth = width * 2;
                    final int doubleHeight = height * 2;
                    // Vertical cards use buildSizedUrl and horizontal cards use buildThumbnailUrl,
                    // both with the doubled dimensions.
                    imageUrl = this.vertical ? imageInfo.buildSizedUrl(doubleWidth, doubleHeight) : imageInfo.buildThumbnailUrl(doubleWidth, doubleHeight);
                } else {
                    imageUrl = imageInfo.buildSizedUrl(width, height);
                }
            }
        }
        // When no usable size is stored, fixed sizes apply: IMAGE_KIT gets 696 by 448, other
        // vertical images get 1120 by 720, and other horizontal images get a 696 by 696 thumbnail.
        if (imageUrl.length() == 0) {
            final OutletImage imageInfo2 = item.details;
            if (imageInfo2.imageType == ImageSource.IMAGE_KIT) {
                imageUrl = imageInfo2.buildSizedUrl(696, 448);
            } else if (this.vertical) {
                imageUrl = imageInfo2.buildSizedUrl(1120, 720);
            } else {
                imageUrl = imageInfo2.buildThumbnailUrl(696, 696);
            }
        }
        ImageView imageView = this.imageIV;
        if (imageView != null) {
            Context context = getContext();
            Intrinsics.e("getContext(...)", context);
            CommonUtilsKt.loadImage(imageView, context, imageUrl, 0, 60);
        }
        // The distance row is shown with the text only when distanceText() returns a non-empty
        // string; otherwise it is set to gone.
        String strDistanceText = item.distanceText();
        if (strDistanceText.length() > 0) {
            View view = this.distanceHolder;
            if (view != null) {
                CommonUtilsKt.setVisible(view);
            }
            AppCompatTextView appCompatTextView = this.distanceTV;
            if (appCompatTextView != null) {
                appCompatTextView.setText(strDistanceText);
            }
        } else {
            View view2 = this.distanceHolder;
            if (view2 != null) {
                CommonUtilsKt.setGone(view2);
            }
        }
        // In the vertical layout, when both cuisine and price range are empty, the cuisine icon is
        // set to gone rather than left invisible.
        if (this.vertical && str.length() == 0 && item.priceRange.length() == 0) {
            AppCompatImageView appCompatImageView7 = this.cuisineIV;
            if (appCompatImageView7 != null) {
                CommonUtilsKt.setGone(appCompatImageView7);
            }
        }
    }

    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener listener) {
        // Click listeners go to the inflated content view instead of this frame. If the layout was
        // never inflated, the listener is silently dropped.
        View view = this.contentView;
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public final Outlet getDataItem() {
        return this.dataItem;
    }

    public final void setDataItem(Outlet outlet) {
        this.dataItem = outlet;
    }

    public final void setSelectCampaignHandler(Function1<? super NamedItem, Unit> function1) {
        this.selectCampaignHandler = function1;
    }

    public final View getContentHolder() {
        return this.contentHolder;
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final AppCompatImageView getFavIV() {
        return this.favIV;
    }

    public final ImageView getImageIV() {
        return this.imageIV;
    }

    public final TextView getNameTV() {
        return this.nameTV;
    }

    public final HorizontalScrollView getOfferSV() {
        return this.offerSV;
    }

    public final void setContentHolder(View view) {
        this.contentHolder = view;
    }

    public final void setContentView(View view) {
        this.contentView = view;
    }

    public final void setFavIV(AppCompatImageView appCompatImageView) {
        this.favIV = appCompatImageView;
    }

    public final void setImageIV(ImageView imageView) {
        this.imageIV = imageView;
    }

    public final void setNameTV(TextView textView) {
        this.nameTV = textView;
    }

    public final void setOfferSV(HorizontalScrollView horizontalScrollView) {
        this.offerSV = horizontalScrollView;
    }
}
