/*
 * Adapts a two-argument response callback so the wrapped handler gets only the "data" array. The
 * JSON response and error string come in, and the handler receives the extracted array together
 * with the unchanged error.
 */
package app.actions;

import org.json.JSONArray;
import org.json.JSONObject;

import network.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ArrayResultCallback extends Lambda implements Function2 {
    public final Function2<JSONArray, String, Unit> callback;

    public ArrayResultCallback(ArrayResponseHandler handler) {
        super(2);
        this.callback = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JSONArray jsonArray = null;
        JSONObject response = (JSONObject) obj;
        String error = (String) obj2;

        // A null response skips extraction, so the handler then gets a null array alongside
        // whatever error was passed.
        if (response != null) {
            jsonArray = JsonUtils.optJSONArray("data", response);
        }
        this.callback.invoke(jsonArray, error);
        return Unit.INSTANCE;
    }
}
