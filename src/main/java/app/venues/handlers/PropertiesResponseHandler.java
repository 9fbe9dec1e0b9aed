/*
 * Handles a properties response for the venue list. It takes the response's data object, caches
 * its JSON text in the fragment's intent preferences under a key built from cacheKey, and then
 * passes the same object to the callback. The response is dropped if the fragment has lost its
 * context or binding.
 */
package app.venues.handlers;

import app.session.IntentPreferences;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import network.JsonUtils;

import org.json.JSONObject;

public final class PropertiesResponseHandler extends ne.l_2 implements me.l_2 {
    public final VenuesListFragment fragment;
    public final String cacheKey;
    public final me.l_2<JSONObject, ae.m_2> callback;

    public PropertiesResponseHandler(VenuesListFragment fragment, String cacheKey, VenuesRefreshHandler2 callback) {
        super(1);
        this.fragment = fragment;
        this.cacheKey = cacheKey;
        // The method reference is evaluated here, so a null callback throws NullPointerException
        // at construction rather than when a response arrives.
        this.callback = callback::invoke;
    }
    @Override
    public final Object l(Object arg) {
        JSONObject response = (JSONObject) arg;
        ne.k_2.f("response", response);
        VenuesListFragment fragment = this.fragment;
        if (fragment.getContext() == null || fragment.binding == null) {
            return ae.m_2.a;
        }
        JSONObject data = JsonUtils.optJSONObject("data", response);
        IntentPreferences intentPreferences = fragment.intentDataHolder;
        if (intentPreferences != null) {
            // Example: a cacheKey of "abc" is stored under "properties_under_abc", giving each
            // cache key its own entry.
            String key = "properties_under_" + cacheKey;
            String value = data.toString();
            ne.k_2.e("toString(...)", value);
            intentPreferences.putString(key, value);
            // The callback receives the same JSONObject that was serialised above.
            this.callback.l(data);
            return ae.m_2.a;
        }
        // An unset intentDataHolder ends in a throw, and neither the cache nor the callback is
        // touched.
        ne.k_2.l("intentDataHolder");
        throw null;
    }
}
