/*
 * Reads an optional force-update block from a configuration response, then signals completion.
 * invoke takes a JSON response or null. When the response holds a non-empty data.android object,
 * that object goes to SessionManager.instance. The stored completion callback runs afterwards
 * whether or not the response was usable.
 */
package app.splash;

import app.session.SessionManager;

import com.pelridor.morecravings.ui.splash.SessionRefreshAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONObject;

public final class ConfigFetchHandler extends Lambda implements Function1 {
    public final Function0<Unit> onDone;

    public ConfigFetchHandler(SessionRefreshAction sessionRefreshAction) {
        super(1);
        this.onDone = sessionRefreshAction;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jsonObject;
        JSONObject jSONObject = (JSONObject) obj;
        Function0<Unit> function0 = this.onDone;
        // A null response or a missing data object skips parsing entirely; FetchErrorCallback
        // passes null here, so errors still reach the completion call.
        if (jSONObject != null && (jsonObject = JsonUtils.getJsonObject("data", jSONObject)) != null) {
            JSONObject jsonObject2 = JsonUtils.getJsonObject("android", jsonObject);
            if (jsonObject2 != null && jsonObject2.length() > 0) {
                SessionManager sessionManager = SessionManager.instance;
                if (sessionManager != null) {
                    sessionManager.setForceUpdate(jsonObject2);
                }
            }
        }
        function0.invoke();
        return Unit.INSTANCE;
    }
}
