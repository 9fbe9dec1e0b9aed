/*
 * Stores search keywords as one JSON array string in the "search_history" preferences file.
 * saveKeyword loads the array, removes entries that removeMatchingEntries flags against the new
 * keyword, appends the keyword at the end and commits synchronously.
 */
package app.search.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import network.JsonUtils;

public final class SearchHistoryStore {
    /**
     * One editor is made in the constructor and reused by every save.
     */
    public final SharedPreferences.Editor editor;
    public final String key;
    public final SharedPreferences prefs;

    public SearchHistoryStore(Context context) {
        ne.k_2.f("context", context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("search_history", 0);
        this.prefs = sharedPreferences;
        this.editor = sharedPreferences.edit();
        this.key = "search_history_json_v1";
    }

    public final JSONArray loadHistory() {
        JSONArray array;
        try {
            // A missing key reads as "[]", and stored text that fails to parse also yields an
            // empty array, so callers never get null.
            String string = this.prefs.getString(this.key, "[]");
            array = new JSONArray(string);
        } catch (JSONException e) {
            array = new JSONArray();
        }
        return array;
    }

    // Removes entries that the keyword starts or ends with (ignoring case), rescanning from each removed index.
    public static JSONArray removeMatchingEntries(JSONArray array, String keyword, int i) {
        if (i >= array.length()) {
            return array;
        }
        int length = array.length();
        int previous = i;
        while (true) {
            if (i < length) {
                String stringAt = JsonUtils.getStringAt(array, i);
                if (!ue.i_2.Y0(keyword, stringAt, true) && !ue.i_2.S0(keyword, stringAt, true)) {
                    if (i == array.length() - 1) {
                        return array;
                    }
                    previous = i;
                    i++;
                    continue;
                }
                // Removal shifts later entries left, so the recursive call restarts at the same i.
                // For example, with [a, b, c] where only b passes the Y0 or S0 test, removing
                // index 1 gives [a, c]; the next call checks c at index 1 and returns because it
                // is last.
                array.remove(i);
            } else {
                i = previous;
            }
            return removeMatchingEntries(array, keyword, i);
        }
    }

    public final void saveKeyword(String str) {
        ne.k_2.f("keyword", str);
        String string = ue.m_2.u1(str).toString();
        // Keywords whose u1 result has fewer than 3 characters, such as "ab", are not stored.
        if (string.length() < 3) {
            return;
        }
        JSONArray array = removeMatchingEntries(loadHistory(), string, 0);
        array.put(string);
        this.editor.putString(this.key, array.toString()).commit();
    }
}
