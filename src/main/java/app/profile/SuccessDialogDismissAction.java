/*
 * Dismiss callback that reports false to ConfirmDialog's resultCallback, the same result as the
 * cancel and failure actions.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuccessDialogDismissAction extends Lambda implements Function0 {
    public final ConfirmDialog dialog;

    public SuccessDialogDismissAction(ConfirmDialog confirmDialog) {
        super(0);
        this.dialog = confirmDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.resultCallback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
