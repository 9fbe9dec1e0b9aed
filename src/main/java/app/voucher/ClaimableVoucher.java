/*
 * Builds a voucher model from one JSON object, reading each value with an empty-string or false
 * default. The title and image come from the nested "content" object, and the title falls back to
 * the top-level "name" when the nested title is empty.
 */
package app.voucher;

import java.util.Objects;

import network.JsonUtils;

import org.json.JSONObject;

public final class ClaimableVoucher {
    public String title;
    public final boolean isManaged;
    public final String voucherId;
    public final String image;
    public final boolean isSpecialCode;
    public final String categoryBadgeIcon;

    public ClaimableVoucher(JSONObject json) {
        voucherId = JsonUtils.optString("voucherID", "", json);
        String titleVal = JsonUtils.optString("title", "", JsonUtils.optJSONObject("content", json));
        title = titleVal;
        isManaged = JsonUtils.optBoolean("isManagedParticipation", json, false);
        Objects.equals(JsonUtils.optString("type", "Claim", json), "Claim");
        image = JsonUtils.optString("image", "", JsonUtils.optJSONObject("content", json));
        isSpecialCode = JsonUtils.optBoolean("isSpecialCodeVoucher", json, false);
        categoryBadgeIcon = JsonUtils.optString("categoryKnockoutBadgeIcon", "", json);

        // An empty nested title, for example when "content" has no "title", is replaced by the
        // top-level "name", which itself defaults to empty.
        if (titleVal.length() == 0)
            title = JsonUtils.optString("name", "", json);
    }
}
