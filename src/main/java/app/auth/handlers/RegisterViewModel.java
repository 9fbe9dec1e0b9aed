package app.auth.handlers;

import androidx.lifecycle.ViewModel;

import app.country.picker.CountryItem;

import java.util.ArrayList;

import network.JsonUtils;

/**
 * Holds the register form's state as public mutable fields that the register handlers read and
 * write, and that survive configuration changes because it is a ViewModel.
 */
public final class RegisterViewModel extends ViewModel
{
    public boolean isProcessing;
    public boolean isMarketingOptIn;
    public String referralCode;
    public String password;
    public String confirmPassword;
    public String firstName;
    public String lastName;
    public String email;
    /**
     * mobileNumber and otpCode start empty here, and every other string field is set to "" in the
     * constructor, so no string field starts out null.
     */
    public String mobileNumber = "";
    public String otpCode = "";
    public final ArrayList<String> validationErrors;
    public CountryItem selectedCountry;

    public RegisterViewModel()
    {
        // The default country is parsed from an inline JSON literal, with its isdCode "971" stored
        // without a leading plus.
        selectedCountry = new CountryItem(JsonUtils.toJSONObject("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/cdn.example\\/flags\\/ae.png\"}"));
        isMarketingOptIn = true;
        validationErrors = new ArrayList<>();
        password = "";
        firstName = "";
        lastName = "";
        email = "";
        confirmPassword = "";
        referralCode = "";
    }
}
