/*
 * Merges one page of vouchers from the API into the view model's venueOffers list and advances
 * voucherPageIndex. A null list means the request failed, and then only the shared loading and
 * refresh flags change. invoke must run on the main thread because it calls setValue on
 * hasPromoItems.
 */
package app.offers2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

//region Fetch Voucher API Data Handler
public final class OfferListUpdater extends Lambda<Unit> implements Function1<List<Voucher>, Unit> {

    public final PromoViewModel viewModel;
    public final Function1<Boolean, Unit> onResult;

    public OfferListUpdater(PromoViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        // Default callback that ignores the result; this class offers no constructor that takes
        // another.
        onResult = success -> Unit.INSTANCE;
    }

    @Override
    public final Unit invoke(List<Voucher> data) {
        boolean success;
        if (data != null) {
            //Case When API HIT : Clear Existing Entries
            if (viewModel.isRefreshing) {
                viewModel.offerPageIndex = 0;
                viewModel.voucherPageIndex = 0;
                viewModel.isLastPage = false;
            }

            ArrayList<Voucher> venueOffers = viewModel.venueOffers;
            // A refresh resets voucherPageIndex to 0, and page 0 drops the old vouchers before
            // adding.
            if (viewModel.voucherPageIndex == 0) {
                venueOffers.clear();
            }

            //Filtered New Items
            newItems:
            for (Voucher item : data) {
                // Matches by voucherId against the list as it grows, so repeats within the same
                // page are dropped too.
                for (Voucher existing : venueOffers) {
                    if (Objects.equals(existing.voucherId, item.voucherId)) {
                        continue newItems;
                    }
                }
                venueOffers.add(item);
            }

            // A page shorter than pageLimit (20) is taken as the last; for example, 13 vouchers
            // sets isLastPage.
            if (data.size() < viewModel.pageLimit) {
                viewModel.isLastPage = true;
            }
            viewModel.voucherPageIndex++;
            success = true;
        } else {
            //API Error : Nothing to add in list
            success = false;
        }
        viewModel.isRefreshing = false;
        viewModel.isLoading.postValue(Boolean.FALSE);
        Boolean hasItems = viewModel.hasPromoItems.getValue();
        // Stores the inverse of the current value, with a missing value counting as false. The
        // flag therefore alternates on each response rather than tracking whether vouchers exist.
        viewModel.hasPromoItems.setValue(!(hasItems != null ? hasItems : Boolean.FALSE));
        onResult.invoke(success);
        return Unit.INSTANCE;
    }

}
//endregion
