package offers

import app.offers2.PromoViewModel

/**
 * Adds one page of a promo category to that promo's own items, paged by its sortIndex. A page for
 * a promo that is no longer selected is dropped.
 */
class CategoryOffersUpdater(val viewModel: PromoViewModel) : (List<*>?, String?, String) -> Unit {
    override fun invoke(data: List<*>?, error: String?, promoSlug: String) {
        if (promoSlug != viewModel.selectedPromoSlug) return
        val promo = viewModel.findPromoBySlug(promoSlug)
        if (promo != null && data != null) {
            if (viewModel.isRefreshing) {
                promo.sortIndex = 0
                viewModel.isLastPage = false
            }
            if (promo.sortIndex == 0) promo.items.clear()
            for (item in data) {
                if (item != null && !PromoViewModel.containsItem(viewModel, promo.items, item)) promo.items.add(item)
            }
            if (data.size < viewModel.pageLimit) viewModel.isLastPage = true
            promo.sortIndex++
        }
        viewModel.isRefreshing = false
        viewModel.isLoading.postValue(false)
        viewModel.hasAssociateDiscount.value = !(viewModel.hasAssociateDiscount.value ?: false)
    }
}
