/*
 * Builds one outlet entry from a JSON object: id, slug and name are read with empty-string
 * defaults and fixed at construction, while label, selection flag, selected index and rank stay
 * mutable.
 */
package app.filters;

import network.JsonUtils;

import ne.k_2;

import org.json.JSONObject;

public final class Outlet {

    public final String outletId;

    public final String slug;
    public String label;

    public final String outletName;
    public boolean selected;
    public int selectedIndex;
    public int rank;

    public Outlet(JSONObject json) {
        k_2.f("json", json);
        String id = JsonUtils.optString("id", "", json);
        JsonUtils.optValue(json, "Guid");
        this.slug = JsonUtils.optString("slug", "", json);
        this.outletName = JsonUtils.optString("name", "", json);
        // Both index and rank start at -1 and keep that value until some caller assigns them.
        this.selectedIndex = -1;
        this.rank = -1;
        this.label = "";
        // An empty id falls back to the slug.
        this.outletId = k_2.a(id, "") ? this.slug : id;
    }
}
