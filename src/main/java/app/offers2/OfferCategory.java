/*
 * Builds a category from JSON. Name, slug, both badge icons and the special code default to ""
 * when absent, and items starts as an empty list. The "id" and "image" keys go through requireKey,
 * but their values are not stored.
 */
package app.offers2;

import static network.JsonUtils.optString;
import static network.JsonUtils.requireKey;

import java.util.ArrayList;

import org.json.JSONObject;

public final class OfferCategory {
    public final String name;
    public final String slug;
    public final ArrayList<Object> items;
    /**
     * This field is not set by the constructor and stays 0 until it is assigned.
     */
    public int sortIndex;

    public final String knockoutBadgeIcon;
    public final String normalBadgeIcon;
    public final String specialCode;

    public OfferCategory(final JSONObject json) {
        ne.k_2.f("json", json);
        requireKey(json, "id");
        name = optString("name", "", json);
        slug = optString("slug", "", json);
        requireKey(json, "image");
        knockoutBadgeIcon = optString("knockoutBadgeIcon", "", json);
        normalBadgeIcon = optString("normalBadgeIcon", "", json);
        specialCode = optString("specialCode", "", json);
        items = new ArrayList<>();
    }
}
