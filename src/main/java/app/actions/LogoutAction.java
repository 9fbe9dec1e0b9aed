/*
 * Logout action. When an analytics tracker with a Mixpanel client exists, it tracks a
 * "user_logout" event stamped with the current time and flushes it. It then clears the session and
 * runs the optional onLogout callback. Any Throwable, including the checked JSONException from
 * put, is rethrown unchanged through a generic helper, so invoke needs no throws clause.
 */
package app.actions;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;

import app.mixpanel.MixpanelApi;
import app.session.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class LogoutAction extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final Function0<Unit> onLogout;

    public LogoutAction(BaseActivity baseActivity, com.pelridor.morecravings.ui.home.fragments.profile.NavigateToWelcome navigateToWelcome) {
        super(0);
        this.activity = baseActivity;
        this.onLogout = navigateToWelcome;
    }

    @Override
    public final Object invoke() {
        try {
            AnalyticsTracker eventLogger = AnalyticsTracker.instance;
            BaseActivity activity = this.activity;
            // This check runs only when a tracker exists and throws if the activity is null.
            if (eventLogger != null) {
                Intrinsics.checkNotNullParameter("context", activity);
            }
            AnalyticsTracker eventLogger2 = AnalyticsTracker.instance;
            if (eventLogger2 != null && eventLogger2.mixpanel != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("date_in_utc",
                        AnalyticsTracker.currentTimestamp());
                Unit unit = Unit.INSTANCE;
                MixpanelApi mixpanel = eventLogger2.mixpanel;
                mixpanel.track("user_logout", jSONObject);
                // flush pushes queued events right away instead of waiting for the library's own
                // send schedule.
                mixpanel.flush();
            }
            // The session is cleared even when no tracker exists; onLogout runs only after that
            // and may be null.
            activity.getSessionManager().clear();
            Function0<Unit> onLogout = this.onLogout;
            if (onLogout != null) {
                onLogout.invoke();
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased at runtime, so th is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) th;
    }
}
