/*
 * Builds an offer record from a JSON object, reading each key with a default so that a missing key
 * yields an empty string, "0" for outlets, or false for the promotion flag. The raw JSON is kept
 * alongside the parsed fields. endDate is turned from the yyyy-MM-dd form into dd MMM yyyy text,
 * and image takes campaignImage when that is non-empty and the plain image key otherwise. Only
 * image and outlets can be reassigned after construction.
 */
package offers;

import java.util.Date;

import app.common.CommonUtilsKt;

import ne.k_2;

import o0.b_2;

import org.json.JSONObject;

import network.JsonUtils;

import ue.m_2;

public final class Offer {
    public final String campaignSlug;
    public final String endDate;
    public final String iconUrl;
    public final String id;
    public String image;
    public final JSONObject json;
    public final String knockoutBadgeIcon;
    public final String name;
    public String outlets;
    public final String shortDescription;
    public final boolean specialCodePromotion;
    public final String tagLine;

    public Offer(JSONObject json) {
        String str;
        k_2.f("json", json);
        this.json = json;
        this.id = JsonUtils.getString("id", "", json);
        this.name = JsonUtils.getString("name", "", json);
        this.tagLine = m_2.u1(b_2.a(JsonUtils.getString("tagLine", "", json), null)).toString();
        this.iconUrl = JsonUtils.getString("iconUrl", "", json);
        this.campaignSlug = JsonUtils.getString("campaignSlug", "", json);
        this.shortDescription = JsonUtils.getString("shortDescription", "", json);
        // When parsing gives null, such as for the empty default, endDate becomes an empty string
        // and is never null.
        Date parseDate = CommonUtilsKt.parseDate(JsonUtils.getString("endDate", "", json), "yyyy-MM-dd", false);
        if (parseDate != null) {
            str = CommonUtilsKt.formatDate(parseDate, "dd MMM yyyy");
        } else {
            str = "";
        }
        this.endDate = str;
        String campaignImage = JsonUtils.getString("campaignImage", "", json);
        this.image = campaignImage;
        // OfferView turns this count into venue text, and the default "0" gets the singular form.
        this.outlets = JsonUtils.getString("outlets", "0", json);
        this.specialCodePromotion = JsonUtils.getBoolean("isSpecialCodePromotion", json, false);
        this.knockoutBadgeIcon = JsonUtils.getString("promotionCategoryKnockoutBadgeIcon", "", json);
        // Fall back to the plain image when there is no campaign image.
        if (campaignImage.length() == 0) {
            this.image = JsonUtils.getString("image", "", json);
        }
    }
}
