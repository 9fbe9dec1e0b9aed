package taxonomy;

import com.pelridor.morecravings.ui.home.fragments.profile.dietoryOptions.DietaryFragment;

import app.session.IntentPreferences;
import app.ui.binding.ProductListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;

/**
 * Response path of the dietary-options save: stops the button spinner, unblocks touches, stores
 * the ids that were sent under the dietary key and goes back. Does nothing once the fragment has
 * lost its context or binding.
 */
public final class SaveFailureCallback extends Lambda implements Function1 {
    public final DietaryFragment fragment;
    public final JSONArray savedIds;

    public SaveFailureCallback(DietaryFragment fragment, JSONArray savedIds) {
        super(1);
        this.fragment = fragment;
        this.savedIds = savedIds;
    }

    @Override
    public final Object invoke(Object response) {
        ProductListBinding binding = this.fragment.binding;
        if (this.fragment.getContext() != null && binding != null) {
            binding.actionButton.stopLoading();
            this.fragment.unblockTouches();
            IntentPreferences prefs = new IntentPreferences(this.fragment.requireContext());
            prefs.putString(prefs.dietaryKey, this.savedIds.toString());
            this.fragment.navigateBack();
        }
        return Unit.INSTANCE;
    }
}
