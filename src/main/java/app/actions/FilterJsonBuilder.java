/*
 * Handles the taxonomy response of a filter request. It hides the loading indicator, then either
 * forwards the error or converts the stored filters into a new object and passes it to the
 * FilterUpdateHandler. For each filter key not in keys, the category with that slug is looked up
 * in the taxonomies array. The key's selected slugs are then matched against that category's
 * taxonomies; for location, the nested locations of all its entries are used instead. Matches are
 * stored as ids, and keys without a matching category or without any matched value are left out of
 * the result.
 */
package app.actions;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelridor.morecravings.BaseActivity;

import network.JsonUtils;

public final class FilterJsonBuilder extends ne.l_2 implements me.p_2 {
    public final BaseActivity activity;
    public final me.p_2<JSONObject, String, ae.m_2> onResult;
    public final JSONObject filters;
    public final ArrayList<String> keys;

    public FilterJsonBuilder(BaseActivity activity, FilterUpdateHandler onResult, JSONObject filters, ArrayList keys) {
        super(2);
        this.activity = activity;
        this.onResult = onResult;
        this.filters = filters;
        this.keys = keys;
    }

    // Replaces the selected taxonomy slugs of each filter by their ids; listed keys are copied as they are.
    @Override
    public final Object i(Object taxonomiesArg, Object errorArg) {
        try {
            JSONArray taxonomiesJson = (JSONArray) taxonomiesArg;
            String error = (String) errorArg;
            BaseActivity activity = this.activity;
            // The indicator is dismissed before any outcome, even when both arguments are null.
            activity.dismissLoading();
            me.p_2<JSONObject, String, ae.m_2> onResult = this.onResult;
            // An error wins over any taxonomies. If both arguments are null, onResult is never
            // called.
            if (error != null) {
                onResult.i(null, error);
            } else if (taxonomiesJson != null) {
                JSONObject result = new JSONObject();
                JSONObject filters = this.filters;
                Iterator<String> keys = filters.keys();
                ne.k_2.e("keys(...)", keys);
                while (keys.hasNext()) {
                    String key = keys.next();
                    ArrayList<String> copiedKeys = this.keys;
                    // Listed keys skip the lookup, and their value is copied whatever its JSON
                    // type.
                    if (copiedKeys.contains(key)) {
                        result.put(key, filters.get(key));
                    } else {
                        int length = taxonomiesJson.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject category = JsonUtils.getJSONObject(taxonomiesJson, i);
                            String slug = JsonUtils.getString("slug", "", category);
                            if (ne.k_2.a(slug, key)) {
                                JSONArray taxonomies = JsonUtils.getJSONArray("taxonomies", category);
                                ne.k_2.c(key);
                                JSONArray selected = JsonUtils.getJSONArray(key, filters);
                                JSONArray ids = new JSONArray();
                                // Location categories nest their entries, so every entry's
                                // "locations" array is merged into one flat list before matching.
                                // For example, two entries with 2 and 3 locations give a list of
                                // 5.
                                if (ne.k_2.a(slug, "location")) {
                                    JSONArray locations = new JSONArray();
                                    int length2 = taxonomies.length();
                                    for (int i2 = 0; i2 < length2; i2++) {
                                        JSONArray entryLocations = JsonUtils.getJSONArray("locations", JsonUtils.getJSONObject(taxonomies, i2));
                                        int length3 = entryLocations.length();
                                        for (int i3 = 0; i3 < length3; i3++) {
                                            locations.put(JsonUtils.getJSONObject(entryLocations, i3));
                                        }
                                    }
                                    taxonomies = locations;
                                }
                                int length4 = selected.length();
                                for (int i4 = 0; i4 < length4; i4++) {
                                    String value = JsonUtils.getString(selected, i4);
                                    int length5 = taxonomies.length();
                                    String id = null;
                                    int i5 = 0;
                                    // This is a linear search that stops at the first taxonomy
                                    // whose slug equals the selected value.
                                    while (true) {
                                        if (i5 < length5) {
                                            JSONObject taxonomy = JsonUtils.getJSONObject(taxonomies, i5);
                                            if (ne.k_2.a(value, JsonUtils.getString("slug", "", taxonomy))) {
                                                String taxonomyId = JsonUtils.getString("id", "", taxonomy);
                                                // An empty id falls back to the slug itself, so a
                                                // match is still kept. With slug "vegan", id "12"
                                                // adds "12", while id "" adds "vegan".
                                                if (taxonomyId.length() != 0) {
                                                    value = taxonomyId;
                                                }
                                                id = value;
                                                break;
                                            } else {
                                                i5++;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                    // A selected value that matches no taxonomy is dropped.
                                    if (id != null) {
                                        ids.put(id);
                                    }
                                }
                                // If none of a key's values matched, the key is omitted rather
                                // than stored as an empty array.
                                if (ids.length() > 0) {
                                    result.put(key, ids);
                                }
                                // Only the first category with this slug is used; later categories
                                // with the same slug are never examined.
                                break;
                            }
                        }
                    }
                }
                onResult.i(result, null);
            }
            return ae.m_2.a;
        } catch (Throwable thrown) {
            // Any exception, including a JSONException from put or one thrown by onResult, reaches
            // the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
