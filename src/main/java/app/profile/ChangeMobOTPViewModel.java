/*
 * Holds the state for the mobile-number OTP change screen: the chosen countries, name and email
 * strings, the contactNumber JSON that ChangeMobOTPProfileUpdater reads profile fields from, and
 * retry settings.
 */
package app.profile;

import org.json.JSONObject;

import app.actions.SearchViewModel;
import app.country.picker.CountryItem;

public final class ChangeMobOTPViewModel extends SearchViewModel {
    public CountryItem mobileCountry;
    public CountryItem nationality;
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public JSONObject contactNumber = new JSONObject();
    public int maxAttempts = 2;
    /**
     * 60000 milliseconds is one minute.
     */
    public long resendDelayMillis = 60000L;
}
