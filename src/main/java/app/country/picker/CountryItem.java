package app.country.picker;

import org.json.JSONObject;

import network.JsonUtils;

/**
 * A single country entry returned by the listings API.
 *
 * The raw [JSONObject] is kept in [json]; the other fields are read from it on construction.
 *
 * @param json the raw [JSONObject] from which this item is constructed;
 *             retained so callers can access fields not exposed as direct properties.
 */
public final class CountryItem {

    public final JSONObject json;

    public final String name;

    public String isoCode;

    public final String isdCode;

    public final String flag;

    public CountryItem(JSONObject json) {
        this.json = json;

        JsonUtils.requireKey(json, "id");

        this.name = JsonUtils.getString("name", "", json);
        this.isoCode = JsonUtils.getString("isoCode", "", json);
        this.isdCode = JsonUtils.getString("isdCode", "", json);
        this.flag = JsonUtils.getString("flag", "", json);

        // isoCode falls back to countryCode when it is empty, which is why it is the only
        // non-final field.
        if (this.isoCode.length() == 0) {
            this.isoCode = JsonUtils.getString("countryCode", "", json);
        }
    }
}
