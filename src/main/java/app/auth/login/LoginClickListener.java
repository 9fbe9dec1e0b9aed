/*
 * One click listener serves two login-fragment buttons, chosen by clickType. Type 0 validates
 * either the phone number or the email, depending on the view model's loginWithPhone flag. It
 * alerts and stops at the first failure, or else stores the accepted value in the view model and
 * asks the fragment for its confirmation dialog. Any other type, when no session is logged in,
 * tracks a guest-entry event and asks a BaseActivity host for location permission with a
 * LoginStateHandler.
 */
package app.auth.login;

import androidx.appcompat.widget.AppCompatEditText;

import app.common.CommonUtilsKt;
import api.ApiRequests;
import app.session.AnalyticsTracker;
import app.ui.binding.AuthFormBinding;
import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment;
import com.pelridor.morecravings.widgets.MCVEditText;

import network.JsonUtils;

import org.json.JSONObject;

public final class LoginClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 submits the login form, and any other value continues as a
     * guest.
     */
    public final int clickType;
    public final LoginMobileFragment fragment;

    public LoginClickListener(LoginMobileFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        int type = this.clickType;
        LoginMobileFragment fragment = this.fragment;
        // Only 0 has its own case, so any new button type falls into the guest branch unless it
        // gets a case.
        switch (type) {
            case 0: {
                int i = LoginMobileFragment.INITIAL_INDEX;
                ne.k_2.f("this$0", fragment);
                AuthFormBinding binding = fragment.binding;
                ne.k_2.c(binding);
                // The phone number comes from binding.hiddenField; if getText returns null,
                // String.valueOf yields the text "null".
                String phoneNumber = String.valueOf(((AppCompatEditText) binding.hiddenField).getText());
                LoginViewModel viewModel = fragment.viewModel;
                // When viewModel is unset, ne.k_2.l gets the field name and throw null raises a
                // NullPointerException; every later viewModel read repeats this guard.
                if (viewModel == null) {
                    ne.k_2.l("viewModel");
                    throw null;
                }
                if (viewModel.loginWithPhone) {
                    // The checks run in order, blank first and then format; each failure shows an
                    // alert and returns with the view model unchanged.
                    if (JsonUtils.isBlank(phoneNumber)) {
                        android.content.Context context = fragment.requireContext();
                        String message = fragment.getString(R.string.enter_phone_number);
                        ne.k_2.e("getString(...)", message);
                        CustomAlertDialog.CustomAlertFactory.show(context, message, null, null, null, 28);
                        return;
                    }
                    LoginViewModel viewModel2 = fragment.viewModel;
                    if (viewModel2 == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    // The number is checked against the selected country's ISO code, so the same
                    // digits can pass for one country and fail for another; the default is "AE".
                    if (!CommonUtilsKt.isValidPhoneNumber(phoneNumber, viewModel2.country.isoCode)) {
                        android.content.Context context2 = fragment.requireContext();
                        String message2 = fragment.getString(R.string.invalid_phone_number);
                        ne.k_2.e("getString(...)", message2);
                        CustomAlertDialog.CustomAlertFactory.show(context2, message2, null, null, null, 28);
                        return;
                    }
                    LoginViewModel viewModel3 = fragment.viewModel;
                    if (viewModel3 != null) {
                        // Only the local number is stored; getFullPhoneNumber adds the dialling
                        // code later.
                        viewModel3.phoneNumber = phoneNumber;
                    } else {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                } else {
                    AuthFormBinding binding2 = fragment.binding;
                    ne.k_2.c(binding2);
                    // The email path mirrors the phone path: blank check, then format check, then
                    // the address is stored in viewModel.email.
                    String email = ((MCVEditText) binding2.inputFields).getText();
                    if (JsonUtils.isBlank(email)) {
                        android.content.Context context3 = fragment.requireContext();
                        String message3 = fragment.getString(R.string.enter_email);
                        ne.k_2.e("getString(...)", message3);
                        CustomAlertDialog.CustomAlertFactory.show(context3, message3, null, null, null, 28);
                        return;
                    }
                    if (!CommonUtilsKt.isValidEmail(email)) {
                        android.content.Context context4 = fragment.requireContext();
                        String message4 = fragment.getString(R.string.invalid_email);
                        ne.k_2.e("getString(...)", message4);
                        CustomAlertDialog.CustomAlertFactory.show(context4, message4, null, null, null, 28);
                        return;
                    }
                    LoginViewModel viewModel4 = fragment.viewModel;
                    if (viewModel4 != null) {
                        viewModel4.email = email;
                    } else {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                }
                // Reached only after the active field passed both checks, so the view model holds
                // the validated value when the dialog opens.
                fragment.showConfirmDialog();
                return;
            }
            default: {
                int i2 = LoginMobileFragment.INITIAL_INDEX;
                ne.k_2.f("this$0", fragment);
                // A logged-in session makes the guest button do nothing.
                if (fragment.getSessionManager().isLoggedIn()) return;
                AnalyticsTracker analytics = AnalyticsTracker.instance;
                // Tracking is skipped when there is no AnalyticsTracker instance; the event
                // records "Log-in" as its entry point.
                if (analytics != null) {
                    JSONObject properties = ApiRequests.createProperties("Entry Point", "Log-in");
                    ae.m_2 unit = ae.m_2.a;
                    analytics.track("Continue_as_guest", properties);
                }
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                // A host that is not a BaseActivity gets no permission request, and the click ends
                // quietly.
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    baseActivity.requestLocationPermission(new LoginMobileFragment.LoginStateHandler(baseActivity, fragment));
                    return;
                }
                return;
            }
        }
    }
}
