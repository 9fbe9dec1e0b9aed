/*
 * Success callback for saving the cuisine selection; the JSON response is not read. It logs an
 * analytics event with the adapter's selection summary and resets the action button and touch
 * blocking. It then stores savedCuisines as a JSON string in IntentPreferences and shows a
 * confirmation alert whose dismissal closes the dialog through DismissSuccessDialogAction.
 */
package dranolix.callbacks;

import kotlin.Unit;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.cuisines.DranoLixFragment;

import app.session.AnalyticsTracker;
import app.session.IntentPreferences;
import app.taxonomy.TaxonomyAdapter;
import app.ui.widgets.CustomAlertDialog;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SaveCuisinesCallback extends Lambda implements Function1 {
    public final DranoLixFragment fragment;
    /**
     * Selection captured when the callback is created; it is written to preferences only when this
     * callback runs.
     */
    public final JSONArray savedCuisines;

    public SaveCuisinesCallback(DranoLixFragment fragment, JSONArray jsonArray) {
        super(1);
        this.fragment = fragment;
        this.savedCuisines = jsonArray;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.f("it", (JSONObject) obj);
        if (this.fragment.getContext() != null && this.fragment.binding != null) {
            AnalyticsTracker companion = AnalyticsTracker.instance;
            // Analytics is skipped entirely when no tracker instance exists. When one does,
            // rvAdapter must already be set, or an exception is thrown before the button is reset.
            if (companion != null) {
                TaxonomyAdapter adapter = this.fragment.rvAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
                    throw null;
                }
                companion.track("My_Cuisines_save", adapter.buildSelectionSummary(true));
            }
            this.fragment.binding.actionButton.stopLoading();
            this.fragment.unblockTouches();
            IntentPreferences intentPreferences = this.fragment.intentDataHolder;
            // intentDataHolder must be set by now; a null value throws after the button and
            // touches have already been reset.
            if (intentPreferences != null) {
                // Persist the saved selection for later screens
                String jsonArray = this.savedCuisines.toString();
                Intrinsics.e("toString(...)", jsonArray);
                intentPreferences.putString(intentPreferences.cuisinesKey, jsonArray);
                CustomAlertDialog.CustomAlertFactory.show(this.fragment.requireContext(), this.fragment.getString(R.string.cuisines_options_saved), null, null, new DismissSuccessDialogAction(this.fragment)::invoke, 12);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("intentDataHolder");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
