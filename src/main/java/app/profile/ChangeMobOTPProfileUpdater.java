/*
 * Takes the freshly fetched profile JSON and overwrites its name, last name, email, contact number
 * and avatar with values read from the view model's contactNumber JSON. It sets country to an
 * empty object and fills nationality and mobileCountry from the view model's CountryItem JSON. The
 * result is stored as the session's user details, and then the host activity gets RESULT_OK and
 * back navigation. It runs as the completion of the profile fetch started by
 * ChangeMobOTPLoadHandler.
 */
package app.profile;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.country.picker.CountryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

public final class ChangeMobOTPProfileUpdater extends Lambda implements Function1 {
    public final ChangeMobOTPFragment fragment;

    public ChangeMobOTPProfileUpdater(ChangeMobOTPFragment changeMobOTPFragment) {
        super(1);
        this.fragment = changeMobOTPFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            BaseActivity baseActivity;
            JSONObject mobileCountryJson;
            JSONObject nationalityJson;
            JSONObject json = (JSONObject) p1;
            Intrinsics.checkNotNullParameter(json, "json");
            int defaultIndex = ChangeMobOTPFragment.DEFAULT_INDEX;
            ChangeMobOTPFragment changeMobOTPFragment = this.fragment;
            // Each lookup falls back to "" when the key is missing, so the stored details always
            // carry these five keys even when contactNumber is an empty object.
            json.put("name", JsonUtils.getString("firstName", "", changeMobOTPFragment.getViewModel().contactNumber));
            json.put("last_name", JsonUtils.getString("lastName", "", changeMobOTPFragment.getViewModel().contactNumber));
            json.put("email", JsonUtils.getString("email", "", changeMobOTPFragment.getViewModel().contactNumber));
            json.put("contact_number", JsonUtils.getString("contactNumber", "", changeMobOTPFragment.getViewModel().contactNumber));
            json.put("avatar", JsonUtils.getString("avatar", "", changeMobOTPFragment.getViewModel().contactNumber));
            changeMobOTPFragment.getViewModel().getClass();
            json.put("country", new JSONObject());
            CountryItem nationality = changeMobOTPFragment.getViewModel().nationality;
            // A missing CountryItem and a CountryItem whose json is null both store an empty
            // object, so the key is never absent.
            json.put("nationality", (nationality == null || (nationalityJson = nationality.json) == null) ? new JSONObject() : nationalityJson);
            CountryItem mobileCountry = changeMobOTPFragment.getViewModel().mobileCountry;
            json.put("mobileCountry", (mobileCountry == null || (mobileCountryJson = mobileCountry.json) == null) ? new JSONObject() : mobileCountryJson);
            // The user details are written before the result is set and the screen is left.
            changeMobOTPFragment.getSessionManager().setUserDetails(json);
            Activity activity = changeMobOTPFragment.getActivity();
            if (activity != null) {
                // -1 is Activity.RESULT_OK. A detached fragment has no activity, and then no
                // result is set.
                activity.setResult(-1);
            }
            FragmentActivity fragmentActivity = changeMobOTPFragment.getActivity();
            // Only a BaseActivity host is asked to navigate back; any other host only receives the
            // result.
            if (fragmentActivity instanceof BaseActivity) {
                baseActivity = (BaseActivity) fragmentActivity;
            } else {
                baseActivity = null;
            }
            if (baseActivity != null) {
                baseActivity.onBackNavigation();
            }
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // A JSONException from put is thrown on unchanged, without wrapping, so callers see
            // the original exception type.
            throw rethrowUnchecked(e);
        }
    }

    // Passes the checked exception on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
