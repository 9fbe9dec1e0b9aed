/*
 * Wraps one market JSON object and copies its name, slug, country and flag fields into strings at
 * construction.
 */
package app.location;

import network.JsonUtils;

import org.json.JSONObject;

public final class Market {
    public final JSONObject json;
    public final String name;
    public final String slug;
    public final String countryCode;
    public final String countryName;
    public final String flagUrl;

    public    Market(JSONObject jSONObject) {
        internal.Intrinsics.checkNotNullParameter("json", jSONObject);
        this.json = jSONObject;
        // marketID goes through JsonUtils.requireKey before anything else is read; every other
        // field is read with an empty-string fallback argument.
        JsonUtils.requireKey(jSONObject, "marketID");
        this.name = JsonUtils.getString("marketName", "", jSONObject);
        this.slug = JsonUtils.getString("marketSlug", "", jSONObject);
        this.countryCode = JsonUtils.getString("countryCode", "", jSONObject);
        this.countryName = JsonUtils.getString("countryname", "", jSONObject);
        this.flagUrl = JsonUtils.getString("flag", "", jSONObject);
    }
}
