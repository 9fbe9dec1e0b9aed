/*
 * Parses an offers response into the MenuScheduleViewModel, then notifies the callback with the
 * error string (null on success). On success it sets isLoading from the total count and replaces
 * menuItems with a fresh list. It fills that list with up to three typed items, chosen by each
 * entry's moduleType. On error the view model is left untouched.
 */
package app.menus;

import java.util.ArrayList;

import app.voucher.ClaimableVoucher;
import offers.Offer;
import app.offers2.PromotionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OffersParseLambda extends Lambda implements Function2 {
    public final Function1<String, Unit> callback;
    public final MenuScheduleViewModel viewModel;

    public OffersParseLambda(MenuScheduleViewModel menuScheduleViewModel, SelectAndRefreshAction selectAndRefreshAction) {
        super(2);
        this.viewModel = menuScheduleViewModel;
        this.callback = selectAndRefreshAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        String str = (String) obj2;
        if (str == null) {
            JSONObject optJsonObject = jSONObject != null ? JsonUtils.optJsonObject("data", jSONObject) : null;
            // isLoading becomes true only when data.totalOffersCount exceeds 3; for example 5
            // gives true, while 3 or a missing count gives false
            boolean z = optJsonObject != null && JsonUtils.optInt(optJsonObject, "totalOffersCount", 0) > 3;
            MenuScheduleViewModel menuScheduleViewModel = this.viewModel;
            menuScheduleViewModel.isLoading = z;
            JSONArray optJsonArray;
            // missing data or a missing offers array leaves menuItems empty
            if (optJsonObject == null || (optJsonArray = JsonUtils.optJsonArray("offers", optJsonObject)) == null) {
                optJsonArray = new JSONArray();
            }
            // a new list is made on each success, so items from an earlier response are dropped
            // rather than appended to
            menuScheduleViewModel.menuItems = new ArrayList<>();
            int length = optJsonArray.length();
            // only the first three offers are kept
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = JsonUtils.getJsonObject(optJsonArray, i);
                String optString = JsonUtils.optString("moduleType", "", jsonObject);
                // "voucher" maps to ClaimableVoucher, "promotion" to PromotionItem, and any other
                // value, including an empty moduleType, to Offer
                if (Intrinsics.areEqual(optString, "voucher")) {
                    ArrayList<Object> arrayList2 = menuScheduleViewModel.menuItems;
                    if (arrayList2 != null) {
                        Object item = new ClaimableVoucher(jsonObject);
                        arrayList2.add(item);
                    }
                } else if (Intrinsics.areEqual(optString, "promotion")) {
                    ArrayList<Object> arrayList3 = menuScheduleViewModel.menuItems;
                    if (arrayList3 != null) {
                        Object item = new PromotionItem(jsonObject);
                        arrayList3.add(item);
                    }
                } else {
                    ArrayList<Object> arrayList4 = menuScheduleViewModel.menuItems;
                    if (arrayList4 != null) {
                        Offer offer = new Offer(jsonObject);
                        // outlets is blanked on every plain Offer before it is stored
                        offer.outlets = "";
                        arrayList4.add(offer);
                    }
                }
                ArrayList<Object> arrayList5 = menuScheduleViewModel.menuItems;
                // the size is checked after adding, so with 5 offers only indices 0 to 2 are built
                if (arrayList5.size() >= 3) {
                    break;
                }
            }
        }
        // the callback fires only after menuItems is complete
        this.callback.invoke(str);
        return Unit.INSTANCE;
    }
}
