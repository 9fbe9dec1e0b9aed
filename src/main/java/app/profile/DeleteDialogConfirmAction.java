/*
 * Reports true to ConfirmDialog's resultCallback. Among the dialog actions shown, it is the only
 * one that passes true.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteDialogConfirmAction extends Lambda implements Function0 {
    public final ConfirmDialog dialog;

    public DeleteDialogConfirmAction(ConfirmDialog confirmDialog) {
        super(0);
        this.dialog = confirmDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.resultCallback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
