/*
 * Rebuilds the view model's promo category list from a page response, then calls onDone with the
 * error message. An error leaves promos as they were. Otherwise the list is cleared and refilled
 * with one OfferCategory for each element of the "data" array.
 */
package app.offers2;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

//region API Data Handler
public final class PromoPageParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    public final Function1<String, Unit> onDone;
    public final PromoViewModel viewModel;

    public PromoPageParser(PromoViewModel viewModel, Function1<String, Unit> onDone) {
        super(2);
        this.onDone = onDone;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(JSONObject pageJson, String errorMessage) {

        if (errorMessage != null) {
            onDone.invoke(errorMessage);
            return Unit.INSTANCE;
        }
        // Clearing happens only after the error check, so a failed call keeps the previous
        // categories.
        viewModel.promos.clear();

        //Promo List Items
        JSONArray items;
        // A null response or a missing "data" array is read as an empty array, which leaves promos
        // empty and still calls onDone with null.
        if (pageJson == null || (items = JsonUtils.getJSONArray("data", pageJson)) == null) {
            items = new JSONArray();
        }
        int length = items.length();
        for (int pos = 0; pos < length; pos++) {
            JSONObject itemJson = JsonUtils.getJSONObject(items, pos);
            viewModel.promos.add(new OfferCategory(itemJson));
        }
        onDone.invoke(errorMessage);
        return Unit.INSTANCE;
    }
}
//endregion
