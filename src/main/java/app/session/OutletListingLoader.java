/*
 * Sends outlet listing and taxonomy requests. loadOutlets keeps the returned Call in
 * pendingRequest so that cancelRequest can stop it, and it hands results to ErrorCallback and
 * ResponseCallback. loadTaxonomy is static, posts a taxonomy_type and passes either a Cuisine list
 * or an error to a two-argument callback; with a null context it invokes neither.
 */
package app.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiRequests;
import uf.Call;
import app.network.ApiClient;
import outlet.Outlet;
import cuisine.Cuisine;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import network.JsonUtils;

public class OutletListingLoader {

    public Call<String> pendingRequest;

    public static void loadTaxonomy(final Context context, String taxonomyType, final Function2 callback) {
        JSONObject payload = ApiRequests.buildParams("taxonomy_type", taxonomyType);
        ApiClient api = new ApiClient(context, 0L, 6);
        api.setEndpoint("v1.0/taxonomylist");
        api.postJson(payload,
                (error, errorTag, isConnectError, errorJson) -> {
                    // On error the callback receives be.n_2.t first and the error second.
                    if (context != null) callback.invoke(be.n_2.t, error);
                    return Unit.INSTANCE;
                },
                response -> {
                    if (context != null) {
                        // Each element of "data" becomes a Cuisine in array order, and the
                        // callback gets the list with a null error.
                        JSONArray data = JsonUtils.getArray("data", (JSONObject) response);
                        List<Cuisine> list = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) list.add(new Cuisine(JsonUtils.getObjectAt(data, i)));
                        callback.invoke(list, null);
                    }
                    return Unit.INSTANCE;
                });
    }

    public final void cancelRequest() {
        if (pendingRequest == null) return;
        // A finished request stays in pendingRequest; only an unfinished one is cancelled and
        // cleared.
        if (!pendingRequest.isDone()) {
            if (pendingRequest != null) pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    public final void loadOutlets(Context context, JSONObject payload, Function4<? super List<Outlet>, ? super Integer, ? super String, ? super String, Unit> callback) {
        ApiClient api = new ApiClient(context, 0L, 6);
        api.setEndpoint("outlet/v2.0/listings");
        // Each call overwrites pendingRequest, so an earlier unfinished call can no longer be
        // cancelled through cancelRequest.
        pendingRequest = api.postJson(payload, new ErrorCallback(context, callback), new ResponseCallback(context, callback));
    }
}
