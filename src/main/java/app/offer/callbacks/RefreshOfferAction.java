/*
 * Runs the fragment's finishIfNotSignedIn step when invoked; OfferErrorHandler uses it as the
 * callback of its error dialog.
 */
package app.offer.callbacks;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls [AvailOfferFragment.finishOffer] when invoked.
 */
public final class RefreshOfferAction extends Lambda implements Function0 {
    public final AvailOfferFragment fragment;

    public RefreshOfferAction(AvailOfferFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int defaultValue = AvailOfferFragment.DEFAULT_VALUE;
        this.fragment.finishIfNotSignedIn();
        return Unit.INSTANCE;
    }
}
