package app.auth.login;

import androidx.lifecycle.ViewModel;

/**
 * State of the OTP screen, from its arguments: the OTP request id, the phone number (as sent and
 * as shown), the e-mail, the country code and whether the login is by phone.
 */
public final class LoginViewModel2 extends ViewModel {
    public String otpId = "";
    public String mobile = "";
    public String displayMobile = "";
    public String mail = "";
    public String countryCode = "";
    public boolean loginWithPhone = true;
}
