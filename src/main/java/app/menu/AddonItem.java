/*
 * Reads one addon's name and its currency-formatted price from a JSON object. A missing key gives
 * "" before formatting.
 */
package app.menu;

import app.common.CommonUtilsKt;

import network.JsonUtils;

import ne.Intrinsics;

import org.json.JSONObject;

public final class AddonItem {
    public final String addonName;
    public final String addonPrice;

    public AddonItem(JSONObject jSONObject) {
        Intrinsics.f("json", jSONObject);
        this.addonName = JsonUtils.getString("addonName", "", jSONObject);
        this.addonPrice = CommonUtilsKt.formatPrice(JsonUtils.getString("addonPriceWithCurrency", "", jSONObject));
    }
}
