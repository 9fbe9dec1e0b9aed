/*
 * One-argument success callback for a cuisine request: it turns every object in the response's
 * "data" array into a Cuisine, in order and with no limit, and passes the list to the wrapped
 * ApiCallback.
 */
package app.home3;

import android.content.Context;

import app.cuisines.ApiCallback;

import cuisine.Cuisine;

import java.util.ArrayList;
import java.util.List;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonResponseHandler extends ne.l_2 implements me.l_2 {
    public final Context context;
    public final me.l_2<List<Cuisine>, ae.m_2> callback;

    public JsonResponseHandler(Context context, ApiCallback apiCallback) {
        super(1);
        this.context = context;
        this.callback = (me.l_2<List<Cuisine>, ae.m_2>) (me.l_2) apiCallback;
    }

    @Override
    public final Object l(Object value) {
        JSONObject response = (JSONObject) value;
        Context context = this.context;
        // With a null context nothing is parsed and the callback is never invoked;
        // RequestErrorHandler makes the same check.
        if(context != null) {
            JSONArray data = JsonUtils.getArray("data", response);
            ArrayList<Cuisine> cuisines = new ArrayList<>();
            int length = data.length();
            for(int index = 0; index < length; ++index) {
                cuisines.add(new Cuisine(JsonUtils.getObjectAt(data, index)));
            }
            this.callback.l(cuisines);
        }
        return ae.m_2.a;
    }
}
