/*
 * Builds the whole dish in the constructor: name and description are read with an empty-string
 * default, and each element of the pricePoints and addons arrays is wrapped in its own PricePoint
 * or AddonItem.
 */
package app.menu;

import java.util.ArrayList;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/** One dish of a submenu: its name, description, price points and add-ons. Missing keys leave empty values. */
public final class SubmenuItem {
    public final String name;
    /**
     * Unlike name, description is not final, so it can be replaced after parsing.
     */
    public String description;
    public final ArrayList<PricePoint> pricePoints = new ArrayList<>();
    public final ArrayList<AddonItem> addons = new ArrayList<>();

    public SubmenuItem(JSONObject json) {
        this.name = JsonUtils.getString("name", "", json);
        this.description = JsonUtils.getString("description", "", json);
        JSONArray prices = JsonUtils.getJsonArray("pricePoints", json);
        // Entries are added by index, so pricePoints element i comes from JSON element i, and the
        // order stays the same.
        for (int i = 0; i < prices.length(); i++) {
            pricePoints.add(new PricePoint(JsonUtils.getJsonObjectAt(prices, i)));
        }
        JSONArray addonArray = JsonUtils.getJsonArray("addons", json);
        for (int i = 0; i < addonArray.length(); i++) {
            addons.add(new AddonItem(JsonUtils.getJsonObjectAt(addonArray, i)));
        }
    }
}
