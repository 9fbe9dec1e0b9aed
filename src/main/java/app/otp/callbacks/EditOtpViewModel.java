package app.otp.callbacks;

import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

/**
 * State of the OTP screen that confirms a new or existing e-mail or mobile number. The screen
 * fills it through the setters; the click handlers read the fields, some under a second name
 * (phoneNumber for mobile, email for mail, isMobile and openWithMobile for loginWithPhone,
 * requestType for openForVerification), which the setters keep equal.
 */
public final class EditOtpViewModel extends ViewModel {
    public String otpId = "";
    public String mobile = "";
    public String phoneNumber = "";
    public String displayMobile = "";
    public String email = "";
    public String countryCode = "";
    public JSONObject countryJson = new JSONObject();
    public boolean isMobile = true;
    public boolean openWithMobile = true;
    /** True to confirm the current address, false to change it. */
    public boolean openForVerification;
    public boolean requestType;

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        this.phoneNumber = mobile;
    }

    public String getDisplayMobile() {
        return displayMobile;
    }

    public void setDisplayMobile(String displayMobile) {
        this.displayMobile = displayMobile;
    }

    public String getMail() {
        return email;
    }

    public void setMail(String mail) {
        this.email = mail;
    }

    public boolean getLoginWithPhone() {
        return isMobile;
    }

    public void setLoginWithPhone(boolean loginWithPhone) {
        this.isMobile = loginWithPhone;
        this.openWithMobile = loginWithPhone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryJson(JSONObject countryJson) {
        this.countryJson = countryJson;
    }

    public void setOpenForVerification(boolean openForVerification) {
        this.openForVerification = openForVerification;
        this.requestType = openForVerification;
    }
}
