/*
 * Routes a nullable message. A non-null string is shown in an alert whose dismissal closes the
 * dialog, while null runs the onDismiss action given at construction.
 */
package dranolix.callbacks;

import com.pelridor.morecravings.ui.home.fragments.profile.cuisines.DranoLixFragment;

import kotlin.Unit;
import app.ui.widgets.CustomAlertDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveErrorHandler extends Lambda implements Function1 {
    public final DranoLixFragment fragment;
    /**
     * Run only when invoke receives a null message.
     */
    public final Function0<Unit> onDismiss;

    public SaveErrorHandler(DranoLixFragment fragment2, Function0<Unit> function0) {
        super(1);
        this.fragment = fragment2;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        if (str != null) {
            // requireContext needs the fragment to be attached when a message arrives.
            CustomAlertDialog.CustomAlertFactory.show(this.fragment.requireContext(), str, null, null, new DismissErrorDialogAction(this.fragment)::invoke, 12);
        } else {
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
