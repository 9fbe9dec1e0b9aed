/*
 * Takes an outlet name and slug, builds a deep-link JSON payload from the stored data and menu id,
 * and starts the venue details screen with it. ExecutionResultHandler creates one when an
 * "other_execution" result carries a menu id but no outlet slug, and hands it to openMenu.
 */
package com.pelridor.morecravings;

import ae.m_2;

import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;

import me.p_2;

import ne.k_2;
import ne.l_2;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeeplinkCallback extends l_2 implements p_2 {
    public final JSONObject data;
    public final BaseActivity activity;
    public final String menuId;

    public DeeplinkCallback(JSONObject data, BaseActivity activity, String menuId) {
        super(2);
        this.data = data;
        this.activity = activity;
        this.menuId = menuId;
    }

    @Override
    public final Object i(Object name, Object slug) {
        try {
            String outletName = (String) name;
            String outletSlug = (String) slug;
            k_2.f("outletName", outletName);
            k_2.f("outletSlug", outletSlug);
            String deeplinkUrl = JsonUtils.optString("deeplink_url", "", this.data);
            JSONObject payload = new JSONObject();
            payload.put("type", "deep_link");
            payload.put("open_from_outside", true);
            payload.put("menu_id", this.menuId);
            payload.put("deeplink_url", deeplinkUrl);
            VenueDetailsActivity.VenueDetailsLauncher.INSTANCE.start(this.activity, outletName, outletSlug, payload, deeplinkUrl);
            m_2 result = m_2.a;
            return result;
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so the override needs no throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
