/*
 * Parses one offer JSON object into fields, reading every string with an empty-string default.
 * offerAction has a fallback: when the "offerAction" value is empty, the "action" value is used
 * instead. offerType is not taken from the JSON at all.
 */
package app.offer.detail;

import network.JsonUtils;

import ne.k_2;

import org.json.JSONObject;

public final class OfferData {
    public final JSONObject bookingDetails;
    public final String actionType;
    public final String description;
    public final String image;
    public String offerAction;
    public final String offerId;
    public final String offerImageUrl;
    public final String offerName;
    public String offerType;
    /**
     * Derived from the "userClaimStatus" value compared against "N", not read as a JSON boolean.
     */
    public final boolean userClaimed;

    public OfferData(JSONObject json2) {
        String string;
        k_2.f("json", json2);
        this.offerId = JsonUtils.getString("id", "", json2);
        this.offerName = JsonUtils.getString("name", "", json2);
        JsonUtils.requireKey(json2, "offerImage");
        this.offerImageUrl = JsonUtils.getString("offerImageUrl", "", json2);
        this.image = JsonUtils.getString("image", "", json2);
        this.description = JsonUtils.getString("description", "", json2);
        this.actionType = JsonUtils.getString("actionType", "", json2);
        string = JsonUtils.getString("offerAction", "", json2);
        this.offerAction = string;
        this.userClaimed = k_2.a(JsonUtils.getString("userClaimStatus", "", json2), "N");
        this.bookingDetails = JsonUtils.getJsonObject("bookingDetails", json2);
        // Starts empty; it is non-final, so its value is whatever was last assigned to it.
        this.offerType = "";
        // Example: {"offerAction":"","action":"book"} yields offerAction "book"; if both values
        // are empty, offerAction stays "".
        if (string.length() == 0) {
            string = JsonUtils.getString("action", "", json2);
            this.offerAction = string;
        }
    }
}
