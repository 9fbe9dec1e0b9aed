package app.offer.callbacks

import androidx.lifecycle.ViewModel

/**
 * State shared by the two claim-an-offer screens: which offer of which campaign at which outlet,
 * its description, how many may still be claimed (maxCount), how many the user picked
 * (claimCount) and the quantity shown.
 */
class AvailOfferViewModel : ViewModel() {
    @JvmField var campaignSlug: String = ""
    @JvmField var outletSlug: String = ""
    @JvmField var campaignName: String = ""
    @JvmField var offerId: String = ""
    @JvmField var offerType: String = ""
    var description: String = ""
    @JvmField var maxCount: Int = 1
    var claimCount: Int = 1
    var quantity: Int = 1
}
