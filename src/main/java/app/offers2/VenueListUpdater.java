/*
 * Merges one page of Offer results into venueItems, dropping any whose id is already there, and
 * advances promoPageIndex. A refresh restarts that counter and clears isLastPage, and a page
 * shorter than pageLimit marks the last page. A null list is a failed call that only clears the
 * loading and refresh flags. It must run on the main thread because it calls setValue on
 * hasOfferItems.
 */
package app.offers2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import offers.Offer;

//region Venue Offer API Data Handler
public final class VenueListUpdater extends Lambda<Unit> implements Function1<List<Offer>, Unit> {

    public final PromoViewModel viewModel;
    public final Function1<Boolean, Unit> onResult;

    public VenueListUpdater(PromoViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        onResult = success -> Unit.INSTANCE;
    }

    @Override
    public final Unit invoke(List<Offer> data) {
        boolean success;
        if (data != null) {
            //Case When API HIT : Clear Existing Entries
            if (viewModel.isRefreshing) {
                viewModel.promoPageIndex = 0;
                viewModel.isLastPage = false;
            }

            ArrayList<Offer> venueItems = viewModel.venueItems;
            // promoPageIndex 0 means first load or refresh, so the old venue offers are cleared first.
            if (viewModel.promoPageIndex == 0) {
                venueItems.clear();
            }

            //Filtered New Items
            newItems:
            for (Offer item : data) {
                // The inner loop checks the list as it grows, so repeats within one page are
                // dropped too; the labelled continue moves on to the next new item.
                for (Offer existing : venueItems) {
                    if (Objects.equals(existing.id, item.id)) {
                        continue newItems;
                    }
                }
                venueItems.add(item);
            }

            if (data.size() < viewModel.pageLimit) {
                viewModel.isLastPage = true;
            }
            viewModel.promoPageIndex++;
            success = true;
        } else {
            //API Error : Nothing to add in list
            success = false;
        }
        viewModel.isRefreshing = false;
        viewModel.isLoading.postValue(Boolean.FALSE);
        Boolean hasItems = viewModel.hasOfferItems.getValue();
        // Flips hasOfferItems on every response, with a missing value counting as false.
        viewModel.hasOfferItems.setValue(!(hasItems != null ? hasItems : Boolean.FALSE));
        onResult.invoke(success);
        return Unit.INSTANCE;
    }

}
//endregion
