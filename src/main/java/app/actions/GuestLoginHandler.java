/*
 * Success callback for a guest login. It hides the loading indicator and logs a guest-login
 * analytics event. It then stores the access token and guest id from the response's "data" object
 * in the session state, launches a session setup coroutine and clears the offer cache. onLoggedIn
 * is called last, after the token and guest id are already in the session state.
 */
package app.actions;

import android.os.Bundle;

import analytics.EventLogger;
import app.offers3.OfferCacheManager;
import app.session.GuestLoginSetup;
import app.session.SessionManager;

import com.pelridor.morecravings.BaseActivity;

import network.JsonUtils;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuestLoginHandler extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final Function0<Unit> onLoggedIn;

    public GuestLoginHandler(BaseActivity baseActivity, Function0<Unit> onLoggedIn) {
        super(1);
        this.activity = baseActivity;
        this.onLoggedIn = onLoggedIn;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject response = (JSONObject) obj;
        Intrinsics.checkNotNullParameter("response", response);
        BaseActivity baseActivity = this.activity;
        baseActivity.dismissLoading();
        // With no event logger on the activity the analytics event is skipped; the login itself
        // continues either way.
        EventLogger eventLogger = baseActivity.eventLogger;
        if (eventLogger != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "");
            bundle.putString("item_name", "guest_login");
            bundle.putString("content_type", "login");
            Unit unit = Unit.INSTANCE;
            eventLogger.firebase.logEvent(bundle, "app_guest_login");
        }
        SessionManager sessionManager = baseActivity.getSessionManager();
        JSONObject json = JsonUtils.optJSONObject("data", response);
        // Throws if optJSONObject returned null for "data", before anything is written to the
        // session; inside that object, missing keys store empty strings rather than null.
        Intrinsics.checkNotNullParameter("json", json);
        sessionManager.state.accessToken = JsonUtils.optString("accessToken", "", json);
        sessionManager.state.guestId = JsonUtils.optString("guestID", "", json);
        GuestLoginSetup setup = new GuestLoginSetup(sessionManager, null);
        JsonUtils.launch(sessionManager.scope, null, setup, 3);
        // The shared offer cache is cleared only when its singleton exists; otherwise this step is
        // skipped.
        OfferCacheManager instance = OfferCacheManager.instance;
        if (instance != null) {
            instance.clear(null);
        }
        this.onLoggedIn.invoke();
        return Unit.INSTANCE;
    }
}
