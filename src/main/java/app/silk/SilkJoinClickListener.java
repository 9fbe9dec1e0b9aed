/*
 * Click listener shared by two buttons of an AlertDialogView, switched by an action code. Code 0
 * dismisses the dialog with no callback. Any other code opens sign-up for the dialog's activity
 * and logs a join event.
 */
package app.silk;

import android.view.View;

import app.session.AnalyticsTracker;
import app.session.AppUtils;

public final class SilkJoinClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialogView dialog;

    public SilkJoinClickListener(AlertDialogView dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AlertDialogView dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss(null);
                return;
            // Covers every non-zero code, not just 1.
            default:
                {
                    AppUtils.openSignUp(dialog.activity, null, true, 2);
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    // The sign-up screen opens even when no tracker instance exists; only the
                    // event is skipped.
                    if (analyticsTracker != null) {
                        AnalyticsTracker.trackEvent(analyticsTracker, "Join_for_free_silk");
                    }
                    return;
                }
        }
    }
}
