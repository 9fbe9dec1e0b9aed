/*
 * Handles the reply to a registration request, which arrives as an error string and a JSON
 * response; once a context exists it first hides the keyboard and stops the submit button's
 * loading state. On error it builds the dialog text, replacing the plain message with the server's
 * validation messages when they exist. That dialog carries a button labelled with the upper-cased
 * go_back string and a ClearTermsCheckboxes action. On success it logs the sign-up, saves the
 * session from the view model's names and email plus the returned token, and replaces this
 * activity with the home screen.
 */
package app.auth.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.offers3.OfferCacheManager;
import app.ui.binding.RegisterBinding;
import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.auth.RegisterFragment;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.widgets.MCVButton;

import java.util.Locale;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RegisterResponseHandler extends ne.l_2
        implements me.p_2
{
    public final RegisterFragment fragment;

    public RegisterResponseHandler(RegisterFragment registerfragment)
    {
        super(2);
        fragment = registerfragment;
    }

    @Override
    public final Object i(Object obj1, Object obj)
    {
        String s1 = (String) obj1;
        JSONObject response = (JSONObject) obj;
        // When getContext() is null, the method returns before the keyboard and the button spinner are
        // touched.
        if (fragment.getContext() == null)
            return ae.m_2.a;
        app.common.CommonUtilsKt.hideKeyboard(fragment.requireView());
        RegisterBinding binding = fragment.binding;
        // The binding may already be gone, in which case the button is left as it is.
        if (binding != null)
        {
            MCVButton submitButton = (MCVButton) binding.submitButton;
            if (submitButton != null)
                submitButton.stopLoading();
        }
        int i = 0;
        if (s1 != null)
        {
            if (response != null)
            {
                JSONObject jsonobject = JsonUtils.optJSONObject("data", response);
                // Only a "validation-error" status inside "data" replaces the text; any other
                // shape keeps the original s1.
                if (jsonobject != null && ne.k_2.a(JsonUtils.optString("status", "", jsonobject), "validation-error"))
                {
                    // Join all validation messages into one dialog text
                    JSONArray jsonarray = JsonUtils.optJSONArray("message", jsonobject);
                    int j = jsonarray.length();
                    // The first message replaces s1, and each later one is joined to it via
                    // androidx.activity.h_2.o with ",\n". An empty array leaves s1 unchanged.
                    for (; i < j; i++)
                        if (i == 0)
                        {
                            s1 = JsonUtils.optStringAt(jsonarray, i);
                        } else
                        {
                            s1 = androidx.activity.h_2.o(s1, ",\n").append(JsonUtils.optStringAt(jsonarray, i)).toString();
                        }
                }
            }
            Context context = fragment.requireContext();
            String goBack = fragment.getString(R.string.go_back);
            ne.k_2.e("getString(...)", goBack);
            // Locale.ROOT keeps the upper-casing independent of the device language.
            String goBackUpper = goBack.toUpperCase(Locale.ROOT);
            ne.k_2.e("this as java.lang.String).toUpperCase(Locale.ROOT)", goBackUpper);
            CustomAlertDialog.CustomAlertFactory.show(context, s1, null, goBackUpper, new ClearTermsCheckboxes(fragment), 4);
        } else
        if (response != null)
        {
            JSONObject jsonobject1 = JsonUtils.optJSONObject("data", response);
            // A success reply without a "data" object does nothing beyond the keyboard and button
            // reset above.
            if (jsonobject1 != null)
            {
                String s = JsonUtils.optString("accessToken", "", jsonobject1);
                RegisterViewModel viewModel = fragment.viewModel;
                if (viewModel == null)
                {
                    ne.k_2.l("viewModel");
                    throw null;
                }
                // Names and email come from the view model, not from the reply; only the access
                // token is read from the response.
                String firstName = viewModel.firstName;
                String lastName = viewModel.lastName;
                String email = viewModel.email;
                AnalyticsTracker analyticstracker = fragment.getFbEventManager();
                String name = firstName + " " + lastName;
                ne.k_2.f("name", name);
                ne.k_2.f("mail", email);
                Bundle bundle = new Bundle();
                bundle.putString("item_id", email);
                bundle.putString("item_name", name);
                bundle.putString("content_type", "mail");
                analyticstracker.firebase.logEvent(bundle, "app_user_register");
                app.session.AnalyticsTracker loginTracker = app.session.AnalyticsTracker.instance;
                // trackLogin receives false here, whereas the OTP login path passes true.
                if (loginTracker != null)
                    loginTracker.trackLogin(false);
                fragment.getSessionManager().setUserInfo(s, firstName, lastName, email);
                // Unlike the OTP login path, this also sets the profile completion card status to
                // false.
                fragment.getSessionManager().setProfileCompletionCardStatus(false);
                fragment.getSessionManager().setBonvoyEnrollmentCardStatus(true);
                OfferCacheManager offerCacheManager = OfferCacheManager.instance;
                if (offerCacheManager != null)
                    offerCacheManager.clear(null);
                fragment.startActivity(new Intent(fragment.requireContext(), HomeScreenActivity.class));
                fragment.requireActivity().finish();
            }
        }
        return ae.m_2.a;
    }
}
