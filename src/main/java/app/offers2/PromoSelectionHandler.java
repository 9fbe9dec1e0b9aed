/*
 * Applies a page of items for one promo category to that category's own items list, using its
 * sortIndex as the page counter. Results are matched to the category by slug. They are dropped
 * with no state change when that slug is no longer selectedPromoSlug, which keeps a late response
 * out of the wrong category. Otherwise the handler updates isLastPage, isRefreshing, isLoading and
 * hasAssociateDiscount on the shared view model, then reports through onResult.
 */
package app.offers2;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

//region Select Promo & Fetch API Data Handler
public final class PromoSelectionHandler extends Lambda<Unit>
        implements Function3<List<?>, String, String, Unit> {

    public final PromoViewModel viewModel;
    public final Function2<Boolean, String, Unit> onResult;

    public PromoSelectionHandler(PromoViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
        onResult = (success, error) -> Unit.INSTANCE;
    }

    @Override
    public final Unit invoke(List<?> data, String error, String promoSlug) {

        //Ignore results of a promo that is no longer selected
        if (Objects.equals(promoSlug, viewModel.selectedPromoSlug)) {
            OfferCategory promo = viewModel.findPromoBySlug(promoSlug);
            MutableLiveData<Boolean> hasAssociateDiscount = viewModel.hasAssociateDiscount;
            MutableLiveData<Boolean> isLoading = viewModel.isLoading;
            // The selected slug no longer names a category in promos, for example after
            // PromoPageParser rebuilt the list without it. The flags are still reset, but onResult
            // is not called.
            if (promo == null) {
                viewModel.isRefreshing = false;
                isLoading.postValue(Boolean.FALSE);
                Boolean hasDiscount = hasAssociateDiscount.getValue();
                hasAssociateDiscount.setValue(!(hasDiscount != null ? hasDiscount : Boolean.FALSE));
            } else {
                boolean success;
                if (data != null) {
                    //Case When API HIT : Clear Existing Entries
                    if (viewModel.isRefreshing) {
                        // A refresh restarts only this category's counter; other categories keep
                        // their page position.
                        promo.sortIndex = 0;
                        viewModel.isLastPage = false;
                    }

                    ArrayList<Object> promoItems = promo.items;
                    if (promo.sortIndex == 0) {
                        promoItems.clear();
                    }
                    //Filtered New Items
                    for (Object item : data) {
                        if (!PromoViewModel.containsItem(viewModel, promoItems, item)) {
                            promoItems.add(item);
                        }
                    }

                    // isLastPage is shared by all lists, so a short page here marks whichever list
                    // is being paged as finished.
                    if (data.size() < viewModel.pageLimit) {
                        viewModel.isLastPage = true;
                    }
                    promo.sortIndex++;
                    success = true;
                } else {
                    //API Error : Nothing to add in list
                    success = false;
                }

                viewModel.isRefreshing = false;
                isLoading.postValue(Boolean.FALSE);
                Boolean hasDiscount = hasAssociateDiscount.getValue();
                // Flips hasAssociateDiscount on each applied response, with a missing value
                // counting as false. This needs the main thread.
                hasAssociateDiscount.setValue(!(hasDiscount != null ? hasDiscount : Boolean.FALSE));
                onResult.invoke(success, error);
            }
        }
        return Unit.INSTANCE;
    }
}
//endregion
