/*
 * Passes each JSON object to the wrapped ProfileEditCallback with a null first argument, after
 * calling ne.k_2.f on it with the name "it".
 */
package profile.handlers;

import org.json.JSONObject;

public final class ProfileJsonCallback extends ne.l_2 implements me.l_2 {
    public final me.p_2<String, JSONObject, ae.m_2> callback;

    public ProfileJsonCallback(ProfileEditCallback profileEditCallback) {
        super(1);
        this.callback = profileEditCallback::invoke;
    }

    @Override
    public final Object l(Object obj) {
        JSONObject json = (JSONObject) obj;
        ne.k_2.f("it", json);
        this.callback.i(null, json);
        return ae.m_2.a;
    }
}
