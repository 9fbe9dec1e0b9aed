/*
 * Shows one tile with an image, a name and an optional discount badge, filled from a
 * ClaimableVoucher, an Offer or a PromotionItem. The constructor inflates the layout once and
 * hides the badge image and its background. Each setter then sets the name, loads the image after
 * adding a size query when the URL lacks one, and shows the badge only when the item is flagged as
 * a special code and SessionManager reports no token. All three setters share
 * SessionManager.instance and create it from this view's context if it is absent.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.CommonUtilsKt;
import app.offers2.PromotionItem;
import app.voucher.ClaimableVoucher;

import com.pelridor.morecravings.R;

import app.session.SessionManager;

import java.util.Locale;

import ne.k_2;

import offers.Offer;

public final class VoucherItemView extends FrameLayout {
    /**
     * These stay null if the inflated layout lacks their ids. Every use is null-guarded, so such a
     * layout simply renders without that part.
     */
    public View associateDiscountBackground;
    public ImageView associateDiscountImage;
    public TextView nameText;
    public ImageView voucherImage;

    public VoucherItemView(Context context) {
        super(context, null);
        k_2.f("context", context);
        // Inflation runs only while the frame has no children. The layout is inflated with
        // attachToRoot false and then added explicitly, so its root becomes a child of this view.
        if (getChildCount() <= 0) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_voucher_item_view, this, false);
            this.voucherImage = (ImageView) inflate.findViewById(R.id.voucherIV);
            this.nameText = (TextView) inflate.findViewById(R.id.nameTV);
            this.associateDiscountBackground = inflate.findViewById(R.id.associateDiscountBG);
            this.associateDiscountImage = (ImageView) inflate.findViewById(R.id.associateDiscountIV);
            // Both badge views start hidden, so no badge appears until a setter decides to show
            // one.
            ImageView imageView = this.associateDiscountImage;
            if (imageView != null) {
                CommonUtilsKt.setInvisible(imageView);
            }
            View view = this.associateDiscountBackground;
            if (view != null) {
                CommonUtilsKt.setInvisible(view);
            }
            addView(inflate);
        }
    }

    /**
     * Fills the tile from a ClaimableVoucher. Unlike the other two setters, its appended suffix is
     * "?tr=w-300,h-300,q-100".
     */
    public final void setData(ClaimableVoucher claimableVoucher) {
        k_2.f("item", claimableVoucher);
        TextView textView = this.nameText;
        if (textView != null) {
            textView.setText(claimableVoucher.title);
        }
        String str = claimableVoucher.image;
        // When h_2.v, given the URL, Locale.ROOT and "?tr=", returns false, the suffix is
        // concatenated. Otherwise the URL is used as given. The image field must be non-null,
        // because concat is called on it.
        if (!androidx.activity.h_2.v(str, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?tr=")) {
            str = str.concat("?tr=w-300,h-300,q-100");
        }
        ImageView imageView = this.voucherImage;
        if (imageView != null) {
            Context context = getContext();
            k_2.e("getContext(...)", context);
            CommonUtilsKt.loadImage$default(imageView, context, str, R.drawable.ic_square_placeholder, 56);
        }
        // Reuses the shared SessionManager. When none exists yet, one is created from this view's
        // context and stored in SessionManager.instance.
        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager == null) {
            Context context2 = getContext();
            k_2.e("getContext(...)", context2);
            sessionManager = SessionManager.instance;
            if (sessionManager == null) {
                sessionManager = new SessionManager(context2);
                SessionManager.instance = sessionManager;
            }
        }
        boolean hasToken = sessionManager.hasToken();
        // Badge rule: isSpecialCode true with no token shows both badge views and loads
        // categoryBadgeIcon. A user with a token, or a voucher that is not special, falls through
        // and hides both. Because both paths set visibility, a later call replaces any badge state
        // left by earlier data.
        if (claimableVoucher.isSpecialCode && !hasToken) {
            ImageView imageView2 = this.associateDiscountImage;
            if (imageView2 != null) {
                CommonUtilsKt.setVisible(imageView2);
            }
            View view = this.associateDiscountBackground;
            if (view != null) {
                CommonUtilsKt.setVisible(view);
            }
            ImageView imageView3 = this.associateDiscountImage;
            if (imageView3 != null) {
                Context context3 = getContext();
                k_2.e("getContext(...)", context3);
                CommonUtilsKt.loadImage$default(imageView3, context3, claimableVoucher.categoryBadgeIcon, 0, 60);
                return;
            }
            return;
        }
        ImageView imageView4 = this.associateDiscountImage;
        if (imageView4 != null) {
            CommonUtilsKt.setInvisible(imageView4);
        }
        View view2 = this.associateDiscountBackground;
        if (view2 != null) {
            CommonUtilsKt.setInvisible(view2);
        }
    }

    /**
     * Fills the tile from an Offer. The name text uses tagLine when it is non-empty and falls back
     * to the offer's name otherwise; for example, a tagLine of "" shows name. tagLine must be
     * non-null, because length() is called on it.
     */
    public final void setOfferData(Offer offer) {
        k_2.f("item", offer);
        String str = offer.tagLine;
        if (str.length() > 0) {
            TextView textView = this.nameText;
            if (textView != null) {
                textView.setText(str);
            }
        } else {
            TextView textView2 = this.nameText;
            if (textView2 != null) {
                textView2.setText(offer.name);
            }
        }
        String str2 = offer.image;
        if (!androidx.activity.h_2.v(str2, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?tr=")) {
            // The offer suffix has no q-100 part, unlike the one used for a ClaimableVoucher.
            str2 = str2.concat("?tr=w-300,h-300");
        }
        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager == null) {
            Context context = getContext();
            k_2.e("getContext(...)", context);
            sessionManager = SessionManager.instance;
            if (sessionManager == null) {
                sessionManager = new SessionManager(context);
                SessionManager.instance = sessionManager;
            }
        }
        boolean hasToken = sessionManager.hasToken();
        // This follows the same badge rule as setData, keyed on specialCodePromotion and using
        // knockoutBadgeIcon. Here both branches finish before the main image is loaded, so the
        // image loads whichever way the badge goes.
        if (offer.specialCodePromotion && !hasToken) {
            ImageView imageView = this.associateDiscountImage;
            if (imageView != null) {
                CommonUtilsKt.setVisible(imageView);
            }
            View view = this.associateDiscountBackground;
            if (view != null) {
                CommonUtilsKt.setVisible(view);
            }
            ImageView imageView2 = this.associateDiscountImage;
            if (imageView2 != null) {
                Context context2 = getContext();
                k_2.e("getContext(...)", context2);
                CommonUtilsKt.loadImage$default(imageView2, context2, offer.knockoutBadgeIcon, 0, 60);
            }
        } else {
            ImageView imageView3 = this.associateDiscountImage;
            if (imageView3 != null) {
                CommonUtilsKt.setInvisible(imageView3);
            }
            View view2 = this.associateDiscountBackground;
            if (view2 != null) {
                CommonUtilsKt.setInvisible(view2);
            }
        }
        ImageView imageView4 = this.voucherImage;
        if (imageView4 != null) {
            Context context3 = getContext();
            k_2.e("getContext(...)", context3);
            CommonUtilsKt.loadImage$default(imageView4, context3, str2, R.drawable.ic_square_placeholder, 56);
        }
    }

    /**
     * Fills the tile from a PromotionItem. It follows setData's order, with the shorter
     * "?tr=w-300,h-300" suffix.
     */
    public final void setPromotionData(PromotionItem promotionItem) {
        k_2.f("item", promotionItem);
        TextView textView = this.nameText;
        if (textView != null) {
            textView.setText(promotionItem.name);
        }
        String str = promotionItem.image;
        if (!androidx.activity.h_2.v(str, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?tr=")) {
            str = str.concat("?tr=w-300,h-300");
        }
        ImageView imageView = this.voucherImage;
        if (imageView != null) {
            Context context = getContext();
            k_2.e("getContext(...)", context);
            CommonUtilsKt.loadImage$default(imageView, context, str, R.drawable.ic_square_placeholder, 56);
        }
        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager == null) {
            Context context2 = getContext();
            k_2.e("getContext(...)", context2);
            sessionManager = SessionManager.instance;
            if (sessionManager == null) {
                sessionManager = new SessionManager(context2);
                SessionManager.instance = sessionManager;
            }
        }
        boolean hasToken = sessionManager.hasToken();
        // The badge appears only for isSpecialCodePromotion with no token, and then loads
        // promotionCategoryBadgeIcon. Every other combination hides both badge views.
        if (promotionItem.isSpecialCodePromotion && !hasToken) {
            ImageView imageView2 = this.associateDiscountImage;
            if (imageView2 != null) {
                CommonUtilsKt.setVisible(imageView2);
            }
            View view = this.associateDiscountBackground;
            if (view != null) {
                CommonUtilsKt.setVisible(view);
            }
            ImageView imageView3 = this.associateDiscountImage;
            if (imageView3 != null) {
                Context context3 = getContext();
                k_2.e("getContext(...)", context3);
                CommonUtilsKt.loadImage$default(imageView3, context3, promotionItem.promotionCategoryBadgeIcon, 0, 60);
                return;
            }
            return;
        }
        ImageView imageView4 = this.associateDiscountImage;
        if (imageView4 != null) {
            CommonUtilsKt.setInvisible(imageView4);
        }
        View view2 = this.associateDiscountBackground;
        if (view2 != null) {
            CommonUtilsKt.setInvisible(view2);
        }
    }
}
