/*
 * Merges one page of mixed offer items into offerItems and advances offerPageIndex, with the same
 * refresh, last-page and loading handling as the voucher updater. PromoViewModel.containsItem
 * judges duplicates, so matching depends on each item's class. A null list only clears the loading
 * and refresh flags and reports failure.
 */
package app.offers2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

//region Promo List API Data Handler
public final class PromoListUpdater extends Lambda<Unit> implements Function1<List<?>, Unit> {

    public final PromoViewModel viewModel;
    public final Function1<Boolean, Unit> onResult;

    public PromoListUpdater(PromoViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        onResult = success -> Unit.INSTANCE;
    }

    /**
     * Takes a caller's callback, which receives true when a page was merged and false on a null
     * list.
     */
    public PromoListUpdater(PromoViewModel viewModel, Function1<Boolean, Unit> onResult) {
        super(1);
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    @Override
    public final Unit invoke(List<?> data) {
        boolean success;
        if (data != null) {
            //Case When API HIT : Clear Existing Entries
            if (viewModel.isRefreshing) {
                viewModel.offerPageIndex = 0;
                viewModel.isLastPage = false;
            }

            ArrayList<Object> offerItems = viewModel.offerItems;
            if (viewModel.offerPageIndex == 0) {
                offerItems.clear();
            }

            //Filtered New Items
            for (Object item : data) {
                // Each new item is checked against the growing list, so duplicates within one page
                // are skipped as well.
                if (!PromoViewModel.containsItem(viewModel, offerItems, item)) {
                    offerItems.add(item);
                }
            }

            if (data.size() < viewModel.pageLimit) {
                viewModel.isLastPage = true;
            }
            viewModel.offerPageIndex++;
            success = true;
        } else {
            //API Error : Nothing to add in list
            success = false;
        }
        viewModel.isRefreshing = false;
        viewModel.isLoading.postValue(Boolean.FALSE);
        Boolean hasItems = viewModel.hasVenueItems.getValue();
        // Flips hasVenueItems on every response, with a missing value counting as false. setValue
        // requires the main thread.
        viewModel.hasVenueItems.setValue(!(hasItems != null ? hasItems : Boolean.FALSE));
        onResult.invoke(success);
        return Unit.INSTANCE;
    }

}
//endregion
