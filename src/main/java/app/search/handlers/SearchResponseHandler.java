package app.search.handlers;

import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import org.json.JSONObject;

import app.session.IntentPreferences;
import network.JsonUtils;

/**
 * Handles the API response containing outlet properties.
 * Extracts the "data" object, stores it under a key built from the given suffix
 * and passes it on to the callback.
 *
 * @param activity The SearchScreenActivity instance
 * @param key      The suffix of the key the properties are stored under
 * @param callback The callback to invoke with the extracted data
 */
public final class SearchResponseHandler extends ne.l_2 implements me.l_2 {

    public final SearchScreenActivity activity;
    public final String key;
    public final me.l_2<JSONObject, ae.m_2> callback;

    public SearchResponseHandler(SearchScreenActivity activity, String key, me.l_2 callback) {
        super(1);
        this.activity = activity;
        this.key = key;
        this.callback = callback;
    }

    /**
     * Saves the data object under "properties_under_" plus key, so key "42" is stored as
     * "properties_under_42". The data is stored before the callback runs, and intentDataHolder
     * must already be set.
     */
    @Override
    public final Object l(Object responseObj) {
        JSONObject response = (JSONObject) responseObj;
        ne.k_2.f("response", response);
        JSONObject data = JsonUtils.optObject("data", response);

        IntentPreferences preferences = activity.preferences;
        if (preferences == null) {
            ne.k_2.l("intentDataHolder");
            throw null;
        }

        String dataText = data.toString();
        ne.k_2.e("toString(...)", dataText);
        preferences.putString("properties_under_" + key, dataText);
        callback.l(data);
        return ae.m_2.a;
    }
}
