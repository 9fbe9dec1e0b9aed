/*
 * Builds one wishlist entry from a JSON object, falling back to an empty string, 0 or false for
 * each missing scalar field, and wraps each element of outletsImages in an OutletImage.
 */
package app.wishlist2;

import java.util.ArrayList;
import java.util.List;

import app.wishlist.OutletImage;
import network.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class WishlistItem {
    public final String id;
    public List<OutletImage> outletImages;
    public int outletsCount;
    public final String name;
    /**
     * Not read from JSON, so it starts false.
     */
    public boolean loading;
    public boolean wishlisted;
    public final String nameType;

    public WishlistItem(JSONObject json) {
        this.id = JsonUtils.getStringOr("id", "", json);
        this.name = JsonUtils.getStringOr("name", "", json);
        this.nameType = JsonUtils.getStringOr("nameType", "", json);
        this.outletsCount = JsonUtils.getIntOr(json, "outletsCount", 0);
        this.wishlisted = JsonUtils.getBoolOr("isWishlisted", json, false);
        JSONArray jsonArray = JsonUtils.getJsonArray("outletsImages", json);
        ArrayList<OutletImage> list = new ArrayList<>();
        int length = jsonArray.length();
        // Order is kept, so index 0 is the image the adapter shows as the thumbnail.
        for (int i = 0; i < length; i++) {
            list.add(new OutletImage(JsonUtils.getJsonObject(jsonArray, i)));
        }
        this.outletImages = list;
    }
}
