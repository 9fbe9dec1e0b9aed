/*
 * Holds the redemptions list and the paging state that RedemptionPageCallback updates after each
 * page, with a fixed page size of 20 that is also passed to the repository.
 */
package app.voucher;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class RedemptionsViewModel extends ViewModel {
    public final ArrayList<RedemptionVoucher> redemptions = new ArrayList<>();
    public final int pageSize = 20;
    public final RedemptionsRepository repository = new RedemptionsRepository(pageSize);
    public int pageNumber;
    public boolean isLoading;
    public boolean endReached;
}
