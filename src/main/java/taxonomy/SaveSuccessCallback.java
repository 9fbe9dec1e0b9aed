package taxonomy;

import com.pelridor.morecravings.ui.home.fragments.profile.dietoryOptions.DietaryFragment;

import app.ui.binding.ProductListBinding;
import app.ui.widgets.CustomAlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Error path of the dietary-options save: stops the button spinner, unblocks touches and shows the
 * error message. Does nothing once the fragment has lost its context or binding.
 */
public final class SaveSuccessCallback extends Lambda implements Function4 {
    public final DietaryFragment fragment;

    public SaveSuccessCallback(DietaryFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object error, Object code, Object flag, Object json) {
        ProductListBinding binding = this.fragment.binding;
        if (this.fragment.getContext() != null && binding != null) {
            binding.actionButton.stopLoading();
            this.fragment.unblockTouches();
            CustomAlertDialog.CustomAlertFactory.show(this.fragment.requireContext(), (String) error, null, null, null, 28);
        }
        return Unit.INSTANCE;
    }
}
