package offers

import app.offers2.PromoViewModel
import app.offers2.Voucher

/**
 * Applies one page of managed vouchers (the Voucher tab, page 2) to venueOffers, paged by
 * voucherPageIndex. Null data marks a failed request: then only the flags change.
 */
class VoucherListUpdater(val viewModel: PromoViewModel) : (List<Voucher>?) -> Unit {
    override fun invoke(data: List<Voucher>?) {
        if (data != null) {
            if (viewModel.isRefreshing) {
                viewModel.voucherPageIndex = 0
                viewModel.isLastPage = false
            }
            val vouchers = viewModel.venueOffers
            if (viewModel.voucherPageIndex == 0) vouchers.clear()
            for (item in data) {
                if (vouchers.none { it.voucherId == item.voucherId }) vouchers.add(item)
            }
            if (data.size < viewModel.pageLimit) viewModel.isLastPage = true
            viewModel.voucherPageIndex++
        }
        viewModel.isRefreshing = false
        viewModel.isLoading.postValue(false)
        // Flipped on every response so the observer always sees a change.
        viewModel.hasPromoItems.value = !(viewModel.hasPromoItems.value ?: false)
    }
}
