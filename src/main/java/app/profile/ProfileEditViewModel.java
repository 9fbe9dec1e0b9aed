/*
 * Holds the profile-edit screen's state, which ProfileEditProfileLoader fills from the server
 * profile. The strings start empty. mobileCountry starts as a built-in default country parsed from
 * a JSON literal, so it is non-null before any load.
 */
package app.profile;

import java.util.ArrayList;

import org.json.JSONObject;

import app.actions.SearchViewModel;
import app.country.picker.CountryItem;
import network.JsonUtils;

public final class ProfileEditViewModel extends SearchViewModel {
    /**
     * The list is final and is cleared and refilled in place by the loader, so anything holding
     * this list sees each reload.
     */
    public final ArrayList<String> avatarList;
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public boolean emailVerified;
    public String mobileNumber = "";
    public boolean mobileVerified;
    public CountryItem mobileCountry;
    /**
     * Stays null until a load supplies a country with a non-empty isoCode.
     */
    public CountryItem country;
    public String avatar;

    public ProfileEditViewModel() {
        JSONObject defaultCountry;
        String json = "{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/origin-api.flags.example\\/flags\\/ae.png\"}";
        defaultCountry = JsonUtils.parseObject(json);
        this.mobileCountry = new CountryItem(defaultCountry);
        this.avatar = "";
        this.avatarList = new ArrayList<>();
    }
}
