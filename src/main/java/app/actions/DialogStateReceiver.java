/*
 * Passes the "dialog_state" string extra of each received broadcast on to the ViewStateHandler
 * given at construction.
 */
package app.actions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.home3.ViewStateHandler;

public final class DialogStateReceiver extends BroadcastReceiver {
    public final me.l_2<String, ae.m_2> onDialogState;

    public DialogStateReceiver(ViewStateHandler handler) {
        this.onDialogState = handler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String stringExtra = intent.getStringExtra("dialog_state");
            // A missing extra becomes an empty string, so the handler never gets null. A null
            // intent is ignored.
            if (stringExtra == null) {
                stringExtra = "";
            }
            this.onDialogState.l(stringExtra);
        }
    }
}
