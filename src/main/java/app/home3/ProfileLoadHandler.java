/*
 * Handles the (error, profile) result of ProfileFetch for HomeViewModel.loadProfile. With an
 * error, it forwards both values unchanged and stores nothing. Otherwise, for a non-null profile,
 * it copies the mobile country, email and mobile number into the current SessionManager and then
 * calls back with a null error.
 */
package app.home3;

import network.JsonUtils;

import app.session.SessionManager;

import org.json.JSONObject;

public final class ProfileLoadHandler extends ne.l_2 implements me.p_2 {
    public final me.p_2<String, JSONObject, ae.m_2> callback;

    public ProfileLoadHandler(me.p_2<? super String, ? super JSONObject, ae.m_2> callback) {
        super(2);
        this.callback = (me.p_2<String, JSONObject, ae.m_2>) callback;
    }

    @Override
    public final Object i(Object errorValue, Object profileValue) {
        String s = (String) errorValue;
        JSONObject profile = (JSONObject) profileValue;
        me.p_2<String, JSONObject, ae.m_2> callback = this.callback;
        if(s != null) {
            callback.i(s, profile);
            return ae.m_2.a;
        }
        if(profile != null) {
            // A missing email or mobileNumber becomes an empty string, so the stored value is
            // overwritten with "" rather than kept.
            String email = JsonUtils.getString("email", "", profile);
            JSONObject mobileCountry = JsonUtils.getObject("mobileCountry", profile);
            SessionManager sessionManager = SessionManager.instance;
            if(sessionManager != null) {
                sessionManager.setUserPhoneCountry(mobileCountry);
            }
            SessionManager mailSession = SessionManager.instance;
            if(mailSession != null) {
                mailSession.setUserMail(email);
            }
            SessionManager phoneSession = SessionManager.instance;
            if(phoneSession != null) {
                phoneSession.setUserPhone(JsonUtils.getString("mobileNumber", "", profile));
            }
        }
        // Also reached with a null profile, which gives the caller (null, null).
        callback.i(null, profile);
        return ae.m_2.a;
    }
}
