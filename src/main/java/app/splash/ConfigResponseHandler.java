/*
 * Turns a configuration response into session state and reports the outcome as a Boolean. A
 * non-null error string reports FALSE without reading the response. Otherwise the data object
 * supplies a force-update block under configuration.android, a market entry and a country code;
 * each is written to SessionManager.instance when that field is set, and then TRUE is reported.
 * ConfigSuccessCallback and ConfigErrorCallback both feed this handler, passing null for whichever
 * argument does not apply.
 */
package app.splash;

import app.session.SessionManager;
import app.session.SetUserAutoDetectedCountryJob;

import com.pelridor.morecravings.ui.splash.SessionResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import network.JsonUtils;

import org.json.JSONObject;

public final class ConfigResponseHandler extends Lambda implements Function2 {
    public final Function1<Boolean, Unit> onResult;

    public ConfigResponseHandler(SessionResultHandler sessionResultHandler) {
        super(2);
        this.onResult = sessionResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            String str = (String) obj2;
            if (str != null) {
                this.onResult.invoke(Boolean.FALSE);
            } else if (jSONObject != null) {
                JSONObject jSONObject2 = JsonUtils.getJsonObject("data", jSONObject);
                JSONObject jSONObject3 = JsonUtils.getJsonObject("android", JsonUtils.getJsonObject("configuration", jSONObject2));
                if (jSONObject3.length() > 0) {
                    SessionManager sessionManager = SessionManager.instance;
                    if (sessionManager != null) {
                        sessionManager.setForceUpdate(jSONObject3);
                    }
                }
                JSONObject jSONObject4 = JsonUtils.getJsonObject("market", jSONObject2);
                // A market is stored unless appstatus equals N, ignoring case. A missing appstatus
                // defaults to the empty string, so a market with only id and title is still
                // stored, with an empty slug.
                if (jSONObject4.length() > 0 && !StringsKt.equals(JsonUtils.getString("appstatus", "", jSONObject4), "N", true)) {
                    JSONObject jSONObject5 = new JSONObject();
                    jSONObject5.put("marketID", JsonUtils.getString("id", "", jSONObject4));
                    jSONObject5.put("marketName", JsonUtils.getString("title", "", jSONObject4));
                    jSONObject5.put("marketSlug", JsonUtils.getString("slug", "", jSONObject4));
                    // The country code is read from the data object, not from the market object.
                    jSONObject5.put("countryCode", JsonUtils.getString("countryCode", "", jSONObject2));
                    SessionManager sessionManager2 = SessionManager.instance;
                    if (sessionManager2 != null) {
                        sessionManager2.setMarket(jSONObject5, true);
                    }
                }
                SessionManager sessionManager3 = SessionManager.instance;
                if (sessionManager3 != null) {
                    // Remember the detected country and store it in the background
                    String countryCode = JsonUtils.getString("countryCode", "", jSONObject2);
                    // The code is set on the session state before the job is created, and an
                    // absent code is stored as the empty string.
                    sessionManager3.state.autoDetectedCountryCode = countryCode;
                    SetUserAutoDetectedCountryJob job = new SetUserAutoDetectedCountryJob(sessionManager3, countryCode, null);
                    JsonUtils.launch(sessionManager3.scope, null, job, 3);
                }
                this.onResult.invoke(Boolean.TRUE);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any failure, such as the checked JSONException that put may throw, reaches the
            // caller unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
