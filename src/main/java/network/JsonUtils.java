/*
 * Reads org.json values without throwing: each core reader first checks for a null container or
 * key, then falls back to the caller's default, an empty string, a new empty JSONObject or
 * JSONArray, 0.0 or null. Most public methods are one-line aliases of a core reader of the same
 * shape, so a change in behaviour belongs in that core method and reaches every alias. Returned
 * empty containers are fresh, so writing to them never alters the source JSON. The colour, polygon
 * and coroutine helpers stand apart, and the class keeps no state.
 */
package network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's JSON helpers (org.json), null-safe: a missing (or null, or mistyped) object or array
 * reads as an empty one, a missing string as the given default.
 * Also holds the small coroutine, colour and map helpers that callers reach through this class.
 */
public final class JsonUtils {
    /** DataStoreProvider makes one as its (no-op) corruption handler. */
    public JsonUtils() {
    }

    // ---- strings by key: (key, default, json)

    public static String getString(String key, String def, JSONObject json) {
        // has and isNull come first, so an explicit JSON null returns def rather than the text
        // "null". Other values go through toString, so 42 reads as "42" and a nested object as its
        // JSON text.
        if (json == null || key == null || !json.has(key) || json.isNull(key)) return def;
        Object v = json.opt(key);
        return v == null ? def : v.toString();
    }

    /**
     * These aliases keep getString's (key, default, json) order and its fallbacks.
     */
    public static String optString(String key, String def, JSONObject json) { return getString(key, def, json); }

    public static String getParamS(String key, String def, JSONObject json) { return getString(key, def, json); }

    public static String getStringOrDefault(String key, String def, JSONObject json) { return getString(key, def, json); }

    public static String getStringOr(String key, String def, JSONObject json) { return getString(key, def, json); }

    public static String getStringValue(String key, String def, JSONObject json) { return getString(key, def, json); }

    public static String readString(String key, String def, JSONObject json) { return getString(key, def, json); }

    public static String J(String key, String def, JSONObject json) { return getString(key, def, json); }

    /** The value under key, or the fallback when it is missing or empty. */
    public static String resolveText(String key, String fallback, JSONObject json) {
        // An explicit empty value also falls back: {"t":""} with fallback "x" gives "x".
        String s = getString(key, "", json);
        return s.isEmpty() ? fallback : s;
    }

    // ---- strings by key: (json, key)

    public static String optString(JSONObject json, String key) { return getString(key, "", json); }

    /**
     * The (json, key) forms read a missing value as "", except getNullableString, which returns
     * null.
     */
    public static String readString(JSONObject json, String key) { return getString(key, "", json); }

    public static String getStringOrEmpty(JSONObject json, String key) { return getString(key, "", json); }

    public static String getNullableString(JSONObject json, String key) { return getString(key, null, json); }

    // ---- strings by index

    public static String getString(JSONArray array, int index) {
        // isNull is true for an index out of range as well as for a JSON null, so both read as "".
        if (array == null || array.isNull(index)) return "";
        Object v = array.opt(index);
        return v == null ? "" : v.toString();
    }

    public static String getStringAt(JSONArray array, int index) { return getString(array, index); }

    public static String stringAt(JSONArray array, int index) { return getString(array, index); }

    public static String optStringAt(JSONArray array, int index) { return getString(array, index); }

    // ---- objects and arrays by key

    public static JSONObject optJsonObject(String key, JSONObject json) {
        // optJSONObject gives null when the value is a string, array or number, so a mistyped
        // value also yields the empty object.
        JSONObject o = json == null || key == null ? null : json.optJSONObject(key);
        return o != null ? o : new JSONObject();
    }

    public static JSONObject optJSONObject(String key, JSONObject json) { return optJsonObject(key, json); }

    public static JSONObject optObject(String key, JSONObject json) { return optJsonObject(key, json); }

    public static JSONObject getJsonObject(String key, JSONObject json) { return optJsonObject(key, json); }

    public static JSONObject getJSONObject(String key, JSONObject json) { return getJsonObject(key, json); }

    public static JSONObject getObject(String key, JSONObject json) { return getJsonObject(key, json); }

    public static JSONObject getObject(JSONObject json, String key) { return getJsonObject(key, json); }

    public static JSONObject getParamO(String key, JSONObject json) { return getJsonObject(key, json); }

    public static JSONObject objectAt(String key, JSONObject json) { return getJsonObject(key, json); }

    public static JSONObject readObject(String key, JSONObject json) { return getJsonObject(key, json); }

    public static JSONArray optJsonArray(String key, JSONObject json) {
        // Mirrors optJsonObject: a missing, null or non-array value yields a new empty JSONArray.
        JSONArray a = json == null || key == null ? null : json.optJSONArray(key);
        return a != null ? a : new JSONArray();
    }

    public static JSONArray optJSONArray(String key, JSONObject json) { return optJsonArray(key, json); }

    public static JSONArray optArray(String key, JSONObject json) { return optJsonArray(key, json); }

    public static JSONArray getJsonArray(String key, JSONObject json) { return optJsonArray(key, json); }

    public static JSONArray getJSONArray(String key, JSONObject json) { return getJsonArray(key, json); }

    public static JSONArray getArray(String key, JSONObject json) { return getJsonArray(key, json); }

    public static JSONArray getParamA(String key, JSONObject json) { return getJsonArray(key, json); }

    /**
     * get returns the array under key, not the raw value; optValue reads raw values.
     */
    public static JSONArray get(String key, JSONObject json) { return getJsonArray(key, json); }

    // ---- objects by index

    public static JSONObject getJsonObject(JSONArray array, int index) {
        // A negative or out-of-range index, or a non-object element, yields a new empty
        // JSONObject.
        JSONObject o = array == null ? null : array.optJSONObject(index);
        return o != null ? o : new JSONObject();
    }

    public static JSONObject getJSONObject(JSONArray array, int index) { return getJsonObject(array, index); }

    public static JSONObject getObject(JSONArray array, int index) { return getJsonObject(array, index); }

    public static JSONObject getObjectAt(JSONArray array, int index) { return getJsonObject(array, index); }

    public static JSONObject getJsonObjectAt(JSONArray array, int index) { return getJsonObject(array, index); }

    public static JSONObject getJSONObjectAt(JSONArray array, int index) { return getJsonObject(array, index); }

    public static JSONObject objectAt(JSONArray array, int index) { return getJsonObject(array, index); }

    public static JSONObject getParamIByIdx(JSONArray array, int index) { return getJsonObject(array, index); }

    public static JSONObject itemAt(JSONArray array, int index) { return getJsonObject(array, index); }

    // ---- numbers and booleans

    public static boolean getBoolean(String key, JSONObject json, boolean def) {
        // optBoolean accepts a Boolean or the strings "true" and "false" in any case. Any other
        // value, such as 1, returns def.
        if (json == null || key == null || !json.has(key) || json.isNull(key)) return def;
        return json.optBoolean(key, def);
    }

    public static boolean optBoolean(String key, JSONObject json, boolean def) { return getBoolean(key, json, def); }

    public static boolean getBoolOr(String key, JSONObject json, boolean def) { return getBoolean(key, json, def); }

    public static int getInt(JSONObject json, String key, int def) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) return def;
        // optInt truncates doubles (3.9 gives 3) and parses numeric strings ("7" gives 7). Text
        // that is not a number returns def.
        return json.optInt(key, def);
    }

    public static int optInt(JSONObject json, String key, int def) { return getInt(json, key, def); }

    public static int getIntOr(JSONObject json, String key, int def) { return getInt(json, key, def); }

    public static double getDouble(JSONObject json, String key) {
        // A missing key, a JSON null and a non-numeric value all give 0.0 here, so a stored 0
        // cannot be told apart from absence.
        return json == null || key == null ? 0.0 : json.optDouble(key, 0.0);
    }

    public static double optDouble(JSONObject json, String key) { return getDouble(json, key); }

    public static double getParamD(JSONObject json, String key) { return getDouble(json, key); }

    // ---- raw values

    public static Object optValue(JSONObject json, String key) {
        // Unlike the typed readers, an explicit JSON null comes back as the JSONObject.NULL
        // sentinel. Only a missing key or a null argument gives Java null.
        return json == null || key == null ? null : json.opt(key);
    }

    public static Object getValue(JSONObject json, String key) { return optValue(json, key); }

    public static Object getValue(String key, JSONObject json) { return optValue(json, key); }

    public static Object readValue(JSONObject json, String key) { return optValue(json, key); }

    /**
     * requireKey and checkKey forward to optValue, so they return null for a missing key and never
     * throw.
     */
    public static Object requireKey(JSONObject json, String key) { return optValue(json, key); }

    public static Object checkKey(JSONObject json, String key) { return optValue(json, key); }

    public static Object remove(JSONObject json, String key) {
        // Changes json in place and returns the removed value, or null when the key was absent.
        return json == null || key == null ? null : json.remove(key);
    }

    /** Whether the array holds the id (compared as text). */
    public static boolean containsId(Object id, JSONArray array) {
        // Elements and id are compared by their toString text, so Integer 5 matches "5" and 5L,
        // but 5.0 (text "5.0") does not match 5.
        if (array == null || id == null) return false;
        String s = id.toString();
        for (int i = 0; i < array.length(); i++) {
            Object v = array.opt(i);
            if (v != null && s.equals(v.toString())) return true;
        }
        return false;
    }

    public static boolean contains(Object id, JSONArray array) { return containsId(id, array); }

    // ---- copies, parsing and conversion

    public static JSONObject copy(JSONObject json) {
        // Round-tripping through text makes a deep copy: nested objects and arrays are new
        // instances too, so edits to the copy never reach json.
        if (json == null) return new JSONObject();
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject copyOf(JSONObject json) { return copy(json); }

    public static JSONObject copyJson(JSONObject json) { return copy(json); }

    public static JSONObject copyJsonObject(JSONObject json) { return copy(json); }

    /** Parses an object; null or text that is not an object gives an empty object. */
    public static JSONObject parseObject(String text) {
        // Each failure returns a new empty object, so a caller cannot tell bad input from a real
        // {}.
        if (text == null) return new JSONObject();
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject parseJson(String text) { return parseObject(text); }

    public static JSONObject parseJsonObject(String text) { return parseObject(text); }

    public static JSONObject toJsonObject(String text) { return parseObject(text); }

    public static JSONObject toJSONObject(String text) { return parseObject(text); }

    public static JSONObject h0(String text) { return parseObject(text); }

    /** Parses an array; null or text that is not an array gives an empty array. */
    public static JSONArray parseArray(String text) {
        if (text == null) return new JSONArray();
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static JSONArray toJsonArray(String text) { return parseArray(text); }

    /**
     * A null object is written as "{}", which parseObject reads back as an empty object.
     */
    public static String toJsonString(JSONObject json) { return json == null ? "{}" : json.toString(); }

    /** Each key of the object becomes a bundle entry of the value's own type. */
    public static Bundle toBundle(JSONObject json) {
        // Only top-level keys are converted. Nested objects and arrays become their JSON text
        // through the last branch, and JSON null values are left out.
        Bundle bundle = new Bundle();
        if (json == null) return bundle;
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object v = json.opt(key);
            // Integer and Long go in with putInt and putLong, so a reader must use the getter that
            // matches the stored type; a Bundle getter returns its default on a type mismatch.
            if (v instanceof String) bundle.putString(key, (String) v);
            else if (v instanceof Integer) bundle.putInt(key, (Integer) v);
            else if (v instanceof Long) bundle.putLong(key, (Long) v);
            else if (v instanceof Double) bundle.putDouble(key, (Double) v);
            else if (v instanceof Boolean) bundle.putBoolean(key, (Boolean) v);
            else if (v != null && v != JSONObject.NULL) bundle.putString(key, v.toString());
        }
        return bundle;
    }

    // ---- text checks

    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }

    public static boolean isEmptyString(CharSequence s) { return isEmpty(s); }

    public static boolean isNullOrEmpty(CharSequence s) { return isEmpty(s); }

    public static boolean isEmptyText(CharSequence s) { return isEmpty(s); }

    public static boolean isEmptyValue(CharSequence s) { return isEmpty(s); }

    /**
     * trim drops leading and trailing characters up to and including the space, so a string of
     * only spaces counts as blank here but not as empty for isEmpty.
     */
    public static boolean isBlank(CharSequence s) { return s == null || s.toString().trim().isEmpty(); }

    // ---- colours

    /** The colour of a theme attribute, or def when the theme has none. */
    public static int getThemeColor(Context context, int attr, int def) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return def;
        // A reference to a colour resource is read through getColor; a literal colour in the theme
        // sits in data instead.
        if (value.resourceId != 0) return context.getColor(value.resourceId);
        return value.data;
    }

    /** Blends from color1 (fraction 0) to color2 (fraction 1), each ARGB channel on its own. */
    public static int blendArgb(float fraction, int color1, int color2) {
        // Expects fraction in 0..1, since nothing clamps it. E.g. fraction 0.25 from opaque black
        // to opaque white: each colour channel is round(0*0.75 + 255*0.25) = 64, giving
        // 0xFF404040.
        float inv = 1f - fraction;
        int a = Math.round(((color1 >>> 24) & 0xFF) * inv + ((color2 >>> 24) & 0xFF) * fraction);
        int r = Math.round(((color1 >> 16) & 0xFF) * inv + ((color2 >> 16) & 0xFF) * fraction);
        int g = Math.round(((color1 >> 8) & 0xFF) * inv + ((color2 >> 8) & 0xFF) * fraction);
        int b = Math.round((color1 & 0xFF) * inv + (color2 & 0xFF) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    // ---- map helpers

    @SuppressWarnings("unchecked")
    public static <T> T toBitmapDescriptor(Bitmap bitmap) {
        // The unchecked cast lets the caller pick the result type; a type other than
        // BitmapDescriptor fails with ClassCastException where the caller assigns it.
        return (T) BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /** Whether the point lies inside the polygon of LatLng corners (even-odd rule). */
    public static boolean isInsidePolygon(LatLng point, List<?> polygon) {
        // Every element must be a LatLng. Fewer than three corners cannot enclose an area and give
        // false.
        if (point == null || polygon == null || polygon.size() < 3) return false;
        boolean inside = false;
        int n = polygon.size();
        // j trails i by one, starting at the last corner, so the closing edge from the last corner
        // back to the first is tested without repeating a corner in the list.
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLng a = (LatLng) polygon.get(i);
            LatLng b = (LatLng) polygon.get(j);
            // Only edges that straddle the point's latitude count. This also means the two
            // latitudes differ, so the division below never divides by zero.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)) {
                // x is the longitude where the edge crosses that latitude, and each crossing east
                // of the point flips inside. E.g. corners (0,0), (0,10), (10,10), (10,0) and point
                // (5,5): only the edge at longitude 10 lies east, one flip, so the point is
                // inside.
                double x = (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude;
                if (point.longitude < x) inside = !inside;
            }
        }
        return inside;
    }

    public static boolean containsLocation(LatLng point, List<?> polygon) { return isInsidePolygon(point, polygon); }

    // ---- coroutines (kotlinx.coroutines)

    /** launch(scope, context, block) with Kotlin's default mask: bit 1 = default context. */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        // Bit 1 of mask, or a null context, selects Kotlin's default EmptyCoroutineContext, so
        // mask 1 ignores even a non-null context. The start mode is always CoroutineStart.DEFAULT.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    public static Job d0(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return launch(scope, context, block, mask);
    }

    public static Job launchInScope(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return launch(scope, context, block, mask);
    }

    @SuppressWarnings("unchecked")
    public static <T> T launchCoroutine(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return (T) launch(scope, context, block, mask);
    }

    /** A fresh supervisor job for a scope's context. */
    public static CoroutineContext getDefaultContext() {
        // A null parent makes a top-level job, and as a supervisor one failing child does not
        // cancel its siblings or the job.
        return SupervisorKt.SupervisorJob(null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getIoContext() {
        return (T) new ve.q1_2(null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getCoroutineContext() {
        return (T) new ve.q1_2(null);
    }

    public static CoroutineDispatcher createDispatcher(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        // Wraps the continuation with the ContinuationInterceptor of its context, typically its
        // dispatcher, so resuming it dispatches there.
        return IntrinsicsKt.intercepted(continuation);
    }

    public static void probeSuspended(Continuation<?> frame) {
        DebugProbesKt.probeCoroutineSuspended(frame);
    }

    public static void throwOnFailure(Object result) {
        // Rethrows the exception held by a failed Kotlin Result; any other value returns quietly.
        ResultKt.throwOnFailure(result);
    }
}
