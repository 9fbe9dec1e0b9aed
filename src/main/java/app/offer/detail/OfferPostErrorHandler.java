/*
 * q() casts its four arguments, and onError forwards only the first, the error string, to the
 * shared load handler as i(null, error). The other two objects are passed to ne.k_2.f, and the
 * boolean is not used.
 */
package app.offer.detail;

import me.p_2;
import me.r_2;

import org.json.JSONObject;

public final class OfferPostErrorHandler extends ne.l_2 implements r_2 {
    public final p_2<JSONObject, String, ae.m_2> callback;

    public OfferPostErrorHandler(OfferDetailsLoadHandler offerDetailsLoadHandler) {
        super(4);
        callback = offerDetailsLoadHandler;
    }

    @Override
    public final Object q(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxing the third argument throws NullPointerException if it is null.
        onError((String) obj, (String) obj2, ((Boolean) obj3).booleanValue(), (JSONObject) obj4);
        return ae.m_2.a;
    }

    public final void onError(String str, String str2, boolean z, JSONObject jSONObject) {
        ne.k_2.f("error", str);
        ne.k_2.f("<anonymous parameter 1>", str2);
        ne.k_2.f("<anonymous parameter 3>", jSONObject);
        callback.i(null, str);
    }
}
