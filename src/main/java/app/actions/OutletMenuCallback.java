/*
 * Reshapes a menu response for a four-argument callback. It takes the "data" object from the
 * response and reads outletSlug and outletName from its "menu" child. It then removes that child
 * and forwards data, slug, name and the error.
 */
package app.actions;

import org.json.JSONObject;

import network.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class OutletMenuCallback extends Lambda implements Function2 {
    public final Function4<JSONObject, String, String, String, Unit> callback;

    @SuppressWarnings("unchecked")
    public OutletMenuCallback(Function4<? super JSONObject, ? super String, ? super String, ? super String, Unit> function4) {
        super(2);
        this.callback = (Function4<JSONObject, String, String, String, Unit>) function4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JSONObject root = (JSONObject) obj;
        String error = (String) obj2;
        // All three stay null when the response or its data is missing, so a failed request
        // reaches the callback as nulls plus the error.
        JSONObject data = null;
        String outletSlug = null;
        String outletName = null;

        if (root != null) {
            data = JsonUtils.optJSONObject("data", root);
        }
        if (data != null) {
            JSONObject menuNode = JsonUtils.optJSONObject("menu", data);
            if (menuNode != null) {
                // Within an existing menu node, an absent key gives an empty string rather than
                // null.
                outletSlug = JsonUtils.optString("outletSlug", "", menuNode);
            }
        }
        // Both reads of the menu node must come before the removal below, or they would find no
        // "menu" and leave slug and name null.
        if (data != null) {
            JSONObject menuNode2 = JsonUtils.optJSONObject("menu", data);
            if (menuNode2 != null) {
                outletName = JsonUtils.optString("outletName", "", menuNode2);
            }
        }
        // The menu is passed on separately, so it is removed from the data object.
        if (data != null) {
            data.remove("menu");
        }
        this.callback.invoke(data, outletSlug, outletName, error);
        return Unit.INSTANCE;
    }
}
