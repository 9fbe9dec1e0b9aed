/*
 * Dismiss callback for ConfirmDialog's failure button, wired through DialogClickListener with a
 * nonzero kind: after the fade-out, it reports false to resultCallback.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FailureDialogDismissAction extends Lambda implements Function0 {
    public final ConfirmDialog dialog;

    public FailureDialogDismissAction(ConfirmDialog confirmDialog) {
        super(0);
        this.dialog = confirmDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.resultCallback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
