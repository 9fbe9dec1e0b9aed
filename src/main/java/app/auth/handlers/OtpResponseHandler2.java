/*
 * Handles the reply to an OTP submission, which arrives as an error string and a JSON response. On
 * error it empties the four digit fields, refocuses the first one and shows the message in a
 * dialog; the error branch wins when both arguments are non-null. On success it wipes the OTP
 * manager's preferences, hides the keyboard and branches on "status". A new user goes on to
 * registration with the login details bundled. An existing user's session, favourites and
 * analytics are recorded before the home screen opens and this activity finishes. Any other status
 * gets a blocked dialog.
 */
package app.auth.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.auth.login.LoginViewModel2;
import app.common.CommonUtilsKt;
import app.offers3.OfferCacheManager;
import app.session.FavoriteOutletStore;
import app.session.ResetProjSilkFlagAlertJob;
import app.session.SessionManager;
import app.session.UserPreferences;
import app.ui.binding.OtpFragmentBinding;
import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.auth.OTPFragment;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.widgets.OTPEditText;

import network.JsonUtils;

import org.json.JSONObject;

public final class OtpResponseHandler2 extends ne.l_2 implements me.p_2
{
    public final OTPFragment fragment;

    public OtpResponseHandler2(OTPFragment oTPFragment)
    {
        super(2);
        fragment = oTPFragment;
    }

    @Override
    public final Object i(Object obj1, Object obj)
    {
        String error = (String) obj1;
        JSONObject response = (JSONObject) obj;
        // Nothing is touched when getContext() is null or the view binding is gone, so a late reply after
        // the view is destroyed is a no-op.
        if (fragment.getContext() == null || fragment.binding == null)
            return ae.m_2.a;
        // Progress is hidden before either branch, so it also disappears when both arguments are
        // null.
        fragment.hideProgress();
        if (error != null)
        {
            OtpFragmentBinding binding = fragment.binding;
            if (binding != null)
            {
                OTPEditText otp1ET = (OTPEditText) binding.otp1Field;
                if (otp1ET != null)
                    otp1ET.setETText("");
            }
            // The binding is re-read before each field, and a field is cleared only when both the
            // binding and the field exist.
            binding = fragment.binding;
            if (binding != null)
            {
                OTPEditText otp2ET = (OTPEditText) binding.otp2Field;
                if (otp2ET != null)
                    otp2ET.setETText("");
            }
            binding = fragment.binding;
            if (binding != null)
            {
                OTPEditText otp3ET = (OTPEditText) binding.otp3Field;
                if (otp3ET != null)
                    otp3ET.setETText("");
            }
            binding = fragment.binding;
            if (binding != null)
            {
                OTPEditText otp4ET = (OTPEditText) binding.otp4Field;
                if (otp4ET != null)
                    otp4ET.setETText("");
            }
            // Focus goes back to the first field before the dialog opens, so the code is
            // re-entered from its start.
            binding = fragment.binding;
            if (binding != null)
            {
                View firstField = (OTPEditText) binding.otp1Field;
                if (firstField != null)
                    firstField.requestFocus();
            }
            CustomAlertDialog.CustomAlertFactory.show(fragment.requireContext(), error, null, null, null, 28);
        } else
        if (response != null)
        {
            // A missing status reads as "", which matches neither known value and so falls through
            // to the blocked dialog.
            String status = JsonUtils.optString("status", "", response);
            LoginOtpManager loginOtpManager = fragment.expiryCalculator;
            if (loginOtpManager == null)
            {
                ne.k_2.l("loginOTPManager");
                throw null;
            }
            // The editor is cleared and committed synchronously for every non-error reply, before
            // the status is checked, so a blocked user's entries are wiped too.
            SharedPreferences.Editor editor = loginOtpManager.editor;
            editor.clear();
            editor.commit();
            OtpFragmentBinding binding = fragment.binding;
            ne.k_2.c(binding);
            OTPEditText otp2ET = (OTPEditText) binding.otp2Field;
            ne.k_2.e("otp2ET", otp2ET);
            CommonUtilsKt.hideKeyboard(otp2ET);
            if (ne.k_2.a(status, "new-user"))
            {
                String userId = JsonUtils.optString("userID", "", response);
                Bundle bundle = new Bundle();
                LoginViewModel2 viewModel = fragment.viewModel;
                if (viewModel == null)
                {
                    ne.k_2.l("viewModel");
                    throw null;
                }
                // Mobile, email, country code and the login mode come from the login view model;
                // only the user id comes from the response, and it is "" if absent.
                bundle.putString("mobile_number", viewModel.mobile);
                LoginViewModel2 viewModel1 = fragment.viewModel;
                if (viewModel1 == null)
                {
                    ne.k_2.l("viewModel");
                    throw null;
                }
                bundle.putString("email", viewModel1.mail);
                bundle.putString("user_id", userId);
                LoginViewModel2 viewModel2 = fragment.viewModel;
                if (viewModel2 == null)
                {
                    ne.k_2.l("viewModel");
                    throw null;
                }
                bundle.putString("country_code", viewModel2.countryCode);
                LoginViewModel2 viewModel3 = fragment.viewModel;
                if (viewModel3 == null)
                {
                    ne.k_2.l("viewModel");
                    throw null;
                }
                bundle.putBoolean("login_with_phone", viewModel3.loginWithPhone);
                SessionManager sessionManager = fragment.getSessionManager();
                UserPreferences state = sessionManager.state;
                // Both known statuses set loginState 0 and isLoggedIn, then launch
                // ResetProjSilkFlagAlertJob in the session's scope. A new user is therefore marked
                // logged in before registration is shown.
                state.loginState = 0;
                state.isLoggedIn = Boolean.TRUE;
                ResetProjSilkFlagAlertJob job = new ResetProjSilkFlagAlertJob(sessionManager, null);
                JsonUtils.launch(sessionManager.scope, null, job, 3);
                // Unlike the existing-user branch, this activity is not finished here.
                fragment.navigateAnimated(R.id.registerFragment, bundle, R.id.loginMobileFragment);
            } else
            if (ne.k_2.a(status, "existing-user"))
            {
                String accessToken = JsonUtils.optString("accessToken", "", response);
                String firstName = JsonUtils.optString("firstName", "", response);
                String lastName = JsonUtils.optString("lastName", "", response);
                String email = JsonUtils.optString("email", "", response);
                AnalyticsTracker analyticstracker = fragment.getFbEventManager();
                // Missing names read as "", so a reply with neither name logs " " as the name.
                String name = firstName + " " + lastName;
                ne.k_2.f("name", name);
                Bundle bundle = new Bundle();
                bundle.putString("item_id", email);
                bundle.putString("item_name", name);
                bundle.putString("content_type", "mail");
                analyticstracker.firebase.logEvent(bundle, "app_user_login");
                Context context = fragment.requireContext();
                // The store is created lazily with this context on first use and then reused; the
                // response's favouriteOutlets array is handed to saveFavorites.
                if (FavoriteOutletStore.instance == null)
                    FavoriteOutletStore.instance = new FavoriteOutletStore(context);
                FavoriteOutletStore favoriteoutletstore = FavoriteOutletStore.instance;
                ne.k_2.c(favoriteoutletstore);
                favoriteoutletstore.saveFavorites(JsonUtils.optJSONArray("favouriteOutlets", response));
                SessionManager sessionManager = fragment.getSessionManager();
                UserPreferences state = sessionManager.state;
                state.loginState = 0;
                state.isLoggedIn = Boolean.TRUE;
                ResetProjSilkFlagAlertJob job = new ResetProjSilkFlagAlertJob(sessionManager, null);
                JsonUtils.launch(sessionManager.scope, null, job, 3);
                // When the modal flag is true, projectGenericModaLCount (default 0) is passed on;
                // otherwise a fixed 3 is passed.
                if (JsonUtils.optBoolean("projectGenericModaLisVisible", response, false))
                {
                    fragment.getSessionManager().incrementProjSilkFlagAlertVisibleCount(JsonUtils.optInt(response, "projectGenericModaLCount", 0));
                } else
                {
                    fragment.getSessionManager().incrementProjSilkFlagAlertVisibleCount(3);
                }
                // Fields absent from the reply are saved as empty strings, including the access
                // token.
                fragment.getSessionManager().setUserInfo(accessToken, firstName, lastName, email);
                fragment.getSessionManager().setBonvoyEnrollmentCardStatus(true);
                OfferCacheManager offerCacheManager = OfferCacheManager.instance;
                // Cached offers are cleared only when the cache singleton already exists.
                if (offerCacheManager != null)
                    offerCacheManager.clear(null);
                fragment.startActivity(new Intent(fragment.requireContext(), HomeScreenActivity.class));
                app.session.AnalyticsTracker loginTracker = app.session.AnalyticsTracker.instance;
                if (loginTracker != null)
                    loginTracker.trackLogin(true);
                // The home activity is started before this one finishes, so going back does not
                // return to the OTP screen.
                fragment.requireActivity().finish();
            } else
            {
                // Any status other than the two known ones shows this fixed message, made
                // non-cancellable, with DismissOtpDialogAction attached for the fragment.
                CustomAlertDialog.CustomAlertFactory.show(fragment.requireContext(), "You have been blocked by the system admin.", null, null, new DismissOtpDialogAction(fragment), 12).setCancelable(false);
            }
        }
        return ae.m_2.a;
    }
}
