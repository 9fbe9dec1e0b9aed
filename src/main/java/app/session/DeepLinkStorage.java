/*
 * Keeps one deep-link JSON object in a private preferences file under a single key. Reads parse
 * the stored text through JsonUtils and fall back to empty-object text when nothing is stored.
 * clear empties the file with a synchronous commit.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import network.JsonUtils;

public final class DeepLinkStorage {

    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    public final String dataKey;

    public DeepLinkStorage(final Context mcvContext) {
        this.preferences = mcvContext.getSharedPreferences("deep_link_manager_db", 0);
        this.editor = this.preferences.edit();
        this.dataKey = "data_json";
    }

    public final void clear() {
        // Clears every key in the preferences file, not only dataKey.
        this.editor.clear();
        this.editor.commit();
    }

    /** The stored deep link, as getData. */
    public final JSONObject data() {
        return getData();
    }

    public final JSONObject getData() {
        final SharedPreferences preferences = this.preferences;
        final String dataKey = this.dataKey;
        String s = "{}";
        String val = preferences.getString(dataKey, s);
        if (val == null) {
            val = s;
        }
        return JsonUtils.parseObject(val);
    }
}
