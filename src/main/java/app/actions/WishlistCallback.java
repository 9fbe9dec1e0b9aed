/*
 * Forwards a wishlist result object and error string unchanged to the wrapped two-argument
 * callback; OutletWishlistRepository.fetchWishlist passes it to the add-or-remove coroutine. The
 * unchecked cast only narrows the wildcard type, and nulls pass through as they are.
 */
package app.actions;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WishlistCallback extends Lambda implements Function2 {
    public final Function2<JSONObject, String, Unit> callback;

    @SuppressWarnings("unchecked")
    public WishlistCallback(Function2<? super JSONObject, ? super String, Unit> function2) {
        super(2);
        this.callback = (Function2<JSONObject, String, Unit>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        String error = (String) obj2;
        this.callback.invoke(jSONObject, error);
        return Unit.INSTANCE;
    }
}
