/*
 * Acts on a JSON result according to its execution type. For "after_market_pick" it navigates the
 * home screen to a target fragment, for "other_execution" it opens a venue by menu id, and for any
 * other type it only finishes. Both handled types clear the activity's deep link manager, though
 * after_market_pick does so only with a non-empty auth token. The optional completion callback
 * runs last on every path that does not throw, including a null result.
 */
package com.pelridor.morecravings;

import ae.m_2;

import android.os.Bundle;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;

import java.util.Iterator;

import ne.k_2;
import ne.l_2;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExecutionResultHandler extends l_2 implements me.l_2 {
    /**
     * Optional; when null, the completion step is skipped.
     */
    public final me.a_2<m_2> onComplete;
    public final String executionType;
    public final BaseActivity activity;
    public final String outletSlug;
    public final String outletName;

    public ExecutionResultHandler(me.a_2<m_2> onComplete, String executionType, BaseActivity activity, String outletSlug, String outletName) {
        super(1);
        this.onComplete = onComplete;
        this.executionType = executionType;
        this.activity = activity;
        this.outletSlug = outletSlug;
        this.outletName = outletName;
    }

    @Override
    public final Object l(Object result) {
        try {
            JSONObject json = (JSONObject) result;
            me.a_2<m_2> callback = this.onComplete;
            // A null result skips all navigation and deep link clearing; only the completion
            // callback runs.
            if (json == null) {
                if (callback != null) {
                    callback.d();
                }

                return m_2.a;
            } else {
                boolean isAfterMarketPick = k_2.a(this.executionType, "after_market_pick");
                String name = "";
                BaseActivity activity = this.activity;

                if (isAfterMarketPick) {
                    // Without a non-empty auth token nothing happens, and the deep link is left
                    // uncleared.
                    if (activity.getSessionManager().getAuthToken().length() > 0) {
                        if (json.has("target_fragment_id")) {
                            try {
                                String target_fragment_id = JsonUtils.optString("target_fragment_id", "", json);

                                // The string "venue_list_fragment" maps to the venues list
                                // destination; any other value is read as an int with 0 as the
                                // fallback, e.g. {"target_fragment_id": 7} navigates to id 7.
                                int fragmentId = k_2.a(target_fragment_id, "venue_list_fragment")
                                        ? R.id.venuesListFragment
                                        : JsonUtils.optInt(json, "target_fragment_id", 0);
                                // Remaining JSON fields become navigation arguments
                                Bundle bundle = new Bundle();
                                // Example:
                                // {"target_fragment_id":"venue_list_fragment","type":"x","city":"A","n":3,"f":1.5}
                                // yields a bundle with city="A" and n=3. type and the target are
                                // skipped, and the double is dropped because only Integer, String
                                // and Boolean values are copied.
                                Iterator<String> it = json.keys();
                                k_2.e("keys(...)", it);
                                while (it.hasNext()) {
                                    String key = it.next();
                                    if (!k_2.a(key, "target_fragment_id") && !k_2.a(key, "type")) {
                                        Object value = json.get(key);
                                        if (value instanceof Integer) {
                                            bundle.putInt(key, ((Number) value).intValue());
                                        } else if (value instanceof String) {
                                            bundle.putString(key, (String) value);
                                        } else if (value instanceof Boolean) {
                                            bundle.putBoolean(key, ((Boolean) value).booleanValue());
                                        }
                                    }
                                }
                                ((HomeScreenActivity) activity).getNavController().navigate(fragmentId, bundle, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Cleared whether or not a target fragment was present, but only inside
                        // the signed-in check.
                        activity.getDeepLinkManager().clear();
                    }
                } else if (k_2.a(this.executionType, "other_execution")) {
                    if (json.has("menu_id")) {
                        String menuId = JsonUtils.optString("menu_id", "", json);
                        // An empty or missing menu_id opens nothing, yet the deep link is still
                        // cleared below.
                        if (menuId.length() > 0) {
                            String slug = this.outletSlug;
                            String deeplinkUrl;

                            // With a known slug, the venue screen opens directly, using the outlet
                            // name or "" when it is null. Without a slug, openMenu runs first and
                            // DeeplinkCallback later receives the name and slug.
                            if (slug.length() > 0) {
                                deeplinkUrl = JsonUtils.optString("deeplink_url", "", json);
                                JSONObject payload = new JSONObject();
                                payload.put("type", "deep_link");
                                payload.put("open_from_outside", true);
                                payload.put("menu_id", menuId);
                                payload.put("deeplink_url", deeplinkUrl);

                                String givenName = this.outletName;
                                if (givenName != null) {
                                    name = givenName;
                                }
                                VenueDetailsActivity.VenueDetailsLauncher.INSTANCE.start(activity, name, slug, payload, deeplinkUrl);
                            } else {
                                activity.openMenu(menuId, new DeeplinkCallback(json, activity, menuId));
                            }
                        }
                    }

                    activity.getDeepLinkManager().clear();
                }

                // Runs after either handled type, and also after unrecognised types.
                if (callback != null) {
                    callback.d();
                }

                return m_2.a;
            }
        } catch (JSONException e) {
            // A JSONException thrown outside the inner catch, such as from building the
            // other_execution payload, is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
