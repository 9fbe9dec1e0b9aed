/*
 * Success handler for outlet listing requests. While its context is non-null, it builds one Outlet
 * per element of the response's "data" array, in order. It then passes that list, the response's
 * outletCount and two null strings to the listing callback. With a null context the callback is
 * skipped.
 */
package app.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import outlet.Outlet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

public final class ResponseCallback extends Lambda implements Function1 {
    public final Function4<List<Outlet>, Integer, String, String, Unit> callback;
    public final Context context;
    public ResponseCallback(final Context context, final Function4<? super List<Outlet>, ? super Integer, ? super String, ? super String, Unit> callback) {
        super(1);
        this.context = context;
        this.callback = (Function4<List<Outlet>, Integer, String, String, Unit>)callback;
    }

    @Override
    public final Object invoke(final Object o) {
        final JSONObject jsonObject = (JSONObject)o;
        if (this.context != null) {
            final JSONArray array = JsonUtils.getArray("data", jsonObject);
            final ArrayList<Outlet> list = new ArrayList<Outlet>();
            for (int length = array.length(), i = 0; i < length; ++i) {
                list.add(new Outlet(JsonUtils.getObjectAt(array, i)));
            }
            // outletCount defaults to 0 when the response lacks it; both message strings are null
            // on this path.
            this.callback.invoke(list, JsonUtils.getInt(jsonObject, "outletCount", 0), null, null);
        }
        return Unit.INSTANCE;
    }
}
