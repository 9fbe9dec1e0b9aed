/*
 * Zero-argument callback that closes the fragment's current dialog; SaveCuisinesCallback attaches
 * it to the alert confirming that the cuisines were saved.
 */
package dranolix.callbacks;

import com.pelridor.morecravings.ui.home.fragments.profile.cuisines.DranoLixFragment;

import kotlin.Unit;
import navigation.NavigationHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dialog.DialogController;

public final class DismissSuccessDialogAction extends Lambda implements Function0 {
    public final DranoLixFragment fragment;

    public DismissSuccessDialogAction(DranoLixFragment fragment){
        super(0);

        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DialogController dialogController = NavigationHelper.getDialogController(this.fragment);
        // A null controller is skipped, so invoking this with no open dialog has no effect.
        if (dialogController != null) {
            dialogController.dismiss();
        }
        return Unit.INSTANCE;
    }
}
