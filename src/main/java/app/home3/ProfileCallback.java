/*
 * Adapts a one-argument profile result into the two-argument (error, profile) callback, always
 * passing null as the error; HomeViewModel.loadProfile uses it when the session already has a
 * phone and an email.
 */
package app.home3;

import org.json.JSONObject;

public final class ProfileCallback extends ne.l_2 implements me.l_2 {
    public final me.p_2<String, JSONObject, ae.m_2> callback;

    public ProfileCallback(me.p_2<? super String, ? super JSONObject, ae.m_2> callback) {
        super(1);
        this.callback = (me.p_2<String, JSONObject, ae.m_2>) callback;
    }

    @Override
    public final Object l(Object value) {
        JSONObject profile = (JSONObject) value;
        this.callback.i(null, profile);
        return ae.m_2.a;
    }
}
