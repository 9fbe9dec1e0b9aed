/*
 * Serves two click actions on the offer details screen, chosen by the id given at construction. Id
 * 0 opens the voucher terms. Any other id toggles a location chip: the chip's String tag becomes
 * the view model's location, and clicking a selected chip clears the location to an empty string.
 * The chip selection is then redrawn and the current search query applied again.
 */
package app.offers;

import android.view.View;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import ne.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; 0 selects the voucher-terms action, and every other value selects the
     * chip toggle.
     */
    public final int $r8$classId;
    public final OfferDetailsFragment fragment;

    public /* synthetic */ FilterClickListener(OfferDetailsFragment offerDetailsFragment, int i) {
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
                offerDetailsFragment.openVoucherTerms();
                return;
            default:
                int i3 = OfferDetailsFragment.DEFAULT_FLAGS2;
                Intrinsics.f("this$0", offerDetailsFragment);
                Object tag = view.getTag();
                // A missing or non-String tag becomes an empty string, so selecting such a chip
                // sets the same location as clearing one.
                String str = tag instanceof String ? (String) tag : null;
                if (str == null) {
                    str = "";
                }
                // The selected state is read before updateCampaignChipSelection runs, so it
                // reflects the chip as it was when clicked.
                if (view.isSelected()) {
                    OfferDetailsViewModel offerDetailsViewModel = offerDetailsFragment.viewModel;
                    if (offerDetailsViewModel != null) {
                        offerDetailsViewModel.location = "";
                    } else {
                        // A null viewModel never falls through; the branch ends in a throw.
                        Intrinsics.l("viewModel");
                        throw null;
                    }
                } else {
                    OfferDetailsViewModel offerDetailsViewModel2 = offerDetailsFragment.viewModel;
                    if (offerDetailsViewModel2 != null) {
                        offerDetailsViewModel2.location = str;
                    } else {
                        Intrinsics.l("viewModel");
                        throw null;
                    }
                }
                offerDetailsFragment.updateCampaignChipSelection();
                OfferDetailsViewModel offerDetailsViewModel3 = offerDetailsFragment.viewModel;
                if (offerDetailsViewModel3 != null) {
                    // The stored query is reused unchanged, so only the location filter differs
                    // from the previous search.
                    offerDetailsFragment.applySearchKeyword(offerDetailsViewModel3.searchQuery);
                    return;
                } else {
                    Intrinsics.l("viewModel");
                    throw null;
                }
        }
    }
}
