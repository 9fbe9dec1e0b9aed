/*
 * Reads one associated promotion from JSON into final fields, with every missing string defaulting
 * to empty and the special code flag to false. OutletPromotionViewHolder draws these fields, and
 * PromoViewModel.containsItem treats id plus outletSlug as the item's identity.
 */
package app.offers2;

import java.util.Date;

import org.json.JSONObject;

import app.common.CommonUtilsKt;
import network.JsonUtils;

//region Associated Promotion Item
public final class PromotionItem {
    public final JSONObject json;
    public final String id;
    public final String name;
    public final String endDate;
    public final String image;

    //Associate Discount Badge
    public final String promotionCategory;
    public final String promotionCategoryBadgeIcon;
    public final boolean isSpecialCodePromotion;

    //Outlet & Property Detail
    public final String outletName;
    public final String propertyName;
    public final String outletSlug;

    public PromotionItem(JSONObject json) {
        this.json = json;
        id = JsonUtils.getString("id", "", json);
        name = JsonUtils.getString("name", "", json);
        // end_date is parsed as yyyy-MM-dd and reformatted as dd MMM yyyy. A missing or unparsable
        // value becomes empty, which the adapter shows as no expiry line.
        Date date = CommonUtilsKt.parseDate(JsonUtils.getString("end_date", "", json), "yyyy-MM-dd", false);
        endDate = date != null ? CommonUtilsKt.formatDate(date, "dd MMM yyyy") : "";
        image = JsonUtils.getString("image", "", json);
        promotionCategory = JsonUtils.getString("promotionCategory", "", json);
        // Read from the promotionCategoryKnockoutBadgeIcon key.
        promotionCategoryBadgeIcon =
                JsonUtils.getString("promotionCategoryKnockoutBadgeIcon", "", json);
        isSpecialCodePromotion = JsonUtils.getBoolean("isSpecialCodePromotion", json, false);
        outletName = JsonUtils.getString("outletName", "", json);
        propertyName = JsonUtils.getString("propertyName", "", json);
        outletSlug = JsonUtils.getString("outletSlug", "", json);
    }
}
//endregion
