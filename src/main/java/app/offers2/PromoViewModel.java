/*
 * Holds the list state shared by the adapter and the page updaters: one list per data source, each
 * with its own page counter, plus the categories from PromoPageParser and the selected one. Each
 * updater reads isRefreshing to restart its counter, clears its list when the counter is 0, merges
 * the page, then advances the counter. isLastPage and isLoading are shared by all lists, so they
 * describe whichever list was updated last.
 */
package app.offers2;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Objects;

import app.actions.SearchViewModel;
import offers.Offer;

public final class PromoViewModel extends SearchViewModel {

    /**
     * Page number of the shown tab. selectPromo sets it to 3 plus the category's index, and
     * clearAll sets it to 0.
     */
    public int offerPage;
    /**
     * Page counter for offerItems, advanced by PromoListUpdater.
     */
    public int offerPageIndex;
    /**
     * Page counter for venueItems, advanced by VenueListUpdater.
     */
    public int promoPageIndex;
    /**
     * Page counter for venueOffers, advanced by OfferListUpdater.
     */
    public int voucherPageIndex;
    public boolean isRefreshing;
    public boolean isLastPage;
    public int retryCount;
    public final StringStore repository;
    public ArrayList<Object> offerItems;
    public ArrayList<Offer> venueItems;
    public ArrayList<Voucher> venueOffers;
    public final int pageLimit;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> hasVenueItems;
    public final MutableLiveData<Boolean> hasOfferItems;
    public final MutableLiveData<Boolean> hasPromoItems;
    public final MutableLiveData<Boolean> hasAssociateDiscount;
    public final ArrayList<OfferCategory> promos;
    public String selectedPromoSlug;

    public PromoViewModel(StringStore repository) {
        super();
        this.repository = repository;
        offerItems = new ArrayList<>();
        venueItems = new ArrayList<>();
        venueOffers = new ArrayList<>();
        // A response with fewer than 20 items is treated as the last page.
        pageLimit = 20;
        isLoading = new MutableLiveData<>();
        hasVenueItems = new MutableLiveData<>();
        hasOfferItems = new MutableLiveData<>();
        hasPromoItems = new MutableLiveData<>();
        hasAssociateDiscount = new MutableLiveData<>();
        promos = new ArrayList<>();
        selectedPromoSlug = "";
        // postValue applies later on the main thread, so getValue called right after construction
        // still returns null.
        isLoading.postValue(Boolean.FALSE);
    }

    /**
     * Identity depends on class: Offer by id, Voucher by voucherId, and PromotionItem by id and
     * outletSlug together, so one promotion at two outlets is kept twice. Items of different
     * classes, or of any other class, never match.
     */
    public static final boolean containsItem(PromoViewModel viewModel, ArrayList<?> items, Object item) {
        for (Object existing : items) {
            if (existing instanceof Offer && item instanceof Offer) {
                if (Objects.equals(((Offer) existing).id, ((Offer) item).id)) {
                    return true;
                }
            } else if (existing instanceof Voucher && item instanceof Voucher) {
                if (Objects.equals(((Voucher) existing).voucherId, ((Voucher) item).voucherId)) {
                    return true;
                }
            } else if (existing instanceof PromotionItem && item instanceof PromotionItem) {
                PromotionItem existingPromo = (PromotionItem) existing;
                PromotionItem newPromo = (PromotionItem) item;
                if (Objects.equals(existingPromo.id, newPromo.id)
                        && Objects.equals(existingPromo.outletSlug, newPromo.outletSlug)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Linear search by slug that returns the first match, or null when no category has it.
     */
    public final OfferCategory findPromoBySlug(String slug) {
        for (OfferCategory promo : promos) {
            if (Objects.equals(promo.slug, slug)) {
                return promo;
            }
        }
        return null;
    }

    /** Makes the promo category the shown page (promo pages are 3 and up). */
    public final void selectPromo(OfferCategory promo) {
        selectedPromoSlug = promo.slug;
        // An index of 2 gives page 5. A promo not in promos has index -1, which is clamped to page
        // 3.
        offerPage = 3 + Math.max(0, promos.indexOf(promo));
        isLastPage = false;
        isLoading.setValue(Boolean.FALSE);
    }

    /**
     * Leaves isRefreshing and the has* flags as they are.
     */
    public final void clearAll() {
        venueItems.clear();
        offerItems.clear();
        venueOffers.clear();
        offerPage = 0;
        offerPageIndex = 0;
        promoPageIndex = 0;
        voucherPageIndex = 0;
        isLastPage = false;
        isLoading.postValue(Boolean.FALSE);
        promos.clear();
        selectedPromoSlug = "";

        //Reset Retry Count
        if (retryCount > 2) {
            retryCount = 0;
        }
    }
}
