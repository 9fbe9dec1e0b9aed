/*
 * Adapts a three-argument result of JSON, message and flag to the wrapped callback, forwarding
 * each value unchanged and returning ae.m_2.a.
 */
package app.wishlist;

import org.json.JSONObject;

public final class CreateWishlistCallback extends ne.l_2 implements me.q_2 {

    public final me.q_2<JSONObject, String, Boolean, ae.m_2> callback;

    public CreateWishlistCallback(me.q_2<? super JSONObject, ? super String, ? super Boolean, ae.m_2> function3) {
        super(3);
        this.callback = (me.q_2<JSONObject, String, Boolean, ae.m_2>) function3;
    }

    @Override
    public final Object h(Object o, Object o1, Object o2) {
        final JSONObject json = (JSONObject) o;
        String s = (String) o1;
        // The flag is unboxed, so a null third argument raises a NullPointerException before the
        // wrapped callback runs.
        boolean b = (boolean) ((Boolean) o2);
        this.callback.h(json, s, (Boolean) b);
        return ae.m_2.a;
    }
}
