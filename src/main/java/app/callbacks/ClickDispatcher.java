/*
 * Routes clicks from many screens through one View.OnClickListener. The int kind picks one of
 * thirty behaviours: cases 0 to 28, plus a default that takes every other value. The target object
 * is cast to the type that branch expects. The branches navigate back, validate form fields and
 * post network requests, toggle local UI state, or report analytics events before launching
 * another screen. The kind and target pair must be built to match, because the cast only runs
 * inside onClick, so a wrong pairing surfaces as a ClassCastException on the first click. Any
 * Throwable raised inside a branch, checked or not, leaves onClick through rethrow with its
 * original type.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.UserActionView;
import com.pelridor.morecravings.ui.auth.OTPFragment;
import com.pelridor.morecravings.ui.auth.RegisterFragment;
import com.pelridor.morecravings.ui.filters.FilterGroup;
import com.pelridor.morecravings.ui.filters.FiltersActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferDetailsFragment;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferFragment;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.AboutFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.SettingsFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.cuisines.DranoLixFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.specialCodes.SpecialCodesFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;
import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.GalleryFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details.GalleryDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.EventDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.OutletOffersFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.AvailVoucherFragment;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;
import com.pelridor.morecravings.ui.webview.WebViewActivity;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVEditText;

import app.actions.MarketBaseFragment;
import app.auth.handlers.RegisterResponseHandler;
import app.auth.handlers.RegisterViewModel;
import app.auth.login.UserRegisterCoroutine;
import app.common.CommonUtilsKt;
import app.contactsupport.SubmitSupportAction;
import app.filters.CityLocations;
import app.filters.FilterAdapter;
import app.filters.Outlet;
import app.home2.HomeAdapter;
import app.network.ApiClient;
import app.outlet.offers.EventDetailsViewModel;
import app.profile.OtpErrorHandler;
import app.profile.OtpSendResponseHandler;
import app.profile.ProfileEditRepository;
import app.profile.ReturnToHostAction;
import app.profile.SupportEmailAction;
import app.profile.subscriptions.ProfileUpdateHandler;
import app.profile.subscriptions.RequestErrorHandler;
import app.session.AnalyticsTracker;
import app.session.AppUtils;
import app.session.SessionManager;
import app.silk.HideOnAnimationEndListener;
import app.silk.SilkDetailsAlert;
import app.taxonomy.TaxonomyAdapter;
import app.ui.binding.AddWishlistBinding;
import app.ui.binding.AvailOfferBinding;
import app.ui.binding.ContactSupportBinding;
import app.ui.binding.PinSetupBinding;
import app.ui.binding.ProductListBinding;
import app.ui.binding.SubscriptionsBinding;
import app.ui.widgets.CustomAlertDialog;
import app.ui.widgets.CustomAlertDialog.CustomAlertFactory;
import app.wishlist2.AddWishlistDialog;
import app.wishlist2.WishlistAdapter;
import app.wishlist2.WishlistCreateCallback;
import app.otp.callbacks.GoHomeAction;
import app.otp.callbacks.EditOtpViewModel;
import app.otp.callbacks.OtpResendForwarder;
import app.otp.callbacks.OtpResponseCallback;
import app.otp.callbacks.OtpSendForwarder;
import dranolix.callbacks.RequestFailureCallback;
import dranolix.callbacks.SaveCuisinesCallback;
import cuisine.Cuisine;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared click listener; {@code kind} selects which screen's click action runs on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 28 each have their own case, and any other
     * value, including negative ones, falls to the default branch, which expects an
     * AvailVoucherFragment.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. It is only cast when onClick runs, so its runtime
     * type must match the class the case for kind casts to.
     */
    public final Object target;

    /**
     * Stores both values as given, with no check. A target of the wrong type, or a null one, only
     * shows up when onClick runs the matching branch.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view v is read only by case 26, which takes the menu URL from its tag. Every
     * other branch acts on target alone and ignores which view was tapped.
     */
    @Override
    public void onClick(View v) {
        // JSONObject.put declares a checked JSONException, and several branches call it. Wrapping
        // the whole switch lets such an exception leave through rethrow as the same object,
        // instead of forcing a throws clause onto onClick.
        try {
            switch (kind) {
                // Hands the click straight to the fragment's own onActionClicked. This branch has
                // no logic of its own.
                case 0: {
                    MainFragment mainFragment = (MainFragment) target;
                    int stable = MainFragment.STABLE;
                    ne.k_2.f("this$0", mainFragment);
                    mainFragment.onActionClicked();
                    return;
                }
                // Flips the picker between two states. First, e1 is enabled according to n0().u().
                // Then c1 is toggled and V0 is switched: a value of 1 becomes 0, and any other
                // value, 0 included, becomes 1. r0(c1) and q0() run after the change, so they see
                // the new V0 and the toggled c1.
                case 1: {
                    com.google.android.material.datepicker.r_2 datePicker = (com.google.android.material.datepicker.r_2) target;
                    datePicker.e1.setEnabled(datePicker.n0().u());
                    datePicker.c1.toggle();
                    datePicker.V0 = (datePicker.V0 == 1) ? 0 : 1;
                    datePicker.r0(datePicker.c1);
                    datePicker.q0();
                    return;
                }
                // Clears the held EditText by emptying its existing Editable with clear(), rather
                // than replacing the text with a new string. q() runs only when the field exists;
                // when i is null, the click does nothing at all.
                case 2: {
                    l8.f_2 clearTextHolder = (l8.f_2) target;
                    EditText editText = clearTextHolder.i;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        clearTextHolder.q();
                        return;
                    }
                    return;
                }
                // Toggles password masking on field f. If the current transformation is a
                // PasswordTransformationMethod, it is removed and the text shows plainly; any
                // other state, including no transformation, gets masking applied. The selection
                // end is read before the switch and put back after it.
                case 3: {
                    l8.u_2 passwordHolder = (l8.u_2) target;
                    TextView textView = passwordHolder.f;
                    if (textView != null) {
                        int selectionEnd = textView.getSelectionEnd();
                        TextView passwordField = passwordHolder.f;
                        if (passwordField != null && (passwordField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                            passwordHolder.f.setTransformationMethod(null);
                        } else {
                            passwordHolder.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // getSelectionEnd returns -1 when the field has no selection, so the caret
                        // is restored only for real positions, such as 5 in a ten-character
                        // password.
                        if (selectionEnd >= 0) {
                            passwordHolder.f.setSelection(selectionEnd);
                        }
                        passwordHolder.q();
                        return;
                    }
                    return;
                }
                // Opens the outlet's website when outletUrl passes isValidUrl, and otherwise shows
                // a short toast. The literal 0 passed to Toast.makeText is Toast.LENGTH_SHORT.
                case 4: {
                    UserActionView userActionView = (UserActionView) target;
                    int initialValue = UserActionView.INITIAL_VALUE;
                    ne.k_2.f("this$0", userActionView);
                    if (CommonUtilsKt.isValidUrl(userActionView.outletUrl)) {
                        // The analytics event is sent only when a tracker instance exists. Its
                        // properties carry just the outlet name, under the key "Outlet Name".
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                        if (analyticsTracker != null) {
                            JSONObject properties = new JSONObject();
                            properties.put("Outlet Name", userActionView.outletName);
                            ae.m_2 unit = ae.m_2.a;
                            analyticsTracker.track("Website_outlet_click", properties);
                        }
                        Uri uri = Uri.parse(userActionView.outletUrl);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        // If no activity can handle the ACTION_VIEW intent, or starting it fails
                        // for another reason, the exception is printed and the click ends. No
                        // invalid-URL toast is shown on this path.
                        try {
                            userActionView.getContext().startActivity(intent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    Toast.makeText(userActionView.getContext(), userActionView.getContext().getString(R.string.invalid_url), 0).show();
                    return;
                }
                // Goes back only when the fragment is attached to a BaseActivity. A detached
                // fragment, whose getActivity() returns null, or a host of another class makes the
                // click a no-op.
                case 5: {
                    OTPFragment otpFragment = (OTPFragment) target;
                    int defaultIndex = OTPFragment.DEFAULT_INDEX;
                    ne.k_2.f("this$0", otpFragment);
                    Activity activity = otpFragment.getActivity();
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (baseActivity != null) {
                        baseActivity.onBackNavigation();
                        return;
                    }
                    return;
                }
                // Validates the registration form and, when it passes, posts the registration.
                // Fields are read from the binding into the view model first, and then the
                // view-model values are checked. Each check runs even after an earlier one fails,
                // so every invalid field shows its error from the same click. The phone-number
                // check is the exception: when it fails, it ends the click at once.
                case 6: {
                    RegisterFragment registerFragment = (RegisterFragment) target;
                    int initialIndex = RegisterFragment.INITIAL_INDEX;
                    ne.k_2.f("this$0", registerFragment);
                    // With no binding or no getContext() value, the click is ignored and no validation
                    // runs.
                    if (registerFragment.binding != null && registerFragment.getContext() != null) {
                        RegisterViewModel registerViewModel = registerFragment.viewModel;
                        // A null viewModel reaches throw null, which throws NullPointerException.
                        // The same guard is repeated before every later viewModel read in this
                        // branch.
                        if (registerViewModel == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        PinSetupBinding pinSetupBinding = registerFragment.binding;
                        ne.k_2.c(pinSetupBinding);
                        // The first name stored in the view model is the pinOne text after
                        // ue.m_2.u1 and toString. Validation below reads this stored value, not
                        // the raw field.
                        String firstName = ue.m_2.u1(((MCVEditText) pinSetupBinding.pinOne).getText()).toString();
                        ne.k_2.f("<set-?>", firstName);
                        registerViewModel.firstName = firstName;
                        RegisterViewModel registerViewModel2 = registerFragment.viewModel;
                        if (registerViewModel2 == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        PinSetupBinding pinSetupBinding2 = registerFragment.binding;
                        ne.k_2.c(pinSetupBinding2);
                        String lastName = ue.m_2.u1(((MCVEditText) pinSetupBinding2.pinTwo).getText()).toString();
                        ne.k_2.f("<set-?>", lastName);
                        registerViewModel2.lastName = lastName;
                        RegisterViewModel registerViewModel3 = registerFragment.viewModel;
                        if (registerViewModel3 == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        // The email is copied from pinThree only when isMarketingOptIn is set.
                        // Otherwise the view model keeps whatever email it already held, and the
                        // email is neither checked nor sent.
                        if (registerViewModel3.isMarketingOptIn) {
                            PinSetupBinding pinSetupBinding3 = registerFragment.binding;
                            ne.k_2.c(pinSetupBinding3);
                            String email = ue.m_2.u1(((MCVEditText) pinSetupBinding3.pinThree).getText()).toString();
                            ne.k_2.f("<set-?>", email);
                            registerViewModel3.email = email;
                        }
                        // Starts true and is only ever set to false. The checks below each clear
                        // or set their own field error, so a field fixed since the last click
                        // loses its old message.
                        boolean isValid = true;
                        RegisterViewModel registerViewModel4 = registerFragment.viewModel;
                        if (registerViewModel4 == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        // A first name that fails the b0 check gets enter_first_name. Otherwise
                        // its length must be between 3 and 15 inclusive, or the field gets
                        // name_min_length. For example, "Al" (2 characters) fails, "Alexandra" (9)
                        // passes, and a 16-character name fails with the same minimum-length
                        // message.
                        if (ud.i_2.b0(registerViewModel4.firstName)) {
                            PinSetupBinding pinSetupBinding4 = registerFragment.binding;
                            ne.k_2.c(pinSetupBinding4);
                            ((MCVEditText) pinSetupBinding4.pinOne).setError(registerFragment.getString(R.string.enter_first_name));
                            isValid = false;
                        } else {
                            RegisterViewModel registerViewModel5 = registerFragment.viewModel;
                            if (registerViewModel5 == null) {
                                ne.k_2.l("viewModel");
                                throw null;
                            }
                            boolean firstNameInRange = false;
                            if (registerViewModel5.firstName.length() >= 3) {
                                RegisterViewModel registerViewModel6 = registerFragment.viewModel;
                                if (registerViewModel6 == null) {
                                    ne.k_2.l("viewModel");
                                    throw null;
                                }
                                firstNameInRange = registerViewModel6.firstName.length() <= 15;
                            }
                            if (firstNameInRange) {
                                PinSetupBinding pinSetupBinding6 = registerFragment.binding;
                                ne.k_2.c(pinSetupBinding6);
                                ((MCVEditText) pinSetupBinding6.pinOne).setError(null);
                            } else {
                                PinSetupBinding pinSetupBinding5 = registerFragment.binding;
                                ne.k_2.c(pinSetupBinding5);
                                ((MCVEditText) pinSetupBinding5.pinOne).setError(registerFragment.getString(R.string.name_min_length));
                                isValid = false;
                            }
                        }
                        RegisterViewModel registerViewModel7 = registerFragment.viewModel;
                        if (registerViewModel7 == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        // The last name has only the b0 check and no length bound. Any value that
                        // passes b0 clears the pinTwo error.
                        if (ud.i_2.b0(registerViewModel7.lastName)) {
                            PinSetupBinding pinSetupBinding7 = registerFragment.binding;
                            ne.k_2.c(pinSetupBinding7);
                            ((MCVEditText) pinSetupBinding7.pinTwo).setError(registerFragment.getString(R.string.enter_last_name));
                            isValid = false;
                        } else {
                            PinSetupBinding pinSetupBinding8 = registerFragment.binding;
                            ne.k_2.c(pinSetupBinding8);
                            ((MCVEditText) pinSetupBinding8.pinTwo).setError(null);
                        }
                        RegisterViewModel registerViewModel8 = registerFragment.viewModel;
                        if (registerViewModel8 == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        // Under marketing opt-in, an email that meets the b0 condition clears the
                        // error and leaves isValid unchanged, so the email stays optional. Any
                        // other value must pass isValidEmail.
                        if (registerViewModel8.isMarketingOptIn) {
                            if (ud.i_2.b0(registerViewModel8.email)) {
                                PinSetupBinding pinSetupBinding9 = registerFragment.binding;
                                ne.k_2.c(pinSetupBinding9);
                                ((MCVEditText) pinSetupBinding9.pinThree).setError(null);
                            } else {
                                RegisterViewModel registerViewModel9 = registerFragment.viewModel;
                                if (registerViewModel9 == null) {
                                    ne.k_2.l("viewModel");
                                    throw null;
                                }
                                if (CommonUtilsKt.isValidEmail(registerViewModel9.email)) {
                                    PinSetupBinding pinSetupBinding10 = registerFragment.binding;
                                    ne.k_2.c(pinSetupBinding10);
                                    ((MCVEditText) pinSetupBinding10.pinThree).setError(null);
                                } else {
                                    PinSetupBinding pinSetupBinding11 = registerFragment.binding;
                                    ne.k_2.c(pinSetupBinding11);
                                    ((MCVEditText) pinSetupBinding11.pinThree).setError(registerFragment.getString(R.string.invalid_email));
                                    isValid = false;
                                }
                            }
                        }
                        RegisterViewModel registerViewModel10 = registerFragment.viewModel;
                        if (registerViewModel10 == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        // confirmPassword is checked with b0. A failure puts the
                        // select_country_of_residence message on pinFour. The same value is sent
                        // later as countryCode.
                        if (ud.i_2.b0(registerViewModel10.confirmPassword)) {
                            PinSetupBinding pinSetupBinding12 = registerFragment.binding;
                            ne.k_2.c(pinSetupBinding12);
                            ((MCVEditText) pinSetupBinding12.pinFour).setError(registerFragment.getString(R.string.select_country_of_residence));
                            isValid = false;
                        } else {
                            PinSetupBinding pinSetupBinding13 = registerFragment.binding;
                            ne.k_2.c(pinSetupBinding13);
                            ((MCVEditText) pinSetupBinding13.pinFour).setError(null);
                        }
                        RegisterViewModel registerViewModel11 = registerFragment.viewModel;
                        if (registerViewModel11 == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        // Without marketing opt-in, the optionOne text is stored in password and,
                        // when non-empty, checked with isValidPhoneNumber against
                        // selectedCountry.isoCode. An empty value skips the check.
                        if (!registerViewModel11.isMarketingOptIn) {
                            PinSetupBinding pinSetupBinding14 = registerFragment.binding;
                            ne.k_2.c(pinSetupBinding14);
                            registerViewModel11.password = String.valueOf(((AppCompatEditText) pinSetupBinding14.optionOne).getText());
                            RegisterViewModel registerViewModel12 = registerFragment.viewModel;
                            if (registerViewModel12 == null) {
                                ne.k_2.l("viewModel");
                                throw null;
                            }
                            if (registerViewModel12.password.length() > 0) {
                                RegisterViewModel registerViewModel13 = registerFragment.viewModel;
                                if (registerViewModel13 == null) {
                                    ne.k_2.l("viewModel");
                                    throw null;
                                }
                                // A failing number shows an alert and returns at once, whatever
                                // isValid holds. No request is sent, and the checkbox and terms
                                // checks below are not reached.
                                if (!CommonUtilsKt.isValidPhoneNumber(registerViewModel13.password, registerViewModel13.selectedCountry.isoCode)) {
                                    Context context = registerFragment.requireContext();
                                    String message = registerFragment.getString(R.string.invalid_phone_number);
                                    ne.k_2.e("getString(...)", message);
                                    CustomAlertFactory.show(context, message, null, null, null, 28);
                                    return;
                                }
                            }
                        }
                        // When isValid is false, the click ends here, with the field errors set
                        // above as the only feedback. When it is true, both optionThree and
                        // optionTwo must be checked before anything is sent.
                        if (isValid) {
                            PinSetupBinding pinSetupBinding15 = registerFragment.binding;
                            ne.k_2.c(pinSetupBinding15);
                            if (((AppCompatCheckBox) pinSetupBinding15.optionThree).isChecked()) {
                                PinSetupBinding pinSetupBinding16 = registerFragment.binding;
                                ne.k_2.c(pinSetupBinding16);
                                if (((AppCompatCheckBox) pinSetupBinding16.optionTwo).isChecked()) {
                                    // guestId stays empty unless the session has a token and a
                                    // non-null stored guestId. Being empty keeps it out of the
                                    // request through the length check further down.
                                    String guestId = "";
                                    if (registerFragment.getSessionManager().hasToken()) {
                                        String storedGuestId = registerFragment.getSessionManager().state.guestId;
                                        if (storedGuestId != null) {
                                            guestId = storedGuestId;
                                        }
                                    }
                                    // Touch blocking, hiding the keyboard from pinFour and the
                                    // button's loading state are all set before the request goes
                                    // out, so a second tap cannot start another registration. Each
                                    // UI step is skipped quietly if the binding or view is null.
                                    registerFragment.blockTouches();
                                    PinSetupBinding pinSetupBinding17 = registerFragment.binding;
                                    if (pinSetupBinding17 != null) {
                                        MCVEditText countryField = (MCVEditText) pinSetupBinding17.pinFour;
                                        if (countryField != null) {
                                            CommonUtilsKt.hideKeyboard(countryField);
                                        }
                                    }
                                    PinSetupBinding pinSetupBinding18 = registerFragment.binding;
                                    if (pinSetupBinding18 != null) {
                                        MCVButton registerButton = (MCVButton) pinSetupBinding18.optionFour;
                                        if (registerButton != null) {
                                            registerButton.startLoading();
                                        }
                                    }
                                    RegisterViewModel registerViewModel14 = registerFragment.viewModel;
                                    if (registerViewModel14 == null) {
                                        ne.k_2.l("viewModel");
                                        throw null;
                                    }
                                    JSONObject body = new JSONObject();
                                    RegisterResponseHandler registerResponseHandler = new RegisterResponseHandler(registerFragment);
                                    // Every key below is put on the object ud.i_2.o returns for
                                    // the empty body, and that object is what reaches the
                                    // coroutine. userID carries mobileNumber, next to firstName
                                    // and lastName.
                                    JSONObject request = ud.i_2.o(body);
                                    request.put("userID", registerViewModel14.mobileNumber);
                                    request.put("firstName", registerViewModel14.firstName);
                                    request.put("lastName", registerViewModel14.lastName);
                                    // Email is added only under marketing opt-in with a non-empty
                                    // value, matching the optional email check above.
                                    if (registerViewModel14.isMarketingOptIn && registerViewModel14.email.length() > 0) {
                                        request.put("email", registerViewModel14.email);
                                    }
                                    // Under opt-in, mobileCountryCode carries otpCode and no
                                    // contactNumber is sent. Otherwise a non-empty number becomes
                                    // contactNumber, built from selectedCountry.isdCode followed
                                    // by the number. When the Y0 test against "+" fails, "+" is
                                    // added in front, and isoCode goes out as mobileCountryCode.
                                    // With neither opt-in nor a number, both keys are left out.
                                    if (registerViewModel14.isMarketingOptIn) {
                                        request.put("mobileCountryCode", registerViewModel14.otpCode);
                                    } else if (registerViewModel14.password.length() > 0) {
                                        String contactNumber = registerViewModel14.selectedCountry.isdCode + registerViewModel14.password;
                                        if (!ue.i_2.Y0(contactNumber, "+", false)) {
                                            contactNumber = "+".concat(contactNumber);
                                        }
                                        request.put("contactNumber", contactNumber);
                                        request.put("mobileCountryCode", registerViewModel14.selectedCountry.isoCode);
                                    }
                                    request.put("countryCode", registerViewModel14.confirmPassword);
                                    if (guestId.length() > 0) {
                                        request.put("guestID", guestId);
                                    }
                                    // Each entry of validationErrors is copied into the markets
                                    // array as a String, in iteration order. An empty list sends
                                    // an empty array.
                                    JSONArray markets = new JSONArray();
                                    Iterator marketIterator = registerViewModel14.validationErrors.iterator();
                                    while (marketIterator.hasNext()) {
                                        markets.put((String) marketIterator.next());
                                    }
                                    ae.m_2 unit = ae.m_2.a;
                                    request.put("markets", markets);
                                    // The coroutine is started here and the click returns at once,
                                    // with the touch block and the loading button still active.
                                    // RegisterResponseHandler, built from the fragment, receives
                                    // the outcome.
                                    ud.i_2.d0(a5.b_2.o(registerViewModel14), null, new UserRegisterCoroutine(null, registerResponseHandler, request), 3);
                                    return;
                                }
                            }
                            // Reached when every field is valid but optionThree or optionTwo is
                            // unchecked. A single alert asks the user to agree to the terms, and
                            // nothing is sent.
                            Context context = registerFragment.requireContext();
                            String message = registerFragment.getString(R.string.pls_agree_with_our_terms);
                            ne.k_2.e("getString(...)", message);
                            CustomAlertFactory.show(context, message, null, null, null, 28);
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 7: {
                    // Rearranges the dialog's two holders inside mainLayout and fades out the back
                    // icon. Every step depends on secondDialogHolder, firstDialogHolder and
                    // mainLayout all being non-null; if any is missing, the click does nothing.
                    SilkDetailsAlert silkDetailsAlert = (SilkDetailsAlert) target;
                    ne.k_2.f("this$0", silkDetailsAlert);
                    View secondHolder = silkDetailsAlert.secondDialogHolder;
                    if (secondHolder != null) {
                        View firstHolder = silkDetailsAlert.firstDialogHolder;
                        if (firstHolder != null) {
                            ConstraintLayout constraintLayout = silkDetailsAlert.mainLayout;
                            if (constraintLayout != null) {
                                androidx.constraintlayout.widget.c_2 constraintSet = silkDetailsAlert.constraintSet;
                                // The calls on constraintSet come in a fixed order. d reads from
                                // the layout, c and e take the holder and layout ids, and
                                // a(constraintLayout) is called last, after g2.o_2.a has been
                                // handed the layout and the transition.
                                constraintSet.d(constraintLayout);
                                constraintSet.c(secondHolder.getId(), 6);
                                constraintSet.c(firstHolder.getId(), 6);
                                constraintSet.c(firstHolder.getId(), 7);
                                constraintSet.e(firstHolder.getId(), 6, constraintLayout.getId(), 6);
                                constraintSet.e(secondHolder.getId(), 6, firstHolder.getId(), 7);
                                g2.p_2 transition = new g2.a_2();
                                transition.Q(new AccelerateInterpolator());
                                transition.O(400L);
                                g2.o_2.a(constraintLayout, transition);
                                constraintSet.a(constraintLayout);
                                // The icon is set to alpha 1 and made visible (0 is View.VISIBLE)
                                // before the fade. That way the 300 ms fade to 0 starts from a
                                // fully shown icon even if an earlier fade left it partly
                                // transparent. HideOnAnimationEndListener is attached to the
                                // animation.
                                View backIcon = silkDetailsAlert.backIcon;
                                if (backIcon != null) {
                                    backIcon.setAlpha(1.0f);
                                    backIcon.setVisibility(0);
                                    backIcon.animate().alpha(0.0f).setDuration(300L).setListener(new HideOnAnimationEndListener(backIcon));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Confirms the chosen filters. The adapter's filter parameters are kept as the
                // result payload, and a second JSON object summarises the selections for
                // analytics. Both objects travel as string extras under "filter_json" and
                // "filter_json_mixpanel".
                case 8: {
                    FiltersActivity filtersActivity = (FiltersActivity) target;
                    int launchCount = FiltersActivity.launchCount;
                    ne.k_2.f("this$0", filtersActivity);
                    FilterAdapter filterAdapter = filtersActivity.adapter;
                    if (filterAdapter == null) {
                        ne.k_2.l("adapter");
                        throw null;
                    }
                    JSONObject filterJson = filterAdapter.getFilterParams();
                    FilterAdapter filterAdapter2 = filtersActivity.adapter;
                    if (filterAdapter2 == null) {
                        ne.k_2.l("adapter");
                        throw null;
                    }
                    JSONObject mixpanelParams = new JSONObject();
                    // Adds at most one analytics key per group, and a group with nothing selected
                    // adds none. Because JSONObject.put replaces existing keys, two groups that
                    // produce the same key leave only the later group's value.
                    for (FilterGroup filterGroup : filterAdapter2.items) {
                        boolean isMultiSelect = filterGroup.filterable;
                        ArrayList<Outlet> options = filterGroup.taxonomies;
                        String key = filterGroup.slug;
                        // Filterable groups list every selected name, joined with "; ". The names
                        // come from the locations in each city group when any groups exist, and
                        // from taxonomies otherwise. For example, selected "Marina" and "Downtown"
                        // give "Marina; Downtown".
                        if (isMultiSelect) {
                            ArrayList<CityLocations> subGroups = filterGroup.groups;
                            String selected = "";
                            if (subGroups.size() > 0) {
                                Iterator<CityLocations> subGroupIterator = subGroups.iterator();
                                while (subGroupIterator.hasNext()) {
                                    for (Outlet outlet : subGroupIterator.next().locations) {
                                        if (outlet.selected) {
                                            selected = selected.length() == 0 ? outlet.outletName : selected + "; " + outlet.outletName;
                                        }
                                    }
                                }
                            } else {
                                for (Outlet outlet2 : options) {
                                    if (outlet2.selected) {
                                        selected = selected.length() == 0 ? outlet2.outletName : selected + "; " + outlet2.outletName;
                                    }
                                }
                            }
                            if (selected.length() > 0) {
                                // The group with slug "project-silk" is keyed as "Filter " plus
                                // the "name" value from its json, read through ud.i_2.J. Every
                                // other filterable group uses "Filter " plus its name field.
                                mixpanelParams.put(ne.k_2.a(key, "project-silk") ? "Filter ".concat(ud.i_2.J("name", "", filterGroup.json)) : "Filter " + filterGroup.name, selected);
                            }
                        } else {
                            // Only the first selected option is reported.
                            Iterator<Outlet> optionIterator = options.iterator();
                            while (true) {
                                String selected;
                                if (optionIterator.hasNext()) {
                                    Outlet next = optionIterator.next();
                                    if (!next.selected) {
                                        continue;
                                    }
                                    selected = next.outletName;
                                } else {
                                    selected = "";
                                }
                                if (selected.length() > 0) {
                                    mixpanelParams.put(ne.k_2.a(key, "sort") ? "Filter Sort" : "Filter " + filterGroup.name, selected);
                                }
                                break;
                            }
                        }
                    }
                    ne.k_2.f("msg", "Filter MixPanel params:: " + mixpanelParams);
                    // The Filter_confirm event is sent only when a tracker instance exists. The
                    // result extras below are produced either way.
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    if (analyticsTracker != null) {
                        analyticsTracker.track("Filter_confirm", mixpanelParams);
                    }
                    // When the screen was not opened from home, the filters return to the caller
                    // with result -1 (Activity.RESULT_OK). From home, SearchScreenActivity is
                    // started with the same two extras. Both paths finish this activity, so the
                    // filters screen does not stay on the back stack.
                    if (filtersActivity.notFromHome) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("filter_json", filterJson.toString());
                        resultIntent.putExtra("filter_json_mixpanel", mixpanelParams.toString());
                        filtersActivity.setResult(-1, resultIntent);
                        filtersActivity.finish();
                        return;
                    }
                    Intent searchIntent = new Intent(filtersActivity, (Class<?>) SearchScreenActivity.class);
                    searchIntent.putExtra("filter_json", filterJson.toString());
                    searchIntent.putExtra("filter_json_mixpanel", mixpanelParams.toString());
                    filtersActivity.startActivity(searchIntent);
                    filtersActivity.finish();
                    ae.m_2 unit = ae.m_2.a;
                    return;
                }
                // Dismisses the loyalty card. The stored showBonvoyCard flag is cleared before
                // sign-up opens, and the adapter's own showBonvoyEnrollment flag is cleared
                // afterwards. e(0) is then called on the adapter.
                case 9: {
                    HomeAdapter homeAdapter = (HomeAdapter) target;
                    int defaultPadding = HomeAdapter.LoyaltyCardHolder.defaultPadding;
                    ne.k_2.f("this$0", homeAdapter);
                    SessionManager sessionManager = homeAdapter.cardManager;
                    sessionManager.setShowBonvoyCard(false);
                    AppUtils.openSignUp(homeAdapter.context, sessionManager, false, 4);
                    homeAdapter.showBonvoyEnrollment = false;
                    homeAdapter.e(0);
                    return;
                }
                // Same back navigation as case 5: onBackNavigation runs only when the host is a
                // BaseActivity.
                case 10: {
                    AvailOfferDetailsFragment availOfferDetailsFragment = (AvailOfferDetailsFragment) target;
                    int stable = AvailOfferDetailsFragment.DEFAULT_INDEX;
                    ne.k_2.f("this$0", availOfferDetailsFragment);
                    Activity activity = availOfferDetailsFragment.getActivity();
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (baseActivity != null) {
                        baseActivity.onBackNavigation();
                        return;
                    }
                    return;
                }
                // Raises the voucher quantity, which is kept as an Integer in the countTV tag. A
                // missing or non-Integer tag counts as 1. The count grows only while it is below
                // the view model's maxCount, so with maxCount 3 a count of 1 becomes 2, then 3,
                // and further clicks change nothing.
                case 11: {
                    AvailOfferFragment availOfferFragment = (AvailOfferFragment) target;
                    int stable = AvailOfferFragment.STABLE;
                    ne.k_2.f("this$0", availOfferFragment);
                    AvailOfferBinding availOfferBinding = availOfferFragment._binding;
                    ne.k_2.c(availOfferBinding);
                    Object tag = availOfferBinding.countTV.getTag();
                    Integer quantity = tag instanceof Integer ? (Integer) tag : null;
                    int intValue = quantity != null ? quantity.intValue() : 1;
                    if (intValue < availOfferFragment.getViewModel().maxCount) {
                        // The button title is switched to get_vouchers only when the current count
                        // is at least 1. A tag holding 0 moves to 1 without touching the title.
                        if (intValue >= 1) {
                            AvailOfferBinding availOfferBinding2 = availOfferFragment._binding;
                            ne.k_2.c(availOfferBinding2);
                            String title = availOfferFragment.getString(R.string.get_vouchers);
                            ne.k_2.e("getString(...)", title);
                            availOfferBinding2.claimButton.setTitle(title);
                        }
                        AvailOfferBinding availOfferBinding3 = availOfferFragment._binding;
                        ne.k_2.c(availOfferBinding3);
                        Integer newQuantity = Integer.valueOf(intValue + 1);
                        // The tag is updated before the text, and both hold the same new value, so
                        // the next click reads the count shown on screen.
                        availOfferBinding3.countTV.setTag(newQuantity);
                        AvailOfferBinding availOfferBinding4 = availOfferFragment._binding;
                        ne.k_2.c(availOfferBinding4);
                        availOfferBinding4.countTV.setText(String.valueOf(newQuantity.intValue()));
                        return;
                    }
                    return;
                }
                // Same back navigation as case 5, guarded by the host being a BaseActivity.
                case 12: {
                    OfferVenueDetailsFragment offerVenueDetailsFragment = (OfferVenueDetailsFragment) target;
                    int stable = OfferVenueDetailsFragment.STABLE;
                    ne.k_2.f("this$0", offerVenueDetailsFragment);
                    Activity activity = offerVenueDetailsFragment.getActivity();
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (baseActivity != null) {
                        baseActivity.onBackNavigation();
                        return;
                    }
                    return;
                }
                // Pops the back stack of the controller that ea.b_2.m returns for this fragment.
                // When that lookup gives null, the click does nothing.
                case 13: {
                    AboutFragment aboutFragment = (AboutFragment) target;
                    int none = AboutFragment.DEFAULT_VALUE;
                    ne.k_2.f("this$0", aboutFragment);
                    p1.i_2 controller = ea.b_2.m(aboutFragment);
                    if (controller != null) {
                        controller.popBackStack();
                        return;
                    }
                    return;
                }
                // Stores theme value 1 in the session first, then refreshes the menu's selected
                // item. The same value 1 is then passed to g.g_2.y.
                case 14: {
                    SettingsFragment settingsFragment = (SettingsFragment) target;
                    int stable = SettingsFragment.DEFAULT_MODE;
                    ne.k_2.f("this$0", settingsFragment);
                    settingsFragment.getSessionManager().setAppTheme(1);
                    settingsFragment.updateMenuSelection();
                    g.g_2.y(1);
                    return;
                }
                // Saves the favourite cuisines. The ids of the adapter's selected items go into
                // taxonomyID in the order the adapter returns them. An empty selection still
                // posts, with an empty array.
                case 15: {
                    DranoLixFragment dranoLixFragment = (DranoLixFragment) target;
                    int stable = DranoLixFragment.STABLE;
                    ne.k_2.f("this$0", dranoLixFragment);
                    TaxonomyAdapter taxonomyAdapter = dranoLixFragment.rvAdapter;
                    if (taxonomyAdapter == null) {
                        ne.k_2.l("rvAdapter");
                        throw null;
                    }
                    ArrayList<Cuisine> selectedCuisines = taxonomyAdapter.getSelectedItems();
                    JSONArray taxonomyIds = new JSONArray();
                    for (Cuisine cuisine : selectedCuisines) {
                        taxonomyIds.put(cuisine.id);
                    }
                    ProductListBinding binding = dranoLixFragment.binding;
                    ne.k_2.c(binding);
                    // The loading state and touch block are set before the POST and remain when
                    // the click returns. RequestFailureCallback takes failures, and
                    // SaveCuisinesCallback takes success along with the same id array that was
                    // sent.
                    binding.actionButton.startLoading();
                    dranoLixFragment.blockTouches();
                    ApiClient apiClient = new ApiClient(dranoLixFragment.requireContext(), 0L, 6);
                    apiClient.setEndpoint("v1.0/updateFavouriteTaxonomy");
                    JSONObject request = new JSONObject();
                    request.put("taxonomyID", taxonomyIds);
                    request.put("type", "cuisine");
                    apiClient.postJson(request, new RequestFailureCallback(dranoLixFragment), new SaveCuisinesCallback(dranoLixFragment, taxonomyIds));
                    return;
                }
                // Resends the mobile-change OTP. Clicks are ignored while resendDelayMillis is
                // above 0. Once it reaches 0 or below, each click either spends one attempt on a
                // new request or, when maxAttempts is already 0 or less, shows the support dialog
                // instead.
                case 16: {
                    ChangeMobOTPFragment changeMobOTPFragment = (ChangeMobOTPFragment) target;
                    int stable = ChangeMobOTPFragment.STABLE;
                    ne.k_2.f("this$0", changeMobOTPFragment);
                    if (changeMobOTPFragment.getViewModel().resendDelayMillis <= 0L) {
                        // With no attempts left, any pending resend task is removed from the
                        // handler so the timer stops. A non-dismissible dialog then offers contact
                        // support (SupportEmailAction) or cancel (ReturnToHostAction). For
                        // example, with maxAttempts 2, two clicks send OTPs and the third opens
                        // this dialog.
                        if (changeMobOTPFragment.getViewModel().maxAttempts <= 0) {
                            try {
                                Handler handler = changeMobOTPFragment.resendHandler;
                                if (handler != null) {
                                    handler.removeCallbacks(changeMobOTPFragment.resendTask);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Context context = changeMobOTPFragment.requireContext();
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, false);
                            String supportText = changeMobOTPFragment.getString(R.string.support_text);
                            ne.k_2.e("getString(...)", supportText);
                            customAlertDialog.setMessage(supportText, changeMobOTPFragment.getString(R.string.having_trouble));
                            String contactSupport = changeMobOTPFragment.getString(R.string.contact_support);
                            ne.k_2.e("getString(...)", contactSupport);
                            customAlertDialog.setSuccessButton(contactSupport, new SupportEmailAction(changeMobOTPFragment)::invoke);
                            String cancel = changeMobOTPFragment.getString(R.string.cancel);
                            ne.k_2.e("getString(...)", cancel);
                            customAlertDialog.setFailureButton(cancel, new ReturnToHostAction(changeMobOTPFragment)::invoke);
                            customAlertDialog.setDismissible(false);
                            return;
                        }
                        // The attempt is counted and the timer restarted before the request is
                        // posted, so a request that later fails still uses up an attempt.
                        changeMobOTPFragment.getViewModel().maxAttempts--;
                        changeMobOTPFragment.startResendTimer();
                        JSONObject request = new JSONObject();
                        // contactNumber comes from the view model's lastName field, and email from
                        // its email field. countryCode is the "mobileCountryCode" entry read
                        // through ud.i_2.J from mobileCountry's json, which is given null when
                        // mobileCountry is null.
                        request.put("contactNumber", ue.i_2.V0(changeMobOTPFragment.getViewModel().lastName, " ", "", false));
                        request.put("email", changeMobOTPFragment.getViewModel().email);
                        request.put("countryCode", ud.i_2.J("mobileCountryCode", "", changeMobOTPFragment.getViewModel().mobileCountry != null ? changeMobOTPFragment.getViewModel().mobileCountry.json : null));
                        ApiClient apiClient = new ApiClient(changeMobOTPFragment.requireContext(), 0L, 6);
                        apiClient.setEndpoint("v2.0/generateuserotp");
                        apiClient.postJson(request, new OtpErrorHandler(changeMobOTPFragment), new OtpSendResponseHandler(changeMobOTPFragment));
                        return;
                    }
                    return;
                }
                // Resends an OTP during profile editing. Like case 16, it acts only once
                // timeRemaining is 0 or less and has an attempt limit, but it keeps its counter
                // and countdown on the fragment.
                case 17: {
                    EditOTPFragment editOTPFragment = (EditOTPFragment) target;
                    int stable = EditOTPFragment.requestCode;
                    ne.k_2.f("this$0", editOTPFragment);
                    if (editOTPFragment.timeRemaining <= 0L) {
                        int resendCount = editOTPFragment.maxAttempts;
                        // With no attempts left, the countdown task is removed and a
                        // non-dismissible dialog is shown. In this dialog, contact support is the
                        // failure button and "continue as a guest" (GoHomeAction) is the success
                        // button, the reverse of the layout in case 16.
                        if (resendCount <= 0) {
                            try {
                                Handler handler = editOTPFragment.countdownHandler;
                                if (handler != null) {
                                    handler.removeCallbacks(editOTPFragment.countdownTask);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Context context = editOTPFragment.requireContext();
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, false);
                            String supportText = editOTPFragment.getString(R.string.support_text);
                            ne.k_2.e("getString(...)", supportText);
                            customAlertDialog.setMessage(supportText, editOTPFragment.getString(R.string.having_trouble));
                            String contactSupport = editOTPFragment.getString(R.string.contact_support);
                            ne.k_2.e("getString(...)", contactSupport);
                            customAlertDialog.setFailureButton(contactSupport, new app.otp.callbacks.SupportEmailAction(editOTPFragment));
                            String continueAsGuest = editOTPFragment.getString(R.string.continue_as_a_guest);
                            ne.k_2.e("getString(...)", continueAsGuest);
                            customAlertDialog.setSuccessButton(continueAsGuest, new GoHomeAction(editOTPFragment)::invoke);
                            customAlertDialog.setDismissible(false);
                            return;
                        }
                        // One attempt is spent and the countdown restarted before the request, so
                        // with maxAttempts 1 this click sends and the next one shows the dialog.
                        editOTPFragment.maxAttempts = resendCount - 1;
                        editOTPFragment.startCountdown();
                        EditOtpViewModel editOtpViewModel = editOTPFragment.otpViewModel;
                        if (editOtpViewModel == null) {
                            ne.k_2.l("viewModel");
                            throw null;
                        }
                        OtpResponseCallback otpResponseCallback = new OtpResponseCallback(editOTPFragment);
                        // isMobile picks the channel. The phone path sends phoneNumber after
                        // ue.i_2.V0, with countryCode. The email path sends the email after
                        // ue.m_2.u1. Both pass a fresh id from generateUniqueId, the requestType
                        // and true, and they wrap the same OtpResponseCallback in a different
                        // forwarder.
                        if (editOtpViewModel.isMobile) {
                            String phoneNumber = ue.i_2.V0(editOtpViewModel.phoneNumber, " ", "", false);
                            new ProfileEditRepository(a5.b_2.o(editOtpViewModel)).sendPhoneOTP(phoneNumber, editOtpViewModel.countryCode, AppUtils.generateUniqueId(), editOtpViewModel.requestType, true, new OtpResendForwarder(otpResponseCallback));
                            return;
                        } else {
                            new ProfileEditRepository(a5.b_2.o(editOtpViewModel)).sendEmailOTP(ue.m_2.u1(editOtpViewModel.email).toString(), AppUtils.generateUniqueId(), editOtpViewModel.requestType, true, new OtpSendForwarder(otpResponseCallback));
                            return;
                        }
                    }
                    return;
                }
                // Resets the current code to an empty string before leaving, so the screen does
                // not keep the code that was being edited.
                case 18: {
                    SpecialCodesFragment specialCodesFragment = (SpecialCodesFragment) target;
                    int stable = SpecialCodesFragment.zeroValue;
                    ne.k_2.f("this$0", specialCodesFragment);
                    specialCodesFragment.getViewModel().setCurrentCode("");
                    specialCodesFragment.navigateBack();
                    return;
                }
                // Saves notification preferences. Email is always sent as "N", and sms and
                // allowNotification follow their switches. For example, sms on with notifications
                // off gives {"allowNotification":"N","subscription":{"email":"N","sms":"Y"}}.
                case 19: {
                    MySubscriptionsFragment mySubscriptionsFragment = (MySubscriptionsFragment) target;
                    int stable = MySubscriptionsFragment.DEFAULT_FLAGS;
                    ne.k_2.f("this$0", mySubscriptionsFragment);
                    JSONObject subscription = new JSONObject();
                    subscription.put("email", "N");
                    SubscriptionsBinding subscriptionsBinding = mySubscriptionsFragment.binding;
                    ne.k_2.c(subscriptionsBinding);
                    subscription.put("sms", subscriptionsBinding.smsSwitch.isChecked() ? "Y" : "N");
                    JSONObject request = new JSONObject();
                    SubscriptionsBinding subscriptionsBinding2 = mySubscriptionsFragment.binding;
                    ne.k_2.c(subscriptionsBinding2);
                    request.put("allowNotification", subscriptionsBinding2.notificationSwitch.isChecked() ? "Y" : "N");
                    request.put("subscription", subscription);
                    // Touches are blocked and the save button starts loading before the POST.
                    // RequestErrorHandler and ProfileUpdateHandler handle the two outcomes.
                    mySubscriptionsFragment.blockTouches();
                    SubscriptionsBinding subscriptionsBinding3 = mySubscriptionsFragment.binding;
                    ne.k_2.c(subscriptionsBinding3);
                    subscriptionsBinding3.saveBtn.startLoading();
                    ApiClient apiClient = new ApiClient(mySubscriptionsFragment.requireContext(), 0L, 6);
                    apiClient.setEndpoint("user/v1.0/updatesubscription");
                    apiClient.postJson(request, new RequestErrorHandler(mySubscriptionsFragment), new ProfileUpdateHandler(mySubscriptionsFragment));
                    return;
                }
                // Validates the support form and asks for confirmation before submitting. The
                // email and summary checks each set their own error, while the description check
                // can end the click early. A null Editable in the message field counts as an empty
                // description.
                case 20: {
                    ContactSupportFragment contactSupportFragment = (ContactSupportFragment) target;
                    int stable = ContactSupportFragment.INITIAL_VALUE;
                    ne.k_2.f("this$0", contactSupportFragment);
                    ContactSupportBinding contactSupportBinding = contactSupportFragment.binding;
                    ne.k_2.c(contactSupportBinding);
                    String email = contactSupportBinding.mailET.getText();
                    ContactSupportBinding contactSupportBinding2 = contactSupportFragment.binding;
                    ne.k_2.c(contactSupportBinding2);
                    String summary = contactSupportBinding2.subjectET.getText();
                    ContactSupportBinding contactSupportBinding3 = contactSupportFragment.binding;
                    ne.k_2.c(contactSupportBinding3);
                    Editable messageText = contactSupportBinding3.bodyET.getText();
                    String description = messageText != null ? messageText.toString() : "";
                    boolean isValid;
                    // Email is validated only when the session has no token, has no user id, or has
                    // a user id but an empty stored mail. A signed-in user with a stored mail
                    // skips the check, and isValid starts as true.
                    if (!contactSupportFragment.getSessionManager().hasToken() || !contactSupportFragment.getSessionManager().hasUserId() || (contactSupportFragment.getSessionManager().hasUserId() && contactSupportFragment.getSessionManager().getUserMail().length() == 0)) {
                        if (ud.i_2.b0(email)) {
                            ContactSupportBinding contactSupportBinding4 = contactSupportFragment.binding;
                            ne.k_2.c(contactSupportBinding4);
                            contactSupportBinding4.mailET.setError(contactSupportFragment.getString(R.string.enter_email));
                            isValid = false;
                        } else if (CommonUtilsKt.isValidEmail(email)) {
                            ContactSupportBinding contactSupportBinding5 = contactSupportFragment.binding;
                            ne.k_2.c(contactSupportBinding5);
                            contactSupportBinding5.mailET.setError(null);
                            isValid = true;
                        } else {
                            ContactSupportBinding contactSupportBinding6 = contactSupportFragment.binding;
                            ne.k_2.c(contactSupportBinding6);
                            contactSupportBinding6.mailET.setError(contactSupportFragment.getString(R.string.invalid_email));
                            isValid = false;
                        }
                    } else {
                        isValid = true;
                    }
                    // A summary that fails b0 gets enter_request_summary. Otherwise up to 80
                    // characters pass and 81 or more get maximum_limit_is_80, so an 80-character
                    // summary is accepted and an 81-character one is not.
                    if (ud.i_2.b0(summary)) {
                        ContactSupportBinding contactSupportBinding7 = contactSupportFragment.binding;
                        ne.k_2.c(contactSupportBinding7);
                        contactSupportBinding7.subjectET.setError(contactSupportFragment.getString(R.string.enter_request_summary));
                        isValid = false;
                    } else if (summary.length() <= 80) {
                        ContactSupportBinding contactSupportBinding8 = contactSupportFragment.binding;
                        ne.k_2.c(contactSupportBinding8);
                        contactSupportBinding8.subjectET.setError(null);
                    } else {
                        ContactSupportBinding contactSupportBinding9 = contactSupportFragment.binding;
                        ne.k_2.c(contactSupportBinding9);
                        contactSupportBinding9.subjectET.setError(contactSupportFragment.getString(R.string.maximum_limit_is_80));
                        isValid = false;
                    }
                    // A description that fails b0 shows msgErrorTV, marks the body holder
                    // selected, and returns before any dialog. The email and summary errors set
                    // above stay visible with it.
                    if (ud.i_2.b0(description)) {
                        ContactSupportBinding contactSupportBinding10 = contactSupportFragment.binding;
                        ne.k_2.c(contactSupportBinding10);
                        contactSupportBinding10.msgErrorTV.setText(contactSupportFragment.getString(R.string.enter_detailed_description));
                        ContactSupportBinding contactSupportBinding11 = contactSupportFragment.binding;
                        ne.k_2.c(contactSupportBinding11);
                        TextView msgErrorTV = contactSupportBinding11.msgErrorTV;
                        ne.k_2.e("msgErrorTV", msgErrorTV);
                        CommonUtilsKt.show(msgErrorTV);
                        ContactSupportBinding contactSupportBinding12 = contactSupportFragment.binding;
                        ne.k_2.c(contactSupportBinding12);
                        contactSupportBinding12.bodyInputHolder.setSelected(true);
                        return;
                    }
                    // A passing description clears and hides the error text and unselects the
                    // holder, even when other fields are invalid.
                    ContactSupportBinding contactSupportBinding13 = contactSupportFragment.binding;
                    ne.k_2.c(contactSupportBinding13);
                    contactSupportBinding13.msgErrorTV.setText("");
                    ContactSupportBinding contactSupportBinding14 = contactSupportFragment.binding;
                    ne.k_2.c(contactSupportBinding14);
                    TextView msgErrorTV = contactSupportBinding14.msgErrorTV;
                    ne.k_2.e("msgErrorTV", msgErrorTV);
                    CommonUtilsKt.hide(msgErrorTV);
                    ContactSupportBinding contactSupportBinding15 = contactSupportFragment.binding;
                    ne.k_2.c(contactSupportBinding15);
                    contactSupportBinding15.bodyInputHolder.setSelected(false);
                    // When all checks pass, a confirmation alert is shown. "Yes" runs
                    // SubmitSupportAction with the email, summary and description captured at this
                    // click, so later edits do not change what is sent. "No" has no action.
                    if (isValid) {
                        Context context = contactSupportFragment.requireContext();
                        String confirmMessage = contactSupportFragment.getString(R.string.confirm_support_submission);
                        ne.k_2.e("getString(...)", confirmMessage);
                        CustomAlertDialog confirmDialog = CustomAlertFactory.show(context, confirmMessage, null, null, null, 28);
                        String yes = contactSupportFragment.getString(R.string.yes);
                        ne.k_2.e("getString(...)", yes);
                        confirmDialog.setSuccessButton(yes, new SubmitSupportAction(contactSupportFragment, email, summary, description)::invoke);
                        String no = contactSupportFragment.getString(R.string.no);
                        ne.k_2.e("getString(...)", no);
                        confirmDialog.setFailureButton(no, null);
                        return;
                    }
                    return;
                }
                // Reports Filter_click when a tracker instance exists. It then opens the filters
                // screen with the view model's current filterJson and a ShareIntentBuilder bound
                // to this fragment.
                case 21: {
                    VenuesListFragment venuesListFragment = (VenuesListFragment) target;
                    int stable = VenuesListFragment.INITIAL_PAGE;
                    ne.k_2.f("this$0", venuesListFragment);
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    if (analyticsTracker != null) {
                        AnalyticsTracker.trackEvent(analyticsTracker, "Filter_click");
                    }
                    int launchCount = FiltersActivity.launchCount;
                    FiltersActivity.Launcher.start(venuesListFragment.requireContext(), venuesListFragment.getViewModel().filterJson, false, new com.pelridor.morecravings.ui.home.fragments.venues.ShareIntentBuilder(venuesListFragment), 12);
                    return;
                }
                case 22: {
                    AddWishlistDialog addWishlistDialog = (AddWishlistDialog) target;
                    ne.k_2.f("this$0", addWishlistDialog);
                    // Falls back to the typed name when no suggested name was picked.
                    addWishlistDialog.typedName = addWishlistDialog.defaultName;
                    // Only when the default name meets the b0 condition is the name read from
                    // nameET and suggestionKind set to "custom". Otherwise suggestionKind keeps
                    // its earlier value next to the suggested name.
                    if (ud.i_2.b0(addWishlistDialog.typedName)) {
                        AddWishlistBinding addWishlistBinding = addWishlistDialog.binding;
                        if (addWishlistBinding == null) {
                            ne.k_2.l("binding");
                            throw null;
                        }
                        addWishlistDialog.typedName = addWishlistBinding.nameET.getText();
                        addWishlistDialog.suggestionKind = "custom";
                    }
                    boolean nameBlank = ud.i_2.b0(addWishlistDialog.typedName);
                    BaseActivity activity = addWishlistDialog.activity;
                    // A name that still fails b0 gets enter_wishlist_name on the field and the
                    // click ends, with the keyboard left open for correction.
                    if (nameBlank) {
                        AddWishlistBinding addWishlistBinding = addWishlistDialog.binding;
                        if (addWishlistBinding == null) {
                            ne.k_2.l("binding");
                            throw null;
                        }
                        addWishlistBinding.nameET.setError(activity.getString(R.string.enter_wishlist_name));
                        return;
                    }
                    AddWishlistBinding addWishlistBinding2 = addWishlistDialog.binding;
                    if (addWishlistBinding2 == null) {
                        ne.k_2.l("binding");
                        throw null;
                    }
                    // The keyboard is hidden and the activity's loading state shown before the
                    // create call. WishlistCreateCallback then receives the result for this
                    // dialog.
                    MCVEditText nameET = addWishlistBinding2.nameET;
                    ne.k_2.e("nameET", nameET);
                    CommonUtilsKt.hideKeyboard(nameET);
                    activity.showLoading();
                    activity.getViewModel().createWishlist(addWishlistDialog.typedName, addWishlistDialog.suggestionKind, new WishlistCreateCallback(addWishlistDialog));
                    return;
                }
                // Runs the adapter's optional onAddClick callback. When none is set, tapping the
                // add item does nothing.
                case 23: {
                    WishlistAdapter wishlistAdapter = (WishlistAdapter) target;
                    int viewType = WishlistAdapter.AddViewHolder.VIEW_TYPE;
                    ne.k_2.f("this$0", wishlistAdapter);
                    kotlin.jvm.functions.Function0<kotlin.Unit> onAddClick = wishlistAdapter.onAddClick;
                    if (onAddClick != null) {
                        onAddClick.invoke();
                        return;
                    }
                    return;
                }
                // Finishes the whole host activity rather than popping a fragment. A detached
                // fragment with no activity ignores the click.
                case 24: {
                    GalleryFragment galleryFragment = (GalleryFragment) target;
                    int stable = GalleryFragment.DEFAULT_INDEX;
                    ne.k_2.f("this$0", galleryFragment);
                    Activity activity = galleryFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                // Requests read and write external storage together. What happens after the user
                // answers is left to GalleryPermissionListener.
                case 25: {
                    GalleryDetailsFragment galleryDetailsFragment = (GalleryDetailsFragment) target;
                    int stable = GalleryDetailsFragment.INITIAL_INDEX;
                    ne.k_2.f("this$0", galleryDetailsFragment);
                    galleryDetailsFragment.requestRuntimePermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details.GalleryPermissionListener(galleryDetailsFragment));
                    return;
                }
                // The menu URL is taken from the clicked view's tag. A tag that is not a String,
                // or is missing, leaves the click without effect; otherwise that tab is selected
                // with true.
                case 26: {
                    MenuDetailsFragment menuDetailsFragment = (MenuDetailsFragment) target;
                    int stable = MenuDetailsFragment.STABLE;
                    ne.k_2.f("this$0", menuDetailsFragment);
                    Object tag = v.getTag();
                    String menuUrl = tag instanceof String ? (String) tag : null;
                    if (menuUrl != null) {
                        menuDetailsFragment.selectTab(menuUrl, true);
                        return;
                    }
                    return;
                }
                // Handles a booking action for the event. Nothing happens when outletDetail is
                // null or its "actionType" read through ud.i_2.J is empty. Policy, URL and type
                // come from the nested bookingDetails object.
                case 27: {
                    EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) target;
                    int stable = EventDetailsFragment.STATE_IDLE;
                    ne.k_2.f("this$0", eventDetailsFragment);
                    EventDetailsViewModel eventDetailsViewModel = eventDetailsFragment.viewModel;
                    if (eventDetailsViewModel == null) {
                        ne.k_2.l("viewModel");
                        throw null;
                    }
                    JSONObject eventJson = eventDetailsViewModel.outletDetail;
                    if (eventJson != null && ud.i_2.J("actionType", "", eventJson).length() != 0) {
                        String name = ud.i_2.J("name", "", eventJson);
                        JSONObject bookingDetails = ud.i_2.x("bookingDetails", eventJson);
                        String bookingPolicy = ud.i_2.J("bookingPolicy", "", bookingDetails);
                        String bookingUrl = ud.i_2.J("bookingUrl", "", bookingDetails);
                        String bookingType = ud.i_2.J("bookingType", "", bookingDetails);
                        // With any policy other than "reservations-not-accepted", the booking type
                        // decides. "custom" opens the URL. "sevenrooms", "opentable" and "eat2eat"
                        // open it in WebViewActivity titled with the event name. "click-to-call"
                        // and "call" fall through to dialling bookingUrl, and any other type does
                        // nothing.
                        if (!ne.k_2.a(bookingPolicy, "reservations-not-accepted")) {
                            switch (bookingType) {
                                case "click-to-call":
                                    break;
                                case "custom":
                                    CommonUtilsKt.openUrl(eventDetailsFragment.requireContext(), bookingUrl);
                                    return;
                                case "sevenrooms": {
                                    int webStable = WebViewActivity.STABLE;
                                    Context context = eventDetailsFragment.requireContext();
                                    WebViewActivity.WebViewLauncher.open(context, name, bookingUrl);
                                    return;
                                }
                                case "call":
                                    break;
                                case "opentable": {
                                    int webStable = WebViewActivity.STABLE;
                                    Context context = eventDetailsFragment.requireContext();
                                    WebViewActivity.WebViewLauncher.open(context, name, bookingUrl);
                                    return;
                                }
                                case "eat2eat": {
                                    int webStable = WebViewActivity.STABLE;
                                    Context context = eventDetailsFragment.requireContext();
                                    WebViewActivity.WebViewLauncher.open(context, name, bookingUrl);
                                    return;
                                }
                                default:
                                    return;
                            }
                            // The phone path dials bookingUrl as a number when it is non-empty.
                            // For example, type "call" with an empty bookingUrl falls through to
                            // the no_contact_number_found toast.
                            if (bookingUrl.length() > 0) {
                                MarketBaseFragment.callPhoneNumber(eventDetailsFragment, bookingUrl);
                                return;
                            }
                        } else if (bookingUrl.length() > 0) {
                            MarketBaseFragment.callPhoneNumber(eventDetailsFragment, bookingUrl);
                            return;
                        }
                        String message = eventDetailsFragment.getString(R.string.no_contact_number_found);
                        ne.k_2.e("getString(...)", message);
                        eventDetailsFragment.showShortToast(message);
                        return;
                    }
                    return;
                }
                // Like case 24, finishes the host activity when one is attached.
                case 28: {
                    OutletOffersFragment outletOffersFragment = (OutletOffersFragment) target;
                    int stable = OutletOffersFragment.DEFAULT_OFFSET;
                    ne.k_2.f("this$0", outletOffersFragment);
                    Activity activity = outletOffersFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                // Catches every kind not listed above, not only 29, and treats target as an
                // AvailVoucherFragment that navigates back.
                default: {
                    AvailVoucherFragment availVoucherFragment = (AvailVoucherFragment) target;
                    int stable = AvailVoucherFragment.DEFAULT_FLAG;
                    ne.k_2.f("this$0", availVoucherFragment);
                    availVoucherFragment.navigateBack();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow itself throws, so this throw is never reached at run time. It only marks the
            // catch block as ending, so onClick needs no return after it.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site, T is inferred as RuntimeException, so no checked exception has to be
        // declared. The cast is erased at run time, which lets the original Throwable, with its
        // real type and stack trace, reach the caller unchanged.
        throw (T) thrown;
    }
}
