/*
 * Builds a named submenu group from an array of JSON entries, each becoming one SubmenuItem in
 * array order. The last non-blank "groupDescription" becomes the group's description. Each entry
 * with a non-empty "groupPricepointName" also adds a summary object of its price point and addon
 * fields to submenuJson, and gets its item description cleared. Any failure, including
 * JSONException from put, is rethrown unchanged through sneakyThrow.
 */
package app.menu;

import java.util.ArrayList;

import ne.Intrinsics;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubmenuGroup {
    public String description;
    public final ArrayList<SubmenuItem> items;
    public final String menuName;
    public final JSONArray submenuJson;

    public SubmenuGroup(String str, JSONArray jSONArray) {
        try {
            Intrinsics.f("submenuJson", jSONArray);
            this.menuName = str;
            this.items = new ArrayList<>();
            this.submenuJson = new JSONArray();
            this.description = "";
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObjectAt = JsonUtils.getJsonObjectAt(jSONArray, i);
                String string = JsonUtils.getString("groupDescription", "", jsonObjectAt);
                if (!JsonUtils.isBlank(string)) {
                    // A later non-blank value overwrites an earlier one, so the last entry that
                    // has one wins.
                    this.description = string;
                }
                String string2 = JsonUtils.getString("groupPricepointName", "", jsonObjectAt);
                if (string2.length() > 0) {
                    // The summary object from h_2.q also gets "groupaddonName" and
                    // "groupaddonPriceWithCurrency", each "" when missing.
                    this.submenuJson.put(androidx.activity.h_2.q("groupPricepointName", string2, "groupPricepointPriceWithCurrency", JsonUtils.getString("groupPricepointPriceWithCurrency", "", jsonObjectAt)).put("groupaddonName", JsonUtils.getString("groupaddonName", "", jsonObjectAt)).put("groupaddonPriceWithCurrency", JsonUtils.getString("groupaddonPriceWithCurrency", "", jsonObjectAt)));
                }
                SubmenuItem submenuItem = new SubmenuItem(jsonObjectAt);
                if (!JsonUtils.isBlank(string2)) {
                    // Items that belong to a price point have their own description cleared.
                    submenuItem.description = "";
                }
                this.items.add(submenuItem);
            }
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException; this lets it leave the
            // constructor without wrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
