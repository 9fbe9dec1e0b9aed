/*
 * Builds one redemption entry from JSON, reading display fields with empty-string defaults and
 * then rewriting the two dates for display. The redeemed date is converted from a timestamp with
 * milliseconds to day/month/year. The end date is converted from a plain year-month-day date, with
 * the redeemed date as its fallback.
 */
package app.voucher;

import java.util.Date;

import org.json.JSONObject;

import app.common.CommonUtilsKt;
import network.JsonUtils;

public final class RedemptionVoucher {
    public String title;
    public final String status;
    public String redeemedDate;
    public String endDate;
    public final String image;

    public final String outlet;
    public final String voucherCode;

    public RedemptionVoucher(JSONObject json) {
        String titleVal = JsonUtils.optString("title", "", JsonUtils.optJSONObject("content", json));
        title = titleVal;
        status = JsonUtils.optString("status", "", json);
        String redeemedDateVal = JsonUtils.optString("redeemedDate", "", json);
        redeemedDate = redeemedDateVal;
        JsonUtils.optString("claimedDate", "", json);
        String endDateVal = JsonUtils.optString("endDate", "", json);
        endDate = endDateVal;
        image = JsonUtils.optString("image", "", json);
        JsonUtils.checkKey(json, "type");
        outlet = JsonUtils.optString("outlet", "", json);
        JsonUtils.checkKey(json, "outletSlug");
        voucherCode = JsonUtils.optString("voucherCode", "", json);

        //format dates
        Date redeemedDateObj = CommonUtilsKt.parseDate(redeemedDateVal, "yyyy-MM-dd HH:mm:ss.SSS", false);
        // When parsing returns null, redeemedDate keeps the raw server text unchanged.
        if (redeemedDateObj != null) redeemedDate = CommonUtilsKt.formatDate(redeemedDateObj, "dd/MM/yyyy");
        Date formattedRedeemedDateObj = CommonUtilsKt.parseDate(redeemedDate, "yyyy-MM-dd HH:mm:ss.SSS", false);
        if (formattedRedeemedDateObj != null) CommonUtilsKt.formatDate(formattedRedeemedDateObj, "dd/MM/yyyy");

        Date endDateObj = CommonUtilsKt.parseDate(endDateVal, "yyyy-MM-dd", false);
        // When the end date does not parse, the already formatted redeemed date is used instead.
        // This way rows that show the end date still display some date.
        endDate = endDateObj != null ? CommonUtilsKt.formatDate(endDateObj, "dd/MM/yyyy") : redeemedDate;

        // Same fallback as the claimable voucher: an empty nested title is replaced by the
        // top-level "name".
        if (title.length() == 0)
            title = JsonUtils.optString("name", "", json);
    }
}
