package app.wishlist.details;

import org.json.JSONObject;

import ae.Unit;
import me.Function3;
import ne.Lambda;

/**
 * Passes the three request results to RenameWishlistResultAction unchanged; a null third argument
 * fails when unboxed.
 */
public final class RenameResultForwarder extends Lambda implements Function3 {
    public final Function3<JSONObject, String, Boolean, Unit> callback;

    public RenameResultForwarder(RenameWishlistResultAction resultAction) {
        super(3);
        callback = resultAction;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        JSONObject object = (JSONObject) o;
        String s = (String) o1;
        boolean booleanValue = (Boolean) o2;
        callback.invoke(object, s, booleanValue);
        return Unit.a;
    }
}
