package af;

import api.ApiRequests;
import app.network2.CoroutineApiManager;
import org.json.JSONObject;

/**
 * The short name some callers use for the app's one-line builders in api.ApiRequests (a JSON
 * object of one pair, an API client for one endpoint, a query appended to a url), plus the
 * data-class hash step and StringBuilder start that sit beside them.
 */
public final class q_2 {
    private q_2() {
    }

    public static JSONObject p(String key, Object value) { return ApiRequests.jsonOf(key, value); }

    public static CoroutineApiManager o(Object scope, long timeout, int mask, String path) {
        return ApiRequests.createManager(scope, timeout, mask, path);
    }

    public static String k(String url, String query) { return ApiRequests.appendQuery(url, query); }

    public static StringBuilder l(String start) { return new StringBuilder(start); }

    /** One step of a data class's hashCode: (result + hash of value) * multiplier. */
    public static int f(Object value, int result, int multiplier) {
        return (result + (value != null ? value.hashCode() : 0)) * multiplier;
    }
}
