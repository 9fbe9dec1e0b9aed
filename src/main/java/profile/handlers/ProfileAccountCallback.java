/*
 * Wraps a ProfileEditCallback. When the first argument is null and the JSON is present, the
 * account's email, phone country and phone number are copied into SessionManager.instance before
 * the wrapped callback gets (null, json); a non-null string is passed on with the JSON untouched.
 */
package profile.handlers;

import app.session.SessionManager;
import network.JsonUtils;

import org.json.JSONObject;

public final class ProfileAccountCallback extends ne.l_2 implements me.p_2 {
    public final me.p_2<String, JSONObject, ae.m_2> callback;

    public ProfileAccountCallback(ProfileEditCallback profileEditCallback) {
        super(2);
        this.callback = profileEditCallback::invoke;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        String str = (String) obj;
        JSONObject json = (JSONObject) obj2;
        me.p_2<String, JSONObject, ae.m_2> callback = this.callback;
        if (str != null) {
            callback.i(str, json);
        } else {
            if (json != null) {
                String string = JsonUtils.getString("email", "", json);
                JSONObject jsonObject = JsonUtils.getJsonObject("mobileCountry", json);
                // Each setter rereads SessionManager.instance and is skipped when it is null; a
                // missing email or mobileNumber is stored as "".
                SessionManager instance = SessionManager.instance;
                if (instance != null) {
                    instance.setUserPhoneCountry(jsonObject);
                }
                SessionManager instance2 = SessionManager.instance;
                if (instance2 != null) {
                    instance2.setUserMail(string);
                }
                SessionManager instance3 = SessionManager.instance;
                if (instance3 != null) {
                    instance3.setUserPhone(JsonUtils.getString("mobileNumber", "", json));
                }
            }
            // This also runs when json is null, so the wrapped callback then receives (null,
            // null).
            callback.i(null, json);
        }
        return ae.m_2.a;
    }
}
