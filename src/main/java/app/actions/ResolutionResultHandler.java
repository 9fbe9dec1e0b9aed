/*
 * A listener whose d re-reads the captured result and reports to successHandler with TRUE or
 * FALSE. If result.i() throws b6.b_2 and needsResolution is set, a status code of 6 launches the
 * exception's pending intent through the activity's settingsLauncher. In that case successHandler
 * is stored in activity.booleanCallback instead of being called.
 */
package app.actions;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.pelridor.morecravings.BaseActivity;

public final class ResolutionResultHandler implements f7.d_2 {
    public final f7.i_2 result;
    public final me.l_2 successHandler;
    public final boolean needsResolution;
    public final BaseActivity activity;

    public ResolutionResultHandler(f7.y_2 result, me.l_2 successHandler, boolean needsResolution, BaseActivity activity) {
        this.result = result;
        this.successHandler = successHandler;
        this.needsResolution = needsResolution;
        this.activity = activity;
    }

    @Override
    public final void d(f7.i_2 it) {
        PendingIntent pendingIntent;
        f7.i_2 result = this.result;
        ne.k_2.f("$result", result);
        me.l_2 successHandler = this.successHandler;
        ne.k_2.f("$successHandler", successHandler);
        BaseActivity activity = this.activity;
        ne.k_2.f("this$0", activity);
        ne.k_2.f("it", it);
        try {
            // Declares the checked exception so that it can be caught below.
            if (false) {
                throw (b6.b_2) null;
            }
            // TRUE is reported only when i() returns without throwing. The result checked is the
            // captured one, not the argument it.
            result.i();
            successHandler.l(Boolean.TRUE);
        } catch (b6.b_2 exception) {
            if (this.needsResolution) {
                // With needsResolution set and a status code other than 6, successHandler gets
                // FALSE.
                // Status code 6: the failure can be resolved by the user.
                if (exception.t.u == 6) {
                    // The callback is placed on the activity before the launch is requested.
                    activity.booleanCallback = successHandler;
                    // This cast is outside the inner try, so a status-6 exception that is not a
                    // b6.g_2 propagates instead of reporting FALSE.
                    b6.g_2 resolvable = (b6.g_2) exception;
                    try {
                        pendingIntent = resolvable.t.w;
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        activity.settingsLauncher.a(
                            new androidx.activity.result.h_2(intentSender, null, 0, 0),
                            null
                        );
                    } catch (Exception e) {
                        successHandler.l(Boolean.FALSE);
                        e.printStackTrace();
                    }
                } else {
                    successHandler.l(Boolean.FALSE);
                }
            } else {
                // Without needsResolution, every b6.b_2 is reported as FALSE.
                successHandler.l(Boolean.FALSE);
            }
        }
    }
}
