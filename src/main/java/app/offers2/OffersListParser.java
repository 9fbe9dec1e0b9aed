/*
 * Converts each element of the response's "data" array into an item chosen by its "moduleType",
 * keeping array order, and passes the mixed list to the callback. Offers, promotions and vouchers
 * can share one list. Nothing is parsed or delivered when the Context is null.
 */
package app.offers2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import offers.Offer;
import network.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class OffersListParser extends ne.l_2 implements me.l_2 {
    public final kotlin.jvm.functions.Function1 $callBack;
    public final int $offset;
    public final Context $context;

    public OffersListParser(final Context $context, final int offset, final kotlin.jvm.functions.Function1 $callBack) {
        super(1);
        this.$offset = offset;
        this.$callBack = $callBack;
        this.$context = $context;
    }

    @Override
    public final Object l(final Object o) {
        final JSONObject response = (JSONObject) o;
        ne.k_2.f("response", response);
        if (this.$context != null) {
            final JSONArray jsonArray = JsonUtils.getJSONArray("data", response);
            // The list is raw because it holds Offer, PromotionItem and Voucher objects together.
            final ArrayList list = new ArrayList();
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                final JSONObject jsonObject = JsonUtils.getJSONObject(jsonArray, i);
                // An entry with no "moduleType" defaults to "campaign", so it becomes an Offer.
                final String optString = JsonUtils.optString("moduleType", "campaign", jsonObject);
                Object o2;
                if (ne.k_2.a(optString, "campaign")) {
                    o2 = new Offer(jsonObject);
                }
                else if (ne.k_2.a(optString, "promotion")) {
                    o2 = new PromotionItem(jsonObject);
                }
                else {
                    // An entry matching neither check becomes a Voucher, including any
                    // unrecognised moduleType string.
                    o2 = new Voucher(jsonObject);
                }
                list.add(o2);
            }
            this.$callBack.invoke(list);
        }
        return ae.m_2.a;
    }
}
