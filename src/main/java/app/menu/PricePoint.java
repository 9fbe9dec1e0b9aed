/*
 * Reads a price point's name and currency-formatted price from JSON. A formatted price of exactly
 * "0" is stored as "", so zero prices show no text.
 */
package app.menu;

import app.common.CommonUtilsKt;

import ne.Intrinsics;

import network.JsonUtils;

import org.json.JSONObject;

public final class PricePoint {
    public final String name;
    public final String price;

    public PricePoint(JSONObject jSONObject) {
        Intrinsics.f("json", jSONObject);
        this.name = JsonUtils.getString("pricePointName", "", jSONObject);
        String strFormatPrice = CommonUtilsKt.formatPrice(JsonUtils.getString("pricePointPriceWithCurrency", "", jSONObject));
        this.price = Intrinsics.areEqual(strFormatPrice, "0") ? "" : strFormatPrice;
    }
}
