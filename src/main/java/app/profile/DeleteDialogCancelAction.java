/*
 * Dismiss callback used when the ConfirmDialog overlay background is tapped: once the fade-out
 * completes, it reports false to the dialog's resultCallback.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteDialogCancelAction extends Lambda implements Function0 {
    public final ConfirmDialog dialog;

    public DeleteDialogCancelAction(ConfirmDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.resultCallback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
