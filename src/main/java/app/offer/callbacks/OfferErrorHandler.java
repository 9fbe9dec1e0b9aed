/*
 * Handles a failed offer request by hiding loading and showing the error text in an alert. Closing
 * the alert runs a RefreshOfferAction. Only the first callback argument is used.
 */
package app.offer.callbacks;

import android.content.Context;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import app.ui.widgets.CustomAlertDialog;

/**
 * Shows the API error in a dialog whose callback finishes the offer.
 */
public final class OfferErrorHandler extends Lambda implements Function4 {
    public final AvailOfferFragment fragment;

    public OfferErrorHandler(AvailOfferFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object error, Object ignoredMessage, Object ignoredFlag, Object ignoredBody) {
        String str = (String) error;
        AvailOfferFragment availOfferFragment = this.fragment;
        Context context = availOfferFragment.getContext();
        // Skipped when the fragment has no context or its binding is gone, so no dialog is shown
        // on a detached screen.
        if (context != null && availOfferFragment._binding != null) {
            availOfferFragment.hideLoading();
            Context requireContext = availOfferFragment.requireContext();

            CustomAlertDialog.CustomAlertFactory.show(requireContext, str, null, null, new RefreshOfferAction(availOfferFragment)::invoke, 12);
        }
        return Unit.INSTANCE;
    }
}
