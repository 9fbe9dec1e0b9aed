package app.offer.detail;

import androidx.lifecycle.ViewModel;

import app.wishlist.OutletImage;

/**
 * State of the offer-at-an-outlet screen: which campaign at which outlet, and the outlet's
 * image, phone number and booking policy once its details have loaded.
 */
public final class OfferDetailsViewModel extends ViewModel {
    public String campaignSlug = "";
    public String outletSlug = "";
    public String campaignName = "";
    public String outletContact = "";
    public String outletBooking = "";
    public OutletImage outletImage;
}
