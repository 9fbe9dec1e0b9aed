/*
 * Turns a response into Offer objects: each element of the "data" array is wrapped in an Offer, in
 * array order, and the list is passed to the stored callback. Nothing happens when no Context was
 * supplied.
 */
package app.offers2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import offers.Offer;
import network.JsonUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CampaignListParser extends ne.l_2 implements me.l_2 {
    public final me.l_2<List<Offer>, ae.m_2> $callback;
    public final Context $context;

    public CampaignListParser(final Context $context, final CampaignListCallback $callback) {
        super(1);
        this.$context = $context;
        this.$callback = (me.l_2<List<Offer>, ae.m_2>) (me.l_2) $callback;
    }

    @Override
    public final Object l(final Object o) {
        final JSONObject response = (JSONObject) o;
        ne.k_2.f("response", response);
        if (this.$context != null) {
            final JSONArray jsonArray = JsonUtils.getJSONArray("data", response);
            final ArrayList<Offer> list = new ArrayList<>();
            // The array length is read once. An empty "data" array still delivers an empty list to
            // the callback.
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                list.add(new Offer(JsonUtils.getJSONObject(jsonArray, i)));
            }
            this.$callback.l(list);
        }
        return ae.m_2.a;
    }
}
