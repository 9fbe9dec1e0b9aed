package com.pelridor.morecravings.ui.auth.login;

import ae.m_2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n_2;
import androidx.lifecycle.k0_2;

import app.actions.MarketBaseFragment;
import app.ui.binding.AuthFormBinding;
import app.callbacks.CallbackDispatcher;
import app.ui.clicks.ClickHandler;
import app.common.CommonUtilsKt;
import app.country.picker.CountryItem;
import app.ui.widgets.CustomAlertDialog;
import app.ui.ClickDispatcher;
import app.auth.handlers.LoginOtpManager;

import app.auth.login.ContactDataForwarder;
import app.auth.login.EmailVerifyIconUpdater;
import app.auth.login.LoginClickListener;
import app.auth.login.LoginRepository;
import app.auth.login.LoginResponseHandler;
import app.auth.login.LoginViewModel;
import app.auth.login.SignUpDataForwarder;
import scopes.ViewModelScopes;
import app.session.AppUtils;
import app.session.UsedMobileNumberStore;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.CircularImageView;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVEditText;

import i0.g_2;

import ne.k_2;
import ne.l_2;

import org.json.JSONArray;
import org.json.JSONObject;

import ue.i_2;

public final class LoginMobileFragment extends MarketBaseFragment {
    public static final int INITIAL_INDEX = 0;
    /**
     * Assigned in I. Every method here that finds it unset ends in a throw after k_2.l, so none of
     * them may run before I.
     */
    public LoginViewModel viewModel;
    /**
     * Assigned in J only after every required view is found. Methods here either test it for null
     * or pass it to k_2.c before use.
     */
    public AuthFormBinding binding;
    /**
     * Set in S the first time S runs in phone mode and never cleared in this class, so the delayed
     * task there is posted at most once per fragment instance.
     */
    public boolean keyboardShown;
    public final n_2 countryPickerLauncher = (n_2) Z(new CallbackDispatcher(7, this), new e.d_2());
    /**
     * Created in I; in phone mode the confirm action asks it whether the full number may be used
     * before any OTP is sent.
     */
    public UsedMobileNumberStore smsAuthManager;
    public LoginOtpManager countryLoader;
    /**
     * W attaches this only in phone mode. afterTextChanged re-runs updateClearIcon with the whole
     * current text and ignores a null Editable; the other two callbacks do nothing.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {
            if (editable == null) {
                return;
            }
            updateClearIcon(String.valueOf(editable));
        }

        @Override
        public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    };

    /**
     * Shows the view in binding.logo when CommonUtilsKt.isValidPhoneNumber accepts the number for
     * the selected country's isoCode, and hides it otherwise. The same digits can therefore flip
     * the icon after a country change. A null binding or view makes either branch a no-op, but an
     * unset viewModel throws.
     */
    public final void updateClearIcon(String phone) {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            k_2.l("viewModel");
            throw null;
        }
        if (CommonUtilsKt.isValidPhoneNumber(phone, viewModel.country.isoCode)) {
            AuthFormBinding binding = this.binding;
            if (binding != null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) binding.logo;
                if (appCompatImageView != null) {
                    CommonUtilsKt.setVisible(appCompatImageView);
                }
            }
        } else {
            AuthFormBinding binding2 = this.binding;
            if (binding2 != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) binding2.logo;
                if (appCompatImageView2 != null) {
                    CommonUtilsKt.setGone(appCompatImageView2);
                }
            }
        }
    }

    /**
     * The "AE" country gets the bundled placeholder_flag drawable. Every other country loads its
     * flag field into binding.avatar through CommonUtilsKt.loadImage. Both branches assume binding
     * is set.
     */
    public final void showCountryFlag(CountryItem country) {
        if (k_2.a(country.isoCode, "AE")) {
            AuthFormBinding binding = this.binding;
            k_2.c(binding);
            ((CircularImageView) binding.avatar).setImageResource(R.drawable.placeholder_flag);
        } else {
            AuthFormBinding binding2 = this.binding;
            k_2.c(binding2);
            CircularImageView circularImageView = (CircularImageView) binding2.avatar;
            k_2.e("flagIV", circularImageView);
            CommonUtilsKt.loadImage(circularImageView, requireContext(), country.flag, 0, 52);
        }
    }

    /**
     * Builds the confirmation dialog for the entered contact. The highlighted line is isdCode, a
     * space and phoneNumber in phone mode, or the email in email mode; isdCode "+44" and
     * phoneNumber "7700900123" give "+44 7700900123". That line is enlarged and coloured, then set
     * between newlines above the mode's confirmation text. The confirm button runs
     * ConfirmPhoneAction.
     */
    public final void showConfirmDialog() {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            k_2.l("viewModel");
            throw null;
        }
        // The phone or mail confirmation text is picked here once and later appended below the
        // contact line in the dialog body.
        String confirmMessage = getString(viewModel.loginWithPhone ? R.string.phone_confirm_msg : R.string.mail_confirm_msg);
        k_2.e("getString(...)", confirmMessage);
        LoginViewModel viewModel2 = this.viewModel;
        String str = "";
        if (viewModel2 == null) {
            k_2.l("viewModel");
            throw null;
        } else {
            if (viewModel2.loginWithPhone) {
                StringBuilder sb = new StringBuilder();
                LoginViewModel viewModel3 = this.viewModel;
                if (viewModel3 == null) {
                    k_2.l("viewModel");
                    throw null;
                }
                sb.append(viewModel3.country.isdCode);
                sb.append(' ');
                LoginViewModel viewModel4 = this.viewModel;
                if (viewModel4 == null) {
                    k_2.l("viewModel");
                    throw null;
                }
                sb.append(viewModel4.phoneNumber);
                str = sb.toString();
            } else {
                str = viewModel2.email;
            }
            LoginViewModel viewModel6 = this.viewModel;
            if (viewModel6 == null) {
                k_2.l("viewModel");
                throw null;
            }
            // A "+" is added only in phone mode, and only when i_2.Y0 returns false for the string
            // and "+". The email is shown as stored.
            if (viewModel6.loginWithPhone && !i_2.Y0(str, "+", false)) {
                str = "+".concat(str);
            }
            Typeface typeface = g_2.b(requireContext(), R.font.black);
            k_2.c(typeface);
            SpannableString applyTypeface = CommonUtilsKt.applyTypeface(str, typeface, "");
            // RelativeSizeSpan scales the text by its factor, so with a 16sp base the contact
            // renders at about 22.7sp (16 × 1.42).
            applyTypeface.setSpan(new RelativeSizeSpan(1.42f), 0, str.length(), 33);
            applyTypeface.setSpan(new ForegroundColorSpan(g0.a_2.d_2.a(requireContext(), R.color.primaryTextMagenta)), 0, applyTypeface.length(), 33);
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(requireContext(), false);
            LoginViewModel viewModel7 = this.viewModel;
            if (viewModel7 == null) {
                k_2.l("viewModel");
                throw null;
            }
            // The title depends on the mode. The body set just below replaces the message view's
            // text with the styled contact followed by the confirmation text, and makes the view
            // visible.
            customAlertDialog.setMessage("", getString(viewModel7.loginWithPhone ? R.string.is_this_correct_phone : R.string.is_this_correct_email));
            CharSequence concat = TextUtils.concat("\n", applyTypeface, "\n\n", confirmMessage);
            k_2.e("concat(...)", concat);
            TextView message = customAlertDialog.message;
            message.setText(concat);
            CommonUtilsKt.setVisible(message);
            String confirmText = getString(R.string.confirm);
            k_2.e("getString(...)", confirmText);
            // Runs on confirm. In phone mode it first asks smsAuthManager whether the full number
            // may be added; if not, it shows the fraud alert and returns before anything is
            // blocked or sent. Otherwise it blocks touches, starts loading on the
            // binding.keypadFrame button, and sends a phone or email OTP. The request goes through
            // a LoginRepository built on the view model's scope, with a fresh
            // AppUtils.generateUniqueId value each time. The reply reaches LoginResponseHandler
            // through the forwarder that wraps it.
            final class ConfirmPhoneAction extends l_2 implements me.a_2 {
                @Override
                public final Object d() {
                    LoginMobileFragment loginMobileFragment = LoginMobileFragment.this;
                    LoginViewModel viewModel8 = loginMobileFragment.viewModel;
                    if (viewModel8 == null) {
                        k_2.l("viewModel");
                        throw null;
                    } else {
                        if (viewModel8.loginWithPhone) {
                            UsedMobileNumberStore usedMobileNumberStore = loginMobileFragment.smsAuthManager;
                            if (usedMobileNumberStore == null) {
                                k_2.l("smsAuthManager");
                                throw null;
                            }
                            // The check uses getFullPhoneNumber, the same value that is sent below
                            // after the i_2.V0 step.
                            if (!usedMobileNumberStore.canAddMobileNumber(viewModel8.getFullPhoneNumber())) {
                                Context context = loginMobileFragment.requireContext();
                                String fraudText = loginMobileFragment.getString(R.string.mobile_fraud_detected_text);
                                k_2.e("getString(...)", fraudText);
                                CustomAlertDialog.CustomAlertFactory.show(context, fraudText, null, null, null, 28);
                                return m_2.a;
                            }
                        }
                        // Reached only after the fraud check passes, so a refused number leaves
                        // touches unblocked and the button idle.
                        loginMobileFragment.blockTouches();
                        AuthFormBinding binding = loginMobileFragment.binding;
                        k_2.c(binding);
                        ((MCVButton) binding.keypadFrame).startLoading();
                        LoginViewModel viewModel9 = loginMobileFragment.viewModel;
                        if (viewModel9 == null) {
                            k_2.l("viewModel");
                            throw null;
                        } else {
                            LoginResponseHandler loginResponseHandler = new LoginResponseHandler(loginMobileFragment);
                            if (viewModel9.loginWithPhone) {
                                // Sends the full number after i_2.V0 with a space and an empty
                                // string, plus the country's isoCode and the false flag.
                                new LoginRepository(ViewModelScopes.scopeOf(viewModel9)).sendPhoneOTP(i_2.V0(viewModel9.getFullPhoneNumber(), " ", "", false), viewModel9.country.isoCode, AppUtils.generateUniqueId(), false, new SignUpDataForwarder(loginResponseHandler));
                            } else {
                                // The email path sends ue.m_2.u1 of the stored email, not the raw
                                // field text.
                                String trimmedEmail = ue.m_2.u1(viewModel9.email).toString();
                                new LoginRepository(ViewModelScopes.scopeOf(viewModel9)).sendEmailOTP(trimmedEmail, AppUtils.generateUniqueId(), false, new ContactDataForwarder(loginResponseHandler));
                            }
                            return m_2.a;
                        }
                    }
                }

                public ConfirmPhoneAction() {
                    super(0);
                }
            }
            customAlertDialog.setSuccessButton(confirmText, new ConfirmPhoneAction());
            String cancelText = getString(R.string.cancel);
            k_2.e("getString(...)", cancelText);
            // Cancel gets a null action, so declining runs none of the code in ConfirmPhoneAction
            // and sends no request.
            customAlertDialog.setFailureButton(cancelText, (me.a_2) null);
        }
    }

    /**
     * Creates the view model and the two helper stores, applies a one-off "open_with_mobile" entry
     * and logs the "login_page" event. The key is removed once copied, so a later run with the
     * same bundle in y keeps the mode the view model already holds.
     */
    @Override
    public final void I(Bundle bundle) {
        super.I(bundle);
        this.viewModel = new k0_2(this).a(LoginViewModel.class);
        Bundle bundle2 = this.y;
        if (bundle2 != null && bundle2.containsKey("open_with_mobile")) {
            LoginViewModel loginViewModel = this.viewModel;
            if (loginViewModel == null) {
                k_2.l("viewModel");
                throw null;
            } else {
                loginViewModel.loginWithPhone = bundle2.getBoolean("open_with_mobile");
                bundle2.remove("open_with_mobile");
            }
        }
        // Both helpers are built from requireContext(), which throws IllegalStateException if the
        // fragment has no context at this point.
        this.countryLoader = new LoginOtpManager(requireContext());
        this.smsAuthManager = new UsedMobileNumberStore(requireContext());
        getFbEventManager().logEvent("login_page", "login", "");
    }

    /**
     * Dark mode gives the binding.keypadFrame button the PRIMARY style and light mode the DARK
     * style; binding must already be set.
     */
    @Override
    public final void onDarkModeChanged(boolean darkMode) {
        if (darkMode) {
            AuthFormBinding binding = this.binding;
            k_2.c(binding);
            ((MCVButton) binding.keypadFrame).setStyle(MCVButton.ButtonStyle.PRIMARY);
        } else {
            AuthFormBinding binding2 = this.binding;
            k_2.c(binding2);
            ((MCVButton) binding2.keypadFrame).setStyle(MCVButton.ButtonStyle.DARK);
        }
    }

    /**
     * Inflates fragment_login_mobile and looks up each required view by ID, building the
     * AuthFormBinding only when all are found. id is set to each view's ID before its lookup, or
     * for the flag and guest views after it fails, so the thrown NullPointerException names the
     * first view not found. If mobileET is absent, for example, id holds R.id.mobileET and the
     * message ends with that resource name.
     */
    @Override
    public final View J(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.f("inflater", layoutInflater);
        View inflater = layoutInflater.inflate(R.layout.fragment_login_mobile, viewGroup, false);
        int id = R.id.backIV;
        AppCompatImageView appCompatImageView = (AppCompatImageView) k6.a_2.l(inflater, R.id.backIV);
        if (appCompatImageView != null) {
            id = R.id.captionTV;
            TextView textView = (TextView) k6.a_2.l(inflater, R.id.captionTV);
            if (textView != null) {
                id = R.id.contentHolder;
                ConstraintLayout constraintLayout = (ConstraintLayout) k6.a_2.l(inflater, R.id.contentHolder);
                if (constraintLayout != null) {
                    id = R.id.countryCodeTV;
                    TextView textView2 = (TextView) k6.a_2.l(inflater, R.id.countryCodeTV);
                    if (textView2 != null) {
                        id = R.id.countrySelector;
                        View countrySelector = k6.a_2.l(inflater, R.id.countrySelector);
                        if (countrySelector != null) {
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) k6.a_2.l(inflater, R.id.flagArrowIV);
                            if (appCompatImageView2 != null) {
                                View flagDiv = k6.a_2.l(inflater, R.id.flagDiv);
                                if (flagDiv != null) {
                                    CircularImageView circularImageView = (CircularImageView) k6.a_2.l(inflater, R.id.flagIV);
                                    if (circularImageView != null) {
                                        AppCompatButton appCompatButton = (AppCompatButton) k6.a_2.l(inflater, R.id.guestButton);
                                        if (appCompatButton != null) {
                                            id = R.id.inputHolderLL;
                                            if (((ConstraintLayout) k6.a_2.l(inflater, R.id.inputHolderLL)) != null) {
                                                id = R.id.mailET;
                                                MCVEditText mCVEditText = (MCVEditText) k6.a_2.l(inflater, R.id.mailET);
                                                if (mCVEditText != null) {
                                                    id = R.id.mobileET;
                                                    AppCompatEditText appCompatEditText = (AppCompatEditText) k6.a_2.l(inflater, R.id.mobileET);
                                                    if (appCompatEditText != null) {
                                                        id = R.id.otherButton;
                                                        MCVButton mCVButton = (MCVButton) k6.a_2.l(inflater, R.id.otherButton);
                                                        if (mCVButton != null) {
                                                            id = R.id.phoneNumHolder;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) k6.a_2.l(inflater, R.id.phoneNumHolder);
                                                            if (constraintLayout2 != null) {
                                                                id = R.id.requestOTPButton;
                                                                MCVButton mCVButton2 = (MCVButton) k6.a_2.l(inflater, R.id.requestOTPButton);
                                                                if (mCVButton2 != null) {
                                                                    id = R.id.titleTV;
                                                                    TextView textView3 = (TextView) k6.a_2.l(inflater, R.id.titleTV);
                                                                    if (textView3 != null) {
                                                                        id = R.id.verifiedIV;
                                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) k6.a_2.l(inflater, R.id.verifiedIV);
                                                                        if (appCompatImageView3 != null) {
                                                                            id = R.id.verifiedMailIV;
                                                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) k6.a_2.l(inflater, R.id.verifiedMailIV);
                                                                            if (appCompatImageView4 != null) {
                                                                                // The inflated root is cast to ConstraintLayout, so
                                                                                // the layout's top element must be one.
                                                                                ConstraintLayout root = (ConstraintLayout) inflater;
                                                                                this.binding = new AuthFormBinding(root, appCompatImageView, textView, constraintLayout, textView2, countrySelector, appCompatImageView2, flagDiv, circularImageView, appCompatButton, mCVEditText, appCompatEditText, mCVButton, constraintLayout2, mCVButton2, textView3, appCompatImageView3, appCompatImageView4);
                                                                                k_2.e("getRoot(...)", root);
                                                                                return root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            id = R.id.guestButton;
                                        }
                                    } else {
                                        id = R.id.flagIV;
                                    }
                                } else {
                                    id = R.id.flagDiv;
                                }
                            } else {
                                id = R.id.flagArrowIV;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflater.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Posts the delayed task only once and only in phone mode. keyboardShown is set before the
     * post, and the androidx.activity.i_2 task built from 10 and this runs on the main looper
     * after 1000 ms. The cursor step that follows prints and swallows any exception, so it cannot
     * stop the method.
     */
    @Override
    public final void S() {
        super.S();
        if (!this.keyboardShown) {
            LoginViewModel loginViewModel = this.viewModel;
            if (loginViewModel == null) {
                k_2.l("viewModel");
                throw null;
            } else if (loginViewModel.loginWithPhone) {
                this.keyboardShown = true;
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.i_2(10, this), 1000);
            }
        }
        try {
            AuthFormBinding binding = this.binding;
            if (binding != null) {
                AppCompatEditText appCompatEditText = (AppCompatEditText) binding.hiddenField;
                if (appCompatEditText != null) {
                    // setSelection at length() puts the caret after the last character; nine
                    // digits put it at index 9.
                    appCompatEditText.setSelection(appCompatEditText.length());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * When the stored country is "AE", swaps it for the first session country whose isoCode i_2.S0
     * matches, ignoring case, against CommonUtilsKt.getCountryCode. With no list, no context, no
     * code or no match, "AE" stays. It then refreshes the flag, dial code and icon, wires the
     * click listeners and switches the form to phone or email mode. Finally it hides or shows the
     * content holder according to shouldHideContent.
     */
    @Override
    public final void W(View view, Bundle bundle) {
        try {
            k_2.f("view", view);
            super.W(view, bundle);
            LoginViewModel loginViewModel = this.viewModel;
            if (loginViewModel == null) {
                k_2.l("viewModel");
                throw null;
            } else {
                if (k_2.a(loginViewModel.country.isoCode, "AE")) {
                    JSONArray countries = getSessionManager().getCountries();
                    if (countries != null) {
                        Context context = getContext();
                        if (context != null) {
                            String countryCode = CommonUtilsKt.getCountryCode(context);
                            if (countryCode != null) {
                                // getJSONObject declares the checked JSONException. The catch at
                                // the end of the method lets it escape through rethrow without a
                                // throws clause.
                                for (int i = 0; i < countries.length(); i++) {
                                    JSONObject jSONObject = countries.getJSONObject(i);
                                    k_2.c(jSONObject);
                                    CountryItem countryItem = new CountryItem(jSONObject);
                                    if (i_2.S0(countryItem.isoCode, countryCode, true)) {
                                        LoginViewModel loginViewModel2 = this.viewModel;
                                        if (loginViewModel2 != null) {
                                            loginViewModel2.country = countryItem;
                                            // The break keeps the first match, so later entries
                                            // with the same isoCode are never used.
                                            break;
                                        } else {
                                            k_2.l("viewModel");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                LoginViewModel loginViewModel3 = this.viewModel;
                if (loginViewModel3 == null) {
                    k_2.l("viewModel");
                    throw null;
                } else {
                    // The flag is drawn for whichever country survived the swap above, so it
                    // matches the dial code set just below.
                    showCountryFlag(loginViewModel3.country);
                    AuthFormBinding binding = this.binding;
                    TextView textView = binding != null ? (TextView) binding.hintView : null;
                    if (textView != null) {
                        LoginViewModel loginViewModel4 = this.viewModel;
                        if (loginViewModel4 == null) {
                            k_2.l("viewModel");
                            throw null;
                        } else {
                            // Same result as the country callback: the isdCode is shown as is when
                            // i_2.Y0 returns true for it and "+", and with "+" prefixed otherwise.
                            textView.setText(i_2.Y0(loginViewModel4.country.isdCode, "+", false) ? loginViewModel4.country.isdCode : "+" + loginViewModel4.country.isdCode);
                        }
                    }
                    AuthFormBinding binding2 = this.binding;
                    AppCompatEditText appCompatEditText;
                    Editable text;
                    String str;
                    // Any null along the chain, from the binding to the field text, makes the icon
                    // check run on an empty string.
                    if (binding2 == null || (appCompatEditText = (AppCompatEditText) binding2.hiddenField) == null || (text = appCompatEditText.getText()) == null || (str = text.toString()) == null) {
                        str = "";
                    }
                    updateClearIcon(str);
                }
            }
            // Listeners are wired the same way in both modes. LoginClickListener serves two
            // buttons, told apart by tags 0 and 1, and each other handler gets its own tag with
            // this fragment.
            AuthFormBinding binding3 = this.binding;
            k_2.c(binding3);
            ((MCVButton) binding3.keypadFrame).setOnClickListener(new LoginClickListener(this, 0));
            AuthFormBinding binding4 = this.binding;
            k_2.c(binding4);
            ((MCVButton) binding4.confirmButton).setOnClickListener(new ClickDispatcher(3, this));
            AuthFormBinding binding5 = this.binding;
            k_2.c(binding5);
            binding5.inputLine.setOnClickListener(new ClickHandler(4, this));
            AuthFormBinding binding6 = this.binding;
            k_2.c(binding6);
            binding6.backIcon.setOnClickListener(new app.ui.clicks2.ClickHandler(4, this));
            AuthFormBinding binding7 = this.binding;
            k_2.c(binding7);
            ((AppCompatButton) binding7.submitButton).setOnClickListener(new LoginClickListener(this, 1));
            AuthFormBinding binding8 = this.binding;
            if (binding8 != null) {
                LoginViewModel loginViewModel5 = this.viewModel;
                if (loginViewModel5 == null) {
                    k_2.l("viewModel");
                    throw null;
                }
                MCVEditText mCVEditText = (MCVEditText) binding8.inputFields;
                k_2.e("mailET", mCVEditText);
                // Phone mode hides the mail field and shows the phone holder; email mode does the
                // reverse, and both hide binding.helperText. Only phone mode hides binding.logo
                // and attaches textWatcher. Email mode instead gives the mail field an
                // EmailVerifyIconUpdater as its after-text handler, plus end padding and word
                // capitalisation.
                if (loginViewModel5.loginWithPhone) {
                    CommonUtilsKt.setGone(mCVEditText);
                    AuthFormBinding binding9 = this.binding;
                    k_2.c(binding9);
                    AppCompatImageView appCompatImageView = (AppCompatImageView) binding9.helperText;
                    k_2.e("verifiedMailIV", appCompatImageView);
                    CommonUtilsKt.setGone(appCompatImageView);
                    AuthFormBinding binding10 = this.binding;
                    k_2.c(binding10);
                    ConstraintLayout constraintLayout = binding10.footer;
                    k_2.e("phoneNumHolder", constraintLayout);
                    CommonUtilsKt.setVisible(constraintLayout);
                    AuthFormBinding binding11 = this.binding;
                    k_2.c(binding11);
                    ((MCVButton) binding11.keypadFrame).setTitle(getString(R.string.request_otp));
                    AuthFormBinding binding12 = this.binding;
                    k_2.c(binding12);
                    ((MCVButton) binding12.confirmButton).setTitle(getString(R.string.continue_with_mail));
                    AuthFormBinding binding13 = this.binding;
                    k_2.c(binding13);
                    ((TextView) binding13.errorText).setText(getString(R.string.log_in_sign_up_using_your_nphone_number));
                    AuthFormBinding binding14 = this.binding;
                    k_2.c(binding14);
                    ((TextView) binding14.headerDivider).setText(getString(R.string.sms_code_will_be_sent_on_the_number_nyou_ve_entered_below_for_verification1));
                    AuthFormBinding binding15 = this.binding;
                    k_2.c(binding15);
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) binding15.logo;
                    k_2.e("verifiedIV", appCompatImageView2);
                    CommonUtilsKt.setGone(appCompatImageView2);
                    AuthFormBinding binding16 = this.binding;
                    k_2.c(binding16);
                    ((AppCompatEditText) binding16.hiddenField).addTextChangedListener(this.textWatcher);
                } else {
                    CommonUtilsKt.setVisible(mCVEditText);
                    AuthFormBinding binding17 = this.binding;
                    k_2.c(binding17);
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) binding17.helperText;
                    k_2.e("verifiedMailIV", appCompatImageView3);
                    CommonUtilsKt.setGone(appCompatImageView3);
                    AuthFormBinding binding18 = this.binding;
                    k_2.c(binding18);
                    ConstraintLayout constraintLayout2 = binding18.footer;
                    k_2.e("phoneNumHolder", constraintLayout2);
                    CommonUtilsKt.setGone(constraintLayout2);
                    AuthFormBinding binding19 = this.binding;
                    k_2.c(binding19);
                    ((MCVEditText) binding19.inputFields).setPaddingEnd(CommonUtilsKt.dpToPx(8));
                    AuthFormBinding binding20 = this.binding;
                    k_2.c(binding20);
                    ((MCVButton) binding20.keypadFrame).setTitle(getString(R.string.request_mail_otp));
                    AuthFormBinding binding21 = this.binding;
                    k_2.c(binding21);
                    ((MCVButton) binding21.confirmButton).setTitle(getString(R.string.continue_with_phone_number));
                    AuthFormBinding binding22 = this.binding;
                    k_2.c(binding22);
                    ((TextView) binding22.errorText).setText(getString(R.string.log_in_sign_up_using_your_email_address));
                    AuthFormBinding binding23 = this.binding;
                    k_2.c(binding23);
                    ((TextView) binding23.headerDivider).setText(getString(R.string.email_code_will_be_sent_on_the_mail_nyou_ve_entered_below_for_verification1));
                    AuthFormBinding binding24 = this.binding;
                    k_2.c(binding24);
                    ((MCVEditText) binding24.inputFields).setCapitalizeWords();
                    AuthFormBinding binding25 = this.binding;
                    k_2.c(binding25);
                    ((MCVEditText) binding25.inputFields).setAfterTextChangeHandler(new EmailVerifyIconUpdater(this));
                }
            }
            // The early return leaves the content holder hidden; the visible branch below runs
            // only when shouldHideContent is false.
            if (getSessionManager().shouldHideContent()) {
                AuthFormBinding binding26 = this.binding;
                k_2.c(binding26);
                ConstraintLayout constraintLayout3 = binding26.formLayout;
                k_2.e("contentHolder", constraintLayout3);
                CommonUtilsKt.setGone(constraintLayout3);
                return;
            }
            AuthFormBinding binding27 = this.binding;
            k_2.c(binding27);
            ConstraintLayout constraintLayout4 = binding27.formLayout;
            k_2.e("contentHolder", constraintLayout4);
            CommonUtilsKt.setVisible(constraintLayout4);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Continues as a guest once the location permission has been answered, granted or not: the
     * guest terms dialog, then the home screen.
     */
    public static final class LoginStateHandler extends l_2<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
        public final com.pelridor.morecravings.BaseActivity activity;
        public final LoginMobileFragment fragment;

        public LoginStateHandler(com.pelridor.morecravings.BaseActivity activity, LoginMobileFragment fragment) {
            super(1);
            this.activity = activity;
            this.fragment = fragment;
        }

        @Override
        public kotlin.Unit invoke(Boolean granted) {
            // The granted value is never read. The terms dialog opens only while getActivity() is
            // non-null, and it is shown by the activity passed to the constructor, not by
            // getActivity().
            if (fragment.getActivity() != null) {
                activity.showTermsDialog(new app.auth.login.NavigateToHomeAction(fragment));
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
