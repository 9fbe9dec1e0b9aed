/*
 * Static pass-throughs to network.JsonUtils. Each method forwards its arguments unchanged and
 * returns the JsonUtils result, so handling of null, missing keys or bad text is decided entirely
 * there. The class holds no state and needs no order of calls.
 */
package ud;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import network.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/** The short name some callers use for the app's helpers in network.JsonUtils; each member hands on to it. */
public final class i_2 {
    /**
     * Private, so no other class can create an instance; every member is static.
     */
    private i_2() {
    }

    public static boolean b0(CharSequence s) { return JsonUtils.isBlank(s); }

    public static String J(String key, String def, JSONObject json) { return JsonUtils.getString(key, def, json); }

    public static JSONObject x(String key, JSONObject json) { return JsonUtils.optJsonObject(key, json); }

    public static JSONObject y(JSONArray array, int index) { return JsonUtils.getJsonObject(array, index); }

    public static JSONObject o(JSONObject json) { return JsonUtils.copy(json); }

    public static JSONObject h0(String text) { return JsonUtils.parseObject(text); }

    public static JSONArray i0(String text) { return JsonUtils.parseArray(text); }

    public static Job d0(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        // The int is handed on as it stands, and JsonUtils.launch decides what it means.
        return JsonUtils.launch(scope, context, block, mask);
    }
}
