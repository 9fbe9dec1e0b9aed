/*
 * Forwards a JSON result and error string unchanged to the wishlist fetch callback so it can be
 * called through the untyped two-argument function interface. Neither argument is checked, so
 * nulls reach the callback as they are.
 */
package app.actions;

import org.json.JSONObject;

import app.wishlist2.WishlistFetchCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ObjectResultCallback extends Lambda implements Function2 {
    public final Function2<JSONObject, String, Unit> callback;

    public ObjectResultCallback(WishlistFetchCallback fetchCallback) {
        super(2);
        this.callback = fetchCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JSONObject result = (JSONObject) obj;
        String error = (String) obj2;
        this.callback.invoke(result, error);
        return Unit.INSTANCE;
    }
}
