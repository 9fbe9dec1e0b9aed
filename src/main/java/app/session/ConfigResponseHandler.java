/*
 * Handles a configuration response. It applies data.configuration.android to the session's
 * force-update setting and builds a small market descriptor when the market qualifies. It records
 * the auto-detected country code and finally hands the descriptor, or null, to the
 * ServiceabilityHandler.
 */
package app.session;

import network.JsonUtils;
import org.json.JSONObject;

public final class ConfigResponseHandler extends ne.l_2 implements me.l_2 {
    public final me.l_2<JSONObject, ae.m_2> callback;
    public final LocationDetector locationDetector;

    public ConfigResponseHandler(LocationDetector locationDetector, ServiceabilityHandler handler) {
        super(1);
        this.locationDetector = locationDetector;
        this.callback = handler::invoke;
    }

    @Override
    public final Object l(Object responseArg) {
        try {
            JSONObject response = (JSONObject) responseArg;
            ne.k_2.f("response", response);
            JSONObject data = JsonUtils.optJsonObject("data", response);
            JSONObject configuration = JsonUtils.optJsonObject("configuration", data);
            JSONObject androidConfig = JsonUtils.optJsonObject("android", configuration);
            // An empty android object leaves the current force-update setting untouched.
            if (androidConfig.length() > 0) {
                this.locationDetector.activity.getSessionManager().setForceUpdate(androidConfig);
            }
            JSONObject market = JsonUtils.optJsonObject("market", data);
            JSONObject marketInfo = null;
            if (market.length() > 0) {
                String appStatus = JsonUtils.optString("appstatus", "", market);
                // Market info is built only when ue.i_2.S0(appStatus, "N", true) is false;
                // otherwise marketInfo stays null, as it does for an empty market object.
                if ((ue.i_2.S0(appStatus, "N", true) ^ true ? market : null) != null) {
                    String id = JsonUtils.optString("id", "", market);
                    String title = JsonUtils.optString("title", "", market);
                    String slug = JsonUtils.optString("slug", "", market);
                    // The country code is read from data, not from market; the same value is
                    // stored on the session below.
                    String marketCountryCode = JsonUtils.optString("countryCode", "", data);
                    JSONObject info = new JSONObject();
                    info.put("marketID", id);
                    info.put("marketName", title);
                    info.put("marketSlug", slug);
                    info.put("countryCode", marketCountryCode);
                    marketInfo = info;
                }
            }
            SessionManager sessionManager = this.locationDetector.activity.getSessionManager();
            String countryCode = JsonUtils.optString("countryCode", "", data);
            sessionManager.state.autoDetectedCountryCode = countryCode;
            // The country code is set on the session state synchronously before the job is
            // launched, so the callback after this line can already read it.
            JsonUtils.launch(sessionManager.scope, null, new SetUserAutoDetectedCountryJob(sessionManager, countryCode, null), 3);
            this.callback.l(marketInfo);
            return ae.m_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
