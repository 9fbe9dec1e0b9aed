/*
 * Builds a Voucher from each element of the response's "data" array, in order, and passes the list
 * to the Function1 callback. Every element becomes a Voucher whatever its moduleType. The whole
 * step is skipped when the Context is null.
 */
package app.offers2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import network.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class VoucherListParser extends ne.l_2 implements me.l_2 {
    public final kotlin.jvm.functions.Function1<? super List<Voucher>, kotlin.Unit> $callback;
    public final int $offset;
    public final Context $context;

    public VoucherListParser(final Context $context, final int offset, final kotlin.jvm.functions.Function1<? super List<Voucher>, kotlin.Unit> $callback) {
        super(1);
        this.$context = $context;
        this.$offset = offset;
        this.$callback = $callback;
    }

    @Override
    public final Object l(final Object o) {
        final JSONObject response = (JSONObject) o;
        ne.k_2.f("response", response);
        if (this.$context != null) {
            final JSONArray jsonArray = JsonUtils.getJSONArray("data", response);
            final ArrayList<Voucher> list = new ArrayList<>();
            // An empty "data" array delivers an empty list rather than skipping the callback.
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                list.add(new Voucher(JsonUtils.getJSONObject(jsonArray, i)));
            }
            this.$callback.invoke(list);
        }
        return ae.m_2.a;
    }
}
