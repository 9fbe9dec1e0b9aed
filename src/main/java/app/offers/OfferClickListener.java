/*
 * Handles three clicks on the offer details screen, chosen by the id given at construction. Id 0
 * shares the offer and id 1 opens the terms. Any other id navigates to the offers screen with a
 * "target_tab" argument chosen from the view model.
 */
package app.offers;

import android.os.Bundle;
import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import app.actions.MarketBaseFragment;
import ne.Intrinsics;

public final class OfferClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; 0 selects share, 1 selects terms, and any other value selects
     * navigation.
     */
    public final int $r8$classId;
    public final OfferDetailsFragment fragment;

    public /* synthetic */ OfferClickListener(OfferDetailsFragment offerDetailsFragment, int i) {
        this.$r8$classId = i;
        this.fragment = offerDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        OfferDetailsFragment offerDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = OfferDetailsFragment.DEFAULT_FLAGS2;
                Intrinsics.f("this$0", offerDetailsFragment);
                offerDetailsFragment.shareOffer();
                return;
            case 1:
                int i3 = OfferDetailsFragment.DEFAULT_FLAGS2;
                Intrinsics.f("this$0", offerDetailsFragment);
                offerDetailsFragment.openTerms();
                return;
            default:
                int i4 = OfferDetailsFragment.DEFAULT_FLAGS2;
                Intrinsics.f("this$0", offerDetailsFragment);
                Bundle bundle = new Bundle();
                OfferDetailsViewModel offerDetailsViewModel = offerDetailsFragment.viewModel;
                if (offerDetailsViewModel == null) {
                    Intrinsics.l("viewModel");
                    throw null;
                }
                // hasNoCampaign() true gives tab 2 and false gives tab 1. The viewModel must be
                // set, because the null branch above always throws.
                bundle.putInt("target_tab", offerDetailsViewModel.hasNoCampaign() ? 2 : 1);
                MarketBaseFragment.navigateAnimatedDefaults(offerDetailsFragment, R.id.offersFragment, bundle, null, 4);
                return;
        }
    }
}
