/*
 * Parses a voucher from JSON: top-level fields plus the title, description and image from the
 * nested "content" object, with string fields defaulting to "". The end date is reformatted for
 * display, and the title falls back to the top-level "name" when the content title is empty.
 */
package app.offers2;

import static app.common.CommonUtilsKt.formatDate;
import static app.common.CommonUtilsKt.parseDate;
import static network.JsonUtils.getJSONObject;
import static network.JsonUtils.optBoolean;
import static network.JsonUtils.optString;
import static network.JsonUtils.requireKey;

import java.util.Date;

import org.json.JSONObject;

public final class Voucher {
    public final String voucherId;
    public final String expiryDate;
    public String title;
    public final String description;
    public final String image;

    public final String categoryName;

    public final String categoryKnockoutBadgeIcon;
    public final boolean specialCodeVoucher;

    /**
     * The outlet count is kept as the raw string from "outlets_count", or "" when absent.
     */
    public String outletCount;

    public Voucher(final JSONObject json) {
        ne.k_2.f("json", json);
        voucherId = optString("voucherID", "", json);
        // The result of this ne.k_2.a call is discarded.
        ne.k_2.a(optString("type", "", json), "Claim");
        requireKey(json, "startDate");
        // The endDate is read in year-month-day form and re-rendered as day, abbreviated month and
        // year. When parseDate returns null, expiryDate is "".
        final Date date = parseDate(optString("endDate", "", json), "yyyy-MM-dd", false);
        expiryDate = date != null ? formatDate(date, "dd MMM yyyy") : "";

        outletCount = optString("outlets_count", "", json);

        final JSONObject content = getJSONObject("content", json);
        String title = optString("title", "", content);
        this.title = title;
        description = optString("description", "", content);
        image = optString("image", "", content);

        categoryName = optString("categoryName", "", json);

        categoryKnockoutBadgeIcon = optString("categoryKnockoutBadgeIcon", "", json);
        // The value is false when the call falls back to the default passed here.
        specialCodeVoucher = optBoolean("isSpecialCodeVoucher", json, false);
        requireKey(json, "moduleType");
        requireKey(json, "outletName");
        requireKey(json, "propertyName");
        // The check uses the content title, so "name" is read only when that title is empty or
        // missing.
        if (title.length() == 0) {
            this.title = optString("name", "", json);
        }
    }
}
