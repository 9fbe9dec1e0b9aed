/*
 * Holds the login form state that the fragment and its handlers share: the chosen country, phone
 * or email mode, and the entered number and email. It starts in phone mode.
 */
package app.auth.login;

import androidx.lifecycle.ViewModel;

import app.country.picker.CountryItem;

import network.JsonUtils;

import org.json.JSONObject;

public final class LoginViewModel extends ViewModel {
    public CountryItem country;
    public boolean loginWithPhone;
    public String phoneNumber = "";
    public String email = "";

    public LoginViewModel() {
        // The default country is built from an inline JSON literal with isoCode "AE" and isdCode
        // "971".
        JSONObject json = JsonUtils.parseJsonObject("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/cdn.example\\/flags\\/ae.png\"}");
        this.country = new CountryItem(json);
        this.loginWithPhone = true;
    }

    public final String getFullPhoneNumber() {
        // For example, "971" plus "501234567" gives "971501234567", returned with "+" in front
        // when ue.i_2.Y0 returns false for it.
        String result = this.country.isdCode + this.phoneNumber;
        if (!ue.i_2.Y0(result, "+", false)) {
            return "+".concat(result);
        }
        return result;
    }
}
