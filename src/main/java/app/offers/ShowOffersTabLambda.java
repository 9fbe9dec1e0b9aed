/*
 * Success button of the offer "not available in market" dialog from OfferDataCallback. It builds a
 * Bundle whose target_tab depends on the view model and sends the fragment to the offers
 * destination. Unlike NavigateToOffersLambda, it always navigates: it neither checks
 * openFromOutside nor clears the home target id.
 */
package app.offers;

import android.os.Bundle;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import extensions.FragmentExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Success-button action: opens the offers screen on the matching tab.
 */
public final class ShowOffersTabLambda extends Lambda implements Function0 {
    public final OfferDetailsFragment fragment;
    public ShowOffersTabLambda(OfferDetailsFragment frag) {
        super(0);
        this.fragment = frag;
    }
    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        OfferDetailsViewModel viewModel = this.fragment.viewModel;
        // Throws if the view model was never assigned, before anything is navigated.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // target_tab is 2 when hasNoCampaign() is true and 1 otherwise.
        bundle.putInt("target_tab", (viewModel.hasNoCampaign()) ? 2 : 1);
        Unit unit = Unit.INSTANCE;
        FragmentExtensions.navigate$default(this.fragment, R.id.offersFragment, bundle, null, 4);
        return Unit.INSTANCE;
    }
}
