/*
 * One wishlist parsed from a server JSON object: id, name, name type, a stated outlet count, and a
 * list of OutletImage built from "outletsImages" in array order.
 */
package app.wishlist;

import java.util.ArrayList;

import network.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class WishList {

    public String name;

    public String nameType;

    public final ArrayList<OutletImage> outlets;
    /**
     * Read from "outletsCount" (0 when absent) and kept apart from outlets, so the count shown can
     * differ from the number of images held.
     */
    public final int outletsCount;

    public final String wishlistId;

    public WishList(final JSONObject jsonObject) {
        ne.k_2.f("json", jsonObject);
        String s = "";
        this.wishlistId = JsonUtils.optString("id", s, jsonObject);
        this.name = JsonUtils.optString("name", s, jsonObject);
        this.nameType = JsonUtils.optString("nameType", s, jsonObject);
        this.outletsCount = JsonUtils.optInt(jsonObject, "outletsCount", 0);
        final JSONArray v = JsonUtils.optJSONArray("outletsImages", jsonObject);
        final ArrayList<OutletImage> outlets2 = new ArrayList<OutletImage>();
        final int length = v.length();
        for (int i = 0; i < length; i++) {
            outlets2.add(new OutletImage(JsonUtils.objectAt(v, i)));
        }
        this.outlets = outlets2;
    }

    /**
     * Returns outlet n's full image sized to 1024 by 700, or "" when n is negative or above the
     * bound p8.b_2.l gives for outlets.
     */
    public final String getOutletImageUrl(final int n) {
        if (n >= 0) {
            final ArrayList<OutletImage> outlets = this.outlets;
            if (n <= p8.b_2.l(outlets)) {
                return outlets.get(n).buildSizedUrl(1024, 700);
            }
        }
        return "";
    }
}
