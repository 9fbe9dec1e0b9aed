/*
 * Completion callback for a profile fetch. On an error, it passes the error string to onFailure.
 * Otherwise, when JSON is present, it fills ProfileEditViewModel from it and mirrors the phone
 * country, email, phone and a reshaped profile into the shared SessionManager. It then calls
 * onFailure with null to signal success. Each call therefore invokes onFailure exactly once.
 */
package app.profile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.country.picker.CountryItem;
import app.session.SessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import network.JsonUtils;

public final class ProfileEditProfileLoader extends Lambda implements Function2 {
    /**
     * Called with the error text on failure, and with null after a successful or empty load.
     */
    public final Function1<String, Unit> onFailure;
    public final ProfileEditViewModel profile;

    public ProfileEditProfileLoader(Function1 searchQueryHandler, ProfileEditViewModel profileEditViewModel) {
        super(2);
        this.onFailure = searchQueryHandler;
        this.profile = profileEditViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        try {
            String error = (String) p1;
            JSONObject json = (JSONObject) p2;
            Function1<String, Unit> callback = this.onFailure;
            // The error takes precedence: any JSON passed alongside it is ignored.
            if (error != null) {
                callback.invoke(error);
            } else {
                // A null JSON without an error still reports null, and the view model is left
                // unchanged.
                if (json != null) {
                    ProfileEditViewModel profileEditViewModel = this.profile;
                    profileEditViewModel.getClass();
                    profileEditViewModel.firstName = JsonUtils.getString("firstName", "", json);
                    profileEditViewModel.lastName = JsonUtils.getString("lastName", "", json);
                    profileEditViewModel.email = JsonUtils.getString("email", "", json);
                    profileEditViewModel.emailVerified = JsonUtils.getBoolean("isEmailVerified", json, false);
                    profileEditViewModel.mobileVerified = JsonUtils.getBoolean("isMobileVerified", json, false);
                    // Plus signs are removed before the ISD prefix is compared, for example
                    // "+447700900123" becomes "447700900123".
                    String mobileNumber = StringsKt.replace(JsonUtils.getString("mobileNumber", "", json), "+", "", false);
                    JSONObject mobileCountryJson = JsonUtils.getJSONObject("mobileCountry", json);
                    // If SessionManager.instance is null, each session update here is simply
                    // skipped.
                    SessionManager sessionManager = SessionManager.instance;
                    if (sessionManager != null) {
                        sessionManager.setUserPhoneCountry(mobileCountryJson);
                    }
                    SessionManager sessionManager2 = SessionManager.instance;
                    if (sessionManager2 != null) {
                        sessionManager2.setUserMail(profileEditViewModel.email);
                    }
                    SessionManager sessionManager3 = SessionManager.instance;
                    if (sessionManager3 != null) {
                        sessionManager3.setUserPhone(JsonUtils.getString("mobileNumber", "", json));
                    }
                    // The session copy receives extra keys: name, last_name, contact_number with
                    // the unstripped number, emailVerified as "Y" or "N", and avatarSelection
                    // taken from avatarList.
                    JSONObject copy = JsonUtils.copy(json);
                    copy.put("name", profileEditViewModel.firstName);
                    copy.put("last_name", profileEditViewModel.lastName);
                    copy.put("contact_number", JsonUtils.getString("mobileNumber", "", json));
                    copy.put("emailVerified", JsonUtils.getBoolean("isEmailVerified", json, false) ? "Y" : "N");
                    copy.put("avatarSelection", JsonUtils.getJSONArray("avatarList", json));
                    SessionManager sessionManager4 = SessionManager.instance;
                    if (sessionManager4 != null) {
                        sessionManager4.setUserDetails(copy);
                    }
                    profileEditViewModel.mobileCountry = new CountryItem(mobileCountryJson);
                    // A server country without an ISD code is replaced by the built-in default
                    // country. The session has already stored the server's mobileCountry before
                    // this fallback.
                    if (profileEditViewModel.mobileCountry.isdCode.length() == 0) {
                        profileEditViewModel.mobileCountry = new CountryItem(JsonUtils.parseObject("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/origin-api.flags.example\\/flags\\/ae.png\"}"));
                    }
                    String isdPrefix = StringsKt.replace(profileEditViewModel.mobileCountry.isdCode, "+", "", false);
                    // With isdCode "44", "447700900123" becomes "7700900123". The length check
                    // keeps a number that is only "44" instead of turning it into an empty string.
                    if (StringsKt.startsWith(mobileNumber, isdPrefix, false) && mobileNumber.length() > isdPrefix.length()) {
                        mobileNumber = mobileNumber.substring(isdPrefix.length());
                        Intrinsics.checkNotNullExpressionValue(mobileNumber, "this as java.lang.String).substring(startIndex)");
                    }
                    profileEditViewModel.mobileNumber = mobileNumber;
                    JSONArray avatars = JsonUtils.getJSONArray("avatarList", json);
                    ArrayList<String> avatarList = profileEditViewModel.avatarList;
                    // Clearing the list first stops repeated loads from duplicating avatars. Empty
                    // strings in the list are skipped.
                    avatarList.clear();
                    int length = avatars.length();
                    for (int i = 0; i < length; i++) {
                        String avatar = JsonUtils.getStringAt(avatars, i);
                        if (avatar.length() > 0) {
                            avatarList.add(avatar);
                        }
                    }
                    profileEditViewModel.avatar = JsonUtils.getString("avatar", "", json);
                    CountryItem countryItem = new CountryItem(JsonUtils.getJSONObject("country", json));
                    // The country is replaced only when the server's country has an isoCode.
                    // Otherwise the earlier value, possibly null, stays.
                    if (countryItem.isoCode.length() > 0) {
                        profileEditViewModel.country = countryItem;
                    }
                }
                callback.invoke(null);
            }
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // A JSONException from put is thrown on unchanged, without wrapping.
            throw rethrowUnchecked(e);
        }
    }

    // Passes the checked exception on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
