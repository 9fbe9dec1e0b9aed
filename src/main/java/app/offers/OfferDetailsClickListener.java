/*
 * One View.OnClickListener class serves two controls of the offer details screen, chosen by the
 * actionId given at construction. Action 0 clears the chosen location and reruns the search, and
 * any other value opens a LocationPicker. Both handlers are static and change state only through
 * the fragment and its view model.
 */
package app.offers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.location.LocationPicker;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import ne.Intrinsics;
import network.JsonUtils;

/**
 * Click listener for the offer details screen; the action id picks the handler.
 */
public final class OfferDetailsClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value goes to the location picker.
     */
    public final int actionId;
    public final OfferDetailsFragment fragment;
    public OfferDetailsClickListener(OfferDetailsFragment frag, int i) {
        this.actionId = i ;
        this.fragment = frag;
    }
    @Override
    public final void onClick(View view) { switch (this.actionId) {
        case 0:
            clearLocation(this.fragment);
            break;
        default:
            openLocationPicker(this.fragment);
            break;
    } }

    /**
     * Clears the selected location and re-applies the search keyword.
     */
    private static void clearLocation(OfferDetailsFragment frag) {
        Intrinsics.f("this$0", frag);
        OfferDetailsViewModel currentModel = frag.viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // If the location is already empty, nothing happens and no search is rerun.
        if (!JsonUtils.isEmpty(currentModel.location)) {
            OfferDetailsViewModel model = frag.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The location is reset to an empty string, which the isEmpty check above treats as
            // unset.
            model.location = "";
            // Chip selection is refreshed first, and then the current search query is applied
            // again with the location cleared.
            frag.updateCampaignChipSelection();
            OfferDetailsViewModel viewModel = frag.viewModel;
            if (viewModel != null) {
                frag.applySearchKeyword(viewModel.searchQuery);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Opens the location picker on the hosting activity.
     */
    private static void openLocationPicker(OfferDetailsFragment frag) {
        Intrinsics.f("this$0", frag);
        FragmentActivity activity = frag.getActivity();
        // If there is no host, or the host is not a BaseActivity, no picker is shown.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            LocationPicker locationPickerSheet = new LocationPicker(baseActivity);
            // The chosen-location handler is set before show(), so it is in place when the sheet
            // appears.
            locationPickerSheet.onLocationChosen = new MarketChangeHandler(frag);
            locationPickerSheet.show(true, new MarketSelectionHandler(frag));
        }
    }

}
