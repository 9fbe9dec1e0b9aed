/*
 * Reads and writes JSON text in a private preferences file. The array and object getters turn a
 * missing or unparseable value into an empty container. The two outlet getters build keys from
 * fixed prefixes plus the caller's key and differ in what they return on a parse failure.
 * putString commits each write immediately.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import outlet.Outlet;

public final class IntentPreferences {

    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    public final String cuisinesKey;

    /**
     * cuisinesKey and dietaryKey are key names for callers; no method here reads them.
     */
    public final String dietaryKey;

    public IntentPreferences(final Context mcvContext) {
        this.cuisinesKey = "fav_cuisines";
        this.dietaryKey = "fav_dietary";
        SharedPreferences sharedPreferences = mcvContext.getSharedPreferences("mcv_intent_db_preference", 0);

        this.preferences = sharedPreferences;
        this.editor = this.preferences.edit();
    }

    public final JSONArray getJsonArray(final String key) {
        JSONArray array;
        try {
            String v = preferences.getString(key, "");
            if (v == null) {
                v = "";
            }
            // Any value that fails to parse, including the empty default, ends in the catch and
            // yields a new empty array.
            array = new JSONArray(v);
        } catch (final JSONException e) {
            array = new JSONArray();
        }
        return array;
    }

    public final JSONObject getJsonObject(final String key) {
        JSONObject jsonObject;
        try {
            String v = preferences.getString(key, "");
            if (v == null) v = "";
            jsonObject = new JSONObject(v);
        } catch (final JSONException e) {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * Looks up "outlet_data_" plus the key. A missing entry builds an Outlet from an empty object,
     * but stored text that is not valid JSON returns null, so callers must check for null.
     */
    public final Outlet getOutlet(final String key) {
        try {
            final SharedPreferences preferences = this.preferences;
            final StringBuilder sb = new StringBuilder();
            final String s = "outlet_data_";
            sb.append(s);
            final String s2 = "{}";
            sb.append(key);
            String val = preferences.getString(sb.toString(), s2);
            if (val == null) val = s2;
            return new Outlet(new JSONObject(val));
        } catch (final JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final JSONObject getOutletDetails(final String key) {
        try {
            final SharedPreferences preferences = this.preferences;
            final StringBuilder sb = new StringBuilder();
            final String s = "outlet_details_";
            sb.append(s);
            final String s2 = "{}";
            sb.append(key);
            String val = preferences.getString(sb.toString(), s2);
            if (val == null) {
                val = s2;
            }
            // Unlike getOutlet, a parse failure here returns an empty object, never null.
            return new JSONObject(val);
        } catch (final JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public final void putString(final String key, final String value) {
        this.editor.putString(key, value);
        // commit blocks until the value is written.
        this.editor.commit();
    }
}
