/*
 * A FrameLayout card that inflates one item layout and fills it from an Offer, a PromotionItem or
 * a Voucher. Each setter writes the name text, the venue-count text where the item has one, and
 * the image URL with resize parameters added when the URL has none. Each setter also shows the
 * discount badge, and loads its icon, only for special-code items while the shared SessionManager
 * reports no token; otherwise the badge is hidden. The SessionManager singleton is created from
 * this view's context when no instance exists yet. Each view field is checked for null before use,
 * so a layout lacking one of the ids still binds the rest.
 */
package offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelridor.morecravings.R;

import app.offers2.PromotionItem;
import app.offers2.Voucher;

import java.util.Locale;

import app.session.SessionManager;

import app.common.CommonUtilsKt;

import ne.k_2;

import ue.h_2;

public final class OfferView extends FrameLayout {
    public View discountBackground;
    public ImageView discountIcon;
    public ImageView imageView;
    public TextView nameView;
    public TextView venueView;

    public OfferView(Context context) {
        super(context, null);
        k_2.f("context", context);
        // A new FrameLayout built with no attributes has no children, so here the item layout is
        // inflated and added as the only child.
        if (getChildCount() <= 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_offer_rv_item_view, this, false);
            this.imageView = (ImageView) view.findViewById(R.id.offerIV);
            this.nameView = (TextView) view.findViewById(R.id.nameTV);
            this.venueView = (TextView) view.findViewById(R.id.venueTV);
            this.discountBackground = view.findViewById(R.id.associateDiscountBG);
            this.discountIcon = (ImageView) view.findViewById(R.id.associateDiscountIV);
            // The badge starts invisible rather than gone, so it keeps its space in the layout
            // until a special-code item shows it.
            ImageView discountIcon = this.discountIcon;
            if (discountIcon != null) {
                CommonUtilsKt.setInvisible(discountIcon);
            }
            View background = this.discountBackground;
            if (background != null) {
                CommonUtilsKt.setInvisible(background);
            }
            addView(view);
        }
    }

    public void setData(Offer offer) {
        k_2.f("item", offer);
        String tagLine = offer.tagLine;
        // A non-empty tagLine takes priority, and the offer name is used only when tagLine is
        // empty.
        if (tagLine.length() > 0) {
            TextView nameView = this.nameView;
            if (nameView != null) {
                nameView.setText(tagLine);
            }
        } else {
            TextView nameView = this.nameView;
            if (nameView != null) {
                nameView.setText(offer.name);
            }
        }
        // An empty outlets string clears the venue text, so a recycled view does not keep the
        // previous item's text.
        if (offer.outlets.length() == 0) {
            TextView venueView = this.venueView;
            if (venueView != null) {
                venueView.setText("");
            }
        } else {
            TextView venueView = this.venueView;
            if (venueView != null) {
                Integer outletCount = h_2.Q0(offer.outlets);
                // The plural bracket_venues string is used only when Q0 gives a number above 1.
                // Any other result, including null, uses the singular bracket_venue, and both are
                // formatted with the raw outlets string.
                if (outletCount != null && outletCount.intValue() > 1) {
                    String venues = getContext().getString(R.string.bracket_venues, offer.outlets);
                    venueView.setText(venues);
                } else {
                    String venue = getContext().getString(R.string.bracket_venue, offer.outlets);
                    venueView.setText(venue);
                }
            }
        }
        Locale locale = Locale.ROOT;
        String image = offer.image;
        // Append resize parameters unless the URL already has some.
        if (!androidx.activity.h_2.v(image, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?tr=")) {
            // An image of "a.jpg" becomes "a.jpg?tr=w-300,h-300,q-100".
            image = image + "?tr=w-300,h-300,q-100";
        }
        // The shared instance is read first and is created from this view's context and stored
        // only when it is absent, so later views reuse it.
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
        // The badge appears only when both conditions hold: the offer is a special-code promotion
        // and the session has no token. In every other case both badge views are made invisible
        // again, which resets views reused for other offers.
        if (offer.specialCodePromotion && !hasToken) {
            ImageView discountIcon = this.discountIcon;
            if (discountIcon != null) {
                CommonUtilsKt.setVisible(discountIcon);
            }
            View background = this.discountBackground;
            if (background != null) {
                CommonUtilsKt.setVisible(background);
            }
            if (discountIcon != null) {
                Context context = getContext();
                k_2.e("getContext(...)", context);
                CommonUtilsKt.loadImage$default(discountIcon, context, offer.knockoutBadgeIcon, 0, 60);
            }
        } else {
            ImageView discountIcon = this.discountIcon;
            if (discountIcon != null) {
                CommonUtilsKt.setInvisible(discountIcon);
            }
            View background = this.discountBackground;
            if (background != null) {
                CommonUtilsKt.setInvisible(background);
            }
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            Context context = getContext();
            k_2.e("getContext(...)", context);
            // The main image is always loaded after the badge is handled, with the square
            // placeholder drawable.
            CommonUtilsKt.loadImage$default(imageView, context, image, R.drawable.ic_square_placeholder, 56);
        }
    }

    public void setPromotionData(PromotionItem promotionItem) {
        k_2.f("item", promotionItem);
        TextView nameView = this.nameView;
        if (nameView != null) {
            nameView.setText(promotionItem.name);
        }
        Locale locale = Locale.ROOT;
        String image = promotionItem.image;
        // Promotion images get only the width and height parameters, without the q-100 part used
        // for offers and vouchers.
        if (!androidx.activity.h_2.v(image, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?tr=")) {
            image = image + "?tr=w-300,h-300";
        }
        TextView venueView = this.venueView;
        if (venueView != null) {
            // Promotions have no outlet count here, so the venue text is always cleared.
            venueView.setText("");
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            Context context = getContext();
            k_2.e("getContext(...)", context);
            CommonUtilsKt.loadImage$default(imageView, context, image, R.drawable.ic_square_placeholder, 56);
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
        // The same rule as for offers, using the promotion's own flag and its
        // promotionCategoryBadgeIcon. Both paths of this branch return early, so the hiding code
        // below runs only when the badge is not shown.
        if (promotionItem.isSpecialCodePromotion && !hasToken) {
            ImageView discountIcon = this.discountIcon;
            if (discountIcon != null) {
                CommonUtilsKt.setVisible(discountIcon);
            }
            View background = this.discountBackground;
            if (background != null) {
                CommonUtilsKt.setVisible(background);
            }
            if (discountIcon != null) {
                Context context = getContext();
                k_2.e("getContext(...)", context);
                CommonUtilsKt.loadImage$default(discountIcon, context, promotionItem.promotionCategoryBadgeIcon, 0, 60);
                return;
            }
            return;
        }
        ImageView discountIcon = this.discountIcon;
        if (discountIcon != null) {
            CommonUtilsKt.setInvisible(discountIcon);
        }
        View background = this.discountBackground;
        if (background != null) {
            CommonUtilsKt.setInvisible(background);
        }
    }

    public void setVoucherData(Voucher voucher) {
        k_2.f("item", voucher);
        TextView nameView = this.nameView;
        if (nameView != null) {
            nameView.setText(voucher.title);
        }
        // The voucher's outletCount gets the same empty, plural and singular handling as an
        // offer's outlets.
        if (voucher.outletCount.length() == 0) {
            TextView venueView = this.venueView;
            if (venueView != null) {
                venueView.setText("");
            }
        } else {
            TextView venueView = this.venueView;
            if (venueView != null) {
                Integer outletCount = h_2.Q0(voucher.outletCount);
                if (outletCount != null && outletCount.intValue() > 1) {
                    String venues = getContext().getString(R.string.bracket_venues, voucher.outletCount);
                    venueView.setText(venues);
                } else {
                    String venue = getContext().getString(R.string.bracket_venue, voucher.outletCount);
                    venueView.setText(venue);
                }
            }
        }
        Locale locale = Locale.ROOT;
        String image = voucher.image;
        if (!androidx.activity.h_2.v(image, locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?tr=")) {
            image = image + "?tr=w-300,h-300,q-100";
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            Context context = getContext();
            k_2.e("getContext(...)", context);
            CommonUtilsKt.loadImage$default(imageView, context, image, R.drawable.ic_square_placeholder, 56);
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
        // Unlike setData, the image is already loaded before this check, so the early returns here
        // skip only the hiding of the badge.
        if (voucher.specialCodeVoucher && !hasToken) {
            ImageView discountIcon = this.discountIcon;
            if (discountIcon != null) {
                CommonUtilsKt.setVisible(discountIcon);
            }
            View background = this.discountBackground;
            if (background != null) {
                CommonUtilsKt.setVisible(background);
            }
            if (discountIcon != null) {
                Context context = getContext();
                k_2.e("getContext(...)", context);
                CommonUtilsKt.loadImage$default(discountIcon, context, voucher.categoryKnockoutBadgeIcon, 0, 60);
                return;
            }
            return;
        }
        ImageView discountIcon = this.discountIcon;
        if (discountIcon != null) {
            CommonUtilsKt.setInvisible(discountIcon);
        }
        View background = this.discountBackground;
        if (background != null) {
            CommonUtilsKt.setInvisible(background);
        }
    }
}
