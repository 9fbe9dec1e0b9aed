/*
 * Builds an immutable record of one cuisine from a JSON object, reading each text field with an
 * empty-string default and keeping one mutable selection flag.
 */
package cuisine;

import kotlinjvm.Checks;

import kotlintext.StringUtils;

import network.JsonUtils;

import org.json.JSONObject;

public final class Cuisine {
    public final String id;
    public final String imageUrl;
    public final String name;
    public final String outletCount;
    /**
     * The only mutable field; the constructor never sets it, so it starts false.
     */
    public boolean selected;
    public final String slug;

    public Cuisine(JSONObject jSONObject) {
        Checks.checkParameter("json", jSONObject);
        this.id = JsonUtils.getString("id", "", jSONObject);
        this.name = JsonUtils.getString("name", "", jSONObject);
        this.slug = JsonUtils.getString("slug", "", jSONObject);
        JsonUtils.optString(jSONObject, "Guid");
        this.outletCount = JsonUtils.getString("outletCount", "", jSONObject);
        // The image URL has its "w-600,h-600" segment replaced with "w-300,h-300" before it is
        // stored.
        this.imageUrl = StringUtils.replace(JsonUtils.getString("image", "", jSONObject), "w-600,h-600", "w-300,h-300", false);
    }
}
