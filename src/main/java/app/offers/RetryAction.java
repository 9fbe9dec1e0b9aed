/*
 * Retry callback that asks the fragment to load offers again through loadOffers, without resetting
 * any state first.
 */
package app.offers;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda implements Function0 {
    
    public RetryAction(OfferDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        fragment.loadOffers();
        return Unit.INSTANCE;
    }
    
    public final OfferDetailsFragment fragment;
}
