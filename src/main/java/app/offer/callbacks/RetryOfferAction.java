/*
 * Callback of the partial-claim dialog; ClaimResponseHandler passes the redeemed voucher count in
 * as index.
 */
package app.offer.callbacks;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog callback that finishes the offer only when no vouchers were redeemed.
 */
public final class RetryOfferAction extends Lambda implements Function0 {
    public final int index;
    public final AvailOfferFragment fragment;

    public RetryOfferAction(int index, AvailOfferFragment fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        // Example: index 0 finishes the offer; index 2 leaves the success UI that
        // ClaimResponseHandler already showed.
        if (i <= 0) {
            int defaultValue = AvailOfferFragment.DEFAULT_VALUE;
            this.fragment.finishIfNotSignedIn();
        }
        return Unit.INSTANCE;
    }
}
