/*
 * Completes the verify-mobile flow started by ProfileActionListener. It receives an error message
 * and profile JSON and either toasts the error or prepares the phone number and country for the
 * mobile-edit screen. It always returns Unit, and when the fragment has no context it does
 * nothing, not even hiding progress.
 */
package profile.handlers;

import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;

import app.country.picker.CountryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;
import org.json.JSONObject;

/**
 * Shows the error if there is one, otherwise opens mobile verification with the stored
 * number stripped of its country dialling code.
 */
public final class ProfileEditCallback extends Lambda implements Function2 {

    public final ProfileFragment fragment;

    public ProfileEditCallback(ProfileFragment fragment) {
        // Arity 2 matches the two-argument invoke below.
        super(2);

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String msg = (String) obj;
        // The profile JSON argument is not read. The phone and country come from the session
        // manager instead.
        JSONObject pofileData = (JSONObject) obj2;

        ProfileFragment fragment = this.fragment;
        if (fragment.getContext() != null) {
            fragment.hideProgress();
            if (msg != null) {
                fragment.showLongToast(msg);
            } else {
                String phone = ue.i_2.V0(
                        fragment.getSessionManager().getUserPhone(), "+", "", false);

                CountryItem country = new CountryItem(fragment.getSessionManager().getUserPhoneCountry());
                // An empty isd code falls back to the fixed country literal also used by the
                // add-mobile banner.
                if (country.isdCode.length() == 0) {
                    JSONObject code = JsonUtils.h0("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/assets.example\\/flags\\/ae.png\"}");
                    country = new CountryItem(code);
                }

                String isdCode = ue.i_2.V0(country.isdCode, "+", "", false);

                // Example: with phone 971501234567 and isdCode 971, substring(3) gives 501234567.
                // A phone no longer than the code is kept whole, so the field is never emptied.
                if (ue.i_2.Y0(phone, isdCode, false))
                    if (phone.length() > isdCode.length()) {
                        String substring = phone.substring(isdCode.length());
                        Intrinsics.e("this as java.lang.String).substring(startIndex)", substring);

                        phone = substring;
                    }

                // The edit result goes to ProfileIntentCallback, which clears the user data and
                // refetches on a non-null Intent.
                fragment.openMobileEdit(phone, country, false, new ProfileIntentCallback(fragment));
            }
        }
        return Unit.INSTANCE;
    }
}
