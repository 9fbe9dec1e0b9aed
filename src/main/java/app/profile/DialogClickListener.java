/*
 * Click listener for two ConfirmDialog views, chosen by kind. Kind 0, the overlay background,
 * dismisses with DeleteDialogCancelAction. Any other kind, the failure button, dismisses with
 * FailureDialogDismissAction. Both report false once the fade-out has finished.
 */
package app.profile;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialog dialog;

    public DialogClickListener(ConfirmDialog confirmDialog, int kind) {
        this.kind = kind;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ConfirmDialog confirmDialog = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.dismiss(new DeleteDialogCancelAction(confirmDialog));
                return;
            default:
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.dismiss(new FailureDialogDismissAction(confirmDialog));
                return;
        }
    }
}
