/*
 * Casts the three untyped arguments of a Function3 call and hands them on unchanged to the
 * WishlistRenameResultAction given at construction.
 */
package app.wishlist.details;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RenameResultForwarder extends Lambda implements Function3 {
    public final Function3<JSONObject, String, Boolean, Unit> callback;

    public RenameResultForwarder(WishlistRenameResultAction resultAction) {
        super(3);
        callback = resultAction;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        JSONObject object = (JSONObject) o;
        String s = (String) o1;
        // Unboxing makes a null third argument throw here, so the callback never sees it.
        boolean booleanValue = (Boolean) o2;
        callback.invoke(object, s, booleanValue);
        return Unit.INSTANCE;
    }
}
