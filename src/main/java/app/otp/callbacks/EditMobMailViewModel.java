/*
 * Holds the state of the edit mobile/mail screen that CountryPickedAction, SendOtpAction and
 * OtpRequestHandler read and write: the typed mobile and mail, the chosen country and two flags.
 * Its country starts out as a default built from inline JSON, so it is non-null from construction.
 */
package app.otp.callbacks;

import androidx.lifecycle.ViewModel;

import app.country.picker.CountryItem;

import network.JsonUtils;

import org.json.JSONObject;

import ue.i_2;

public final class EditMobMailViewModel extends ViewModel {
    public String mobile = "";
    public String mail = "";

    public CountryItem country;

    public boolean loginWithPhone;

    public boolean openForVerification;

    public EditMobMailViewModel() {
        // The default country is the inline record with isoCode AE and isdCode 971, and it stays
        // in place until CountryPickedAction replaces it.
        JSONObject parsed = JsonUtils.parseJson("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/cdn.example\\/flags\\/ae.png\"}");
        this.country = new CountryItem(parsed);
        this.loginWithPhone = true;
        this.openForVerification = true;
    }

    /**
     * Joins isdCode and mobile with no separator, then prepends "+" when i_2.Y0 returns false. For
     * example, "971" and "501234567" become "971501234567", which in that case turns into
     * "+971501234567".
     */
    public final String getFullMobile() {
        String isdCode = this.country.isdCode;
        String str = this.mobile;
        String str2 = isdCode + str;
        if (!i_2.Y0(str2, "+", false)) {
            str2 = "+".concat(str2);
        }
        return str2;
    }
}
