package com.pelridor.morecravings.ui.auth;

import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.actions.MarketBaseFragment;
import app.auth.handlers.RegisterViewModel;
import app.common.CommonUtilsKt;
import app.country.picker.CountryItem;
import app.callbacks.ClickDispatcher;
import app.ui.binding.PinSetupBinding;
import app.ui.clicks.ClickHandler;



import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.webview.WebViewActivity;
import com.pelridor.morecravings.widgets.CircularImageView;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVEditText;

import androidx.core.content.ContextCompat;

import viewbinding.ViewFinder;

import kotlin.jvm.functions.Function0;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringExtensions;
import strings.StringUtils;

public final class RegisterFragment extends MarketBaseFragment {
    /**
     * Set in onCreateView and cleared in K. Listener code such as updateVerifiedVisibility and the
     * mail handler checks it for null, while S, R and most of onViewCreated read it without a null
     * branch, so they must only run while a view exists.
     */
    public PinSetupBinding binding;
    public RegisterViewModel viewModel;
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Built once per fragment and added to optionOne only in onViewCreated's branch where
     * isMarketingOptIn is false; it forwards each finished edit to updateVerifiedVisibility.
     */
    public final TextWatcher mobileWatcher;

    public RegisterFragment() {
        this.mobileWatcher = new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int n10, int n11, int n12) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int n10, int n11, int n12) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // A null Editable leaves the icon as it is instead of being treated as an empty
                // number.
                if (editable == null) {
                    return;
                }
                String string = String.valueOf(editable);
                int n10 = RegisterFragment.INITIAL_INDEX;
                // The whole current text is passed, so every edit re-validates the full number,
                // not just the changed characters.
                RegisterFragment.this.updateVerifiedVisibility(string);
            }
        };
    }

    /**
     * Shows dividerView when the text is a valid phone number for the selected country's isoCode
     * and hides it otherwise. With no binding or no dividerView nothing changes, which lets it run
     * safely from the text watcher after the view is gone.
     */
    public final void updateVerifiedVisibility(String string) {
        RegisterViewModel registerViewModel = this.viewModel;
        if (registerViewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }else {
            if (CommonUtilsKt.isValidPhoneNumber(string, registerViewModel.selectedCountry.isoCode)) {
                PinSetupBinding pinSetupBinding = this.binding;
                if (pinSetupBinding != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView)pinSetupBinding.dividerView;
                    if (appCompatImageView != null) {
                        CommonUtilsKt.setVisible(appCompatImageView);
                    }
                }
            }
            else {
                PinSetupBinding pinSetupBinding = this.binding;
                if (pinSetupBinding != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView)pinSetupBinding.dividerView;
                    if (appCompatImageView != null) {
                        CommonUtilsKt.setGone(appCompatImageView);
                    }
                }
            }
        }
    }

    @Override
    public final void I(Bundle bundle) {
        super.I(bundle);
        // The new view model is stored in the field and kept in a local at once, so the first
        // write below needs no reload.
        RegisterViewModel registerViewModel = this.viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        Bundle bundle2 = this.y;
        // Without arguments every view model field keeps its prior value, and only the analytics
        // event below runs.
        if (bundle2 != null) {
            String string = bundle2.getString("user_id");
            // A missing user_id key becomes an empty string rather than null; country_code is
            // handled the same way for otpCode.
            registerViewModel.mobileNumber = string == null ? "" : string;
            RegisterViewModel registerViewModel2 = this.viewModel;
            if (registerViewModel2 == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            string = bundle2.getString("country_code");
            registerViewModel2.otpCode = string == null ? "" : string;
            registerViewModel2 = this.viewModel;
            if (registerViewModel2 == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            // Defaults to true when the key is absent, which sends the mobile_number value into
            // password below.
            registerViewModel2.isMarketingOptIn = bundle2.getBoolean("login_with_phone", true);
            registerViewModel2 = this.viewModel;
            if (registerViewModel2 == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            // Only one of email and password is filled from the arguments, chosen by the flag just
            // read; the other keeps its previous value. A missing key yields an empty string
            // through getString's default argument.
            if (!registerViewModel2.isMarketingOptIn) {
                String charSequence = bundle2.getString("email", "");
                Intrinsics.e("getString(...)", (Object)charSequence);
                registerViewModel2.email = charSequence;
            }else {
                String charSequence = bundle2.getString("mobile_number", "");
                Intrinsics.e("getString(...)", (Object)charSequence);
                registerViewModel2.password = charSequence;
            }
        }
        // Logged on every call, whether or not arguments were present.
        this.getFbEventManager().logEvent("registration_page", "registration", "");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f("inflater", (Object)layoutInflater);
        // attachToRoot is false, so the caller attaches the returned root itself.
        View view = layoutInflater.inflate(R.layout.fragment_register, viewGroup, false);
        int n10;
        // Each lookup first stores its id in n10, so a break out of this block leaves n10 naming
        // the first view not found, and the code after the block turns it into the exception
        // message. All twenty-one lookups must succeed before the binding is built.
        lookup: {
            n10 = R.id.backIV;
            AppCompatImageView backIV = (AppCompatImageView)ViewFinder.l(view, R.id.backIV);
            if (backIV == null) {
                break lookup;
            }
            n10 = R.id.captionTV;
            // This view, like flagArrowIV, flagDiv and titleTV, is only checked for presence and
            // is not passed to the binding.
            if ((TextView)ViewFinder.l(view, R.id.captionTV) == null) {
                break lookup;
            }
            n10 = R.id.countryCodeTV;
            TextView countryCodeTV = (TextView)ViewFinder.l(view, R.id.countryCodeTV);
            if (countryCodeTV == null) {
                break lookup;
            }
            n10 = R.id.countrySelector;
            View countrySelector = ViewFinder.l(view, R.id.countrySelector);
            if (countrySelector == null) {
                break lookup;
            }
            n10 = R.id.firstNameET;
            MCVEditText firstNameET = (MCVEditText)ViewFinder.l(view, R.id.firstNameET);
            if (firstNameET == null) {
                break lookup;
            }
            n10 = R.id.flagArrowIV;
            if ((AppCompatImageView)ViewFinder.l(view, R.id.flagArrowIV) == null) {
                break lookup;
            }
            n10 = R.id.flagDiv;
            if (ViewFinder.l(view, R.id.flagDiv) == null) {
                break lookup;
            }
            n10 = R.id.flagIV;
            CircularImageView flagIV = (CircularImageView)ViewFinder.l(view, R.id.flagIV);
            if (flagIV == null) {
                break lookup;
            }
            n10 = R.id.lastNameET;
            MCVEditText lastNameET = (MCVEditText)ViewFinder.l(view, R.id.lastNameET);
            if (lastNameET == null) {
                break lookup;
            }
            n10 = R.id.mailET;
            MCVEditText mailET = (MCVEditText)ViewFinder.l(view, R.id.mailET);
            if (mailET == null) {
                break lookup;
            }
            n10 = R.id.mailHintTV;
            TextView mailHintTV = (TextView)ViewFinder.l(view, R.id.mailHintTV);
            if (mailHintTV == null) {
                break lookup;
            }
            n10 = R.id.mailVerifiedIV;
            AppCompatImageView mailVerifiedIV = (AppCompatImageView)ViewFinder.l(view, R.id.mailVerifiedIV);
            if (mailVerifiedIV == null) {
                break lookup;
            }
            n10 = R.id.mobileET;
            AppCompatEditText mobileET = (AppCompatEditText)ViewFinder.l(view, R.id.mobileET);
            if (mobileET == null) {
                break lookup;
            }
            n10 = R.id.phoneHintTV;
            TextView phoneHintTV = (TextView)ViewFinder.l(view, R.id.phoneHintTV);
            if (phoneHintTV == null) {
                break lookup;
            }
            n10 = R.id.phoneNumHolder;
            ConstraintLayout phoneNumHolder = (ConstraintLayout)ViewFinder.l(view, R.id.phoneNumHolder);
            if (phoneNumHolder == null) {
                break lookup;
            }
            n10 = R.id.privacyRB;
            AppCompatCheckBox privacyRB = (AppCompatCheckBox)ViewFinder.l(view, R.id.privacyRB);
            if (privacyRB == null) {
                break lookup;
            }
            n10 = R.id.registerButton;
            MCVButton registerButton = (MCVButton)ViewFinder.l(view, R.id.registerButton);
            if (registerButton == null) {
                break lookup;
            }
            n10 = R.id.selectCountryET;
            MCVEditText selectCountryET = (MCVEditText)ViewFinder.l(view, R.id.selectCountryET);
            if (selectCountryET == null) {
                break lookup;
            }
            n10 = R.id.termsRB;
            AppCompatCheckBox termsRB = (AppCompatCheckBox)ViewFinder.l(view, R.id.termsRB);
            if (termsRB == null) {
                break lookup;
            }
            n10 = R.id.titleTV;
            if ((TextView)ViewFinder.l(view, R.id.titleTV) == null) {
                break lookup;
            }
            n10 = R.id.verifiedIV;
            AppCompatImageView verifiedIV = (AppCompatImageView)ViewFinder.l(view, R.id.verifiedIV);
            if (verifiedIV == null) {
                break lookup;
            }
            // The inflated view itself is the root, so the layout's top element must be a
            // ConstraintLayout or this cast fails.
            ConstraintLayout root = (ConstraintLayout)view;
            // The binding gets eighteen views counting root; the seventeen looked-up ones are
            // passed in the order they were found.
            this.binding = new PinSetupBinding(root, backIV, countryCodeTV, countrySelector, firstNameET, flagIV, lastNameET, mailET, mailHintTV, mailVerifiedIV, mobileET, phoneHintTV, phoneNumHolder, privacyRB, registerButton, selectCountryET, termsRB, verifiedIV);
            Intrinsics.e("getRoot(...)", (Object)root);
            return root;
        }
        // Reached only through a break; for example, if mailET is absent the message ends with the
        // resource name of R.id.mailET.
        String resourceName = view.getResources().getResourceName(n10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void K() {
        // isProcessing is set before super.K and the binding cleared after it, so a later S
        // refills the next set of views from the view model. Between this call and the next
        // onCreateView the binding is null.
        RegisterViewModel registerViewModel = this.viewModel;
        if (registerViewModel != null) {
            registerViewModel.isProcessing = true;
            super.K();
            // Clearing the binding makes the null-checking listener code skip its work rather than
            // touch views that belong to the old layout.
            this.binding = null;
            return;
        }
        Intrinsics.l("viewModel");
        throw null;
    }

    @Override
    public final void S() {
        super.S();
        RegisterViewModel registerViewModel = this.viewModel;
        if (registerViewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        // Only runs after K has set the flag; it is cleared first so a second S without a new K
        // does not refill the fields again.
        if (registerViewModel.isProcessing) {
            registerViewModel.isProcessing = false;
            PinSetupBinding pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            MCVEditText mCVEditText = (MCVEditText)pinSetupBinding.pinOne;
            RegisterViewModel registerViewModel2 = this.viewModel;
            if (registerViewModel2 == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            // Fields are written back in the order firstName, lastName, referralCode; referralCode
            // is the value CountrySelectedListener fills with a picked country's name.
            mCVEditText.setText(registerViewModel2.firstName);
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            mCVEditText = (MCVEditText)pinSetupBinding.pinTwo;
            registerViewModel2 = this.viewModel;
            if (registerViewModel2 == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            mCVEditText.setText(registerViewModel2.lastName);
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            mCVEditText = (MCVEditText)pinSetupBinding.pinFour;
            registerViewModel2 = this.viewModel;
            if (registerViewModel2 == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            mCVEditText.setText(registerViewModel2.referralCode);
            registerViewModel2 = this.viewModel;
            if (registerViewModel2 == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            // The flag picks which contact value to restore: email into pinThree when true, or
            // password into optionOne together with the dial code and the icon refresh when false.
            if (registerViewModel2.isMarketingOptIn) {
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                mCVEditText = (MCVEditText)pinSetupBinding.pinThree;
                RegisterViewModel registerViewModel3 = this.viewModel;
                if (registerViewModel3 == null) {
                    Intrinsics.l("viewModel");
                    throw null;
                }
                mCVEditText.setText(registerViewModel3.email);
            }else {
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                TextView optionOne = (AppCompatEditText)pinSetupBinding.optionOne;
                RegisterViewModel registerViewModel3 = this.viewModel;
                if (registerViewModel3 == null) {
                    Intrinsics.l("viewModel");
                    throw null;
                }
                optionOne.setText(registerViewModel3.password);
                PinSetupBinding pinSetupBinding2 = this.binding;
                Intrinsics.c(pinSetupBinding2);
                RegisterViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.l("viewModel");
                    throw null;
                }
                String isdCode;
                // When the check on isdCode with "+" passes, the code is shown unchanged;
                // otherwise a "+" is put in front before it is shown.
                if (StringUtils.Y0(viewModel.selectedCountry.isdCode, "+", false)) {
                    viewModel = this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.l("viewModel");
                        throw null;
                    }
                    isdCode = viewModel.selectedCountry.isdCode;
                }else {
                    StringBuilder builder = new StringBuilder("+");
                    viewModel = this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.l("viewModel");
                        throw null;
                    }
                    isdCode = builder.append(viewModel.selectedCountry.isdCode).toString();
                }
                pinSetupBinding2.titleText.setText(isdCode);
                viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.l("viewModel");
                    throw null;
                }
                // Recomputes the dividerView icon from the restored number and the current
                // selected country.
                this.updateVerifiedVisibility(viewModel.password);
            }
        }
    }

    @Override
    public final void R() {
        // Saves field text into the view model before super.R; S reads the same fields back after
        // K, so the pairs of view and view model field must match between the two methods.
        RegisterViewModel registerViewModel = this.viewModel;
        if (registerViewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        PinSetupBinding pinSetupBinding = this.binding;
        Intrinsics.c(pinSetupBinding);
        // The text of pinOne becomes firstName and that of pinTwo lastName, the same pairs S
        // writes back.
        String text = ((MCVEditText)pinSetupBinding.pinOne).getText();
        Intrinsics.f("<set-?>", (Object)text);
        registerViewModel.firstName = text;
        registerViewModel = this.viewModel;
        if (registerViewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        pinSetupBinding = this.binding;
        Intrinsics.c(pinSetupBinding);
        text = ((MCVEditText)pinSetupBinding.pinTwo).getText();
        Intrinsics.f("<set-?>", (Object)text);
        registerViewModel.lastName = text;
        registerViewModel = this.viewModel;
        if (registerViewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        // The same flag as in S decides which contact field is saved, so only one of email and
        // password changes here.
        if (registerViewModel.isMarketingOptIn) {
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            text = ((MCVEditText)pinSetupBinding.pinThree).getText();
            Intrinsics.f("<set-?>", (Object)text);
            registerViewModel.email = text;
        }else {
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            Editable editable = ((AppCompatEditText)pinSetupBinding.optionOne).getText();
            // A missing Editable or text becomes an empty string rather than null.
            if (editable == null || (text = editable.toString()) == null) {
                text = "";
            }
            registerViewModel.password = text;
        }
        super.R();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        try {
            // The try block lets the org.json calls below, which declare checked exceptions,
            // compile inside this override without a throws clause; anything thrown leaves through
            // sneakyThrow as the same object.
            super.onViewCreated(view, bundle);
            // Without a binding there are no views to set up, so nothing below runs.
            if (this.binding == null) {
                return;
            }
            PinSetupBinding pinSetupBinding = this.binding;
            ((MCVEditText)pinSetupBinding.pinThree).setCapitalizeWords();
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            ((MCVEditText)pinSetupBinding.pinOne).setMaxLength(15);
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            ((MCVEditText)pinSetupBinding.pinTwo).setMaxLength(15);
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            ((AppCompatImageView)pinSetupBinding.scrollFrame).setOnClickListener((View.OnClickListener)new ClickHandler(3, this));
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            ((MCVButton)pinSetupBinding.optionFour).setOnClickListener((View.OnClickListener)new ClickDispatcher(6, this));
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            final TextView mCVTextView = (AppCompatCheckBox)pinSetupBinding.optionThree;
            // The full sentence comes from the i_accept_the_terms format filled with the
            // terms_conditions string, and only that inner string becomes the link.
            String termsText = this.getString(R.string.i_accept_the_terms, this.getString(R.string.terms_conditions));
            Intrinsics.e("getString(...)", (Object)termsText);
            final String string = this.getString(R.string.terms_conditions);
            final Context context = this.requireContext();
            Object lock = ContextCompat.a;
            final class TermsLinkAction extends Lambda implements Function0
            {
                @Override
                public final Object invoke() {
                    int n10 = WebViewActivity.DEFAULT_STATE;
                    Fragment fragment = RegisterFragment.this;
                    final Context launchContext = fragment.requireContext();
                    String s = fragment.getString(R.string.terms_conditions);
                    Intrinsics.e("getString(...)", (Object)s);
                    // Opens WebViewActivity titled with the terms_conditions string and pointed at
                    // a fixed terms page address; the context is requested at click time, not when
                    // the span is built.
                    WebViewActivity.WebViewLauncher.start(launchContext, s, "https://www.hotel-rewards.example/about/terms-of-use.mi");
                    return Unit.INSTANCE;
                }

                public TermsLinkAction() {
                    super(0);
                }
            }
            // makeClickableSpan gets the whole sentence, the text to turn into a link, a colour
            // resolved from primaryTextMagenta and the action to run when the link is tapped.
            mCVTextView.setText(CommonUtilsKt.makeClickableSpan(termsText, string, Integer.valueOf(ContextCompat.d_2.a(context, R.color.primaryTextMagenta)), new TermsLinkAction()));
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            ((AppCompatCheckBox)pinSetupBinding.optionThree).setMovementMethod(new LinkMovementMethod());
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            final TextView mcvTextView2 = (AppCompatCheckBox)pinSetupBinding.optionTwo;
            // Built like the terms checkbox, with privacy_policy as the link text and a fixed
            // privacy page opened on tap.
            String privacyText = this.getString(R.string.i_accept_the_terms, this.getString(R.string.privacy_policy));
            Intrinsics.e("getString(...)", (Object)privacyText);
            final class PrivacyLinkAction extends Lambda implements Function0
            {
                @Override
                public final Object invoke() {
                    final int n = WebViewActivity.DEFAULT_STATE;
                    Fragment fragment = RegisterFragment.this;
                    final Context launchContext = fragment.requireContext();
                    final String u = fragment.getString(R.string.privacy_policy);
                    Intrinsics.e("getString(...)", (Object)u);
                    WebViewActivity.WebViewLauncher.start(launchContext, u, "https://www.hotel-rewards.example/about/privacy.mi");
                    return Unit.INSTANCE;
                }

                public PrivacyLinkAction() {
                    super(0);
                }
            }
            // The colour is resolved again here from requireContext rather than reusing the
            // context taken for the terms span.
            mcvTextView2.setText(CommonUtilsKt.makeClickableSpan(privacyText, this.getString(R.string.privacy_policy), Integer.valueOf(ContextCompat.d_2.a(this.requireContext(), R.color.primaryTextMagenta)), new PrivacyLinkAction()));
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            ((AppCompatCheckBox)pinSetupBinding.optionTwo).setMovementMethod(new LinkMovementMethod());
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            ((MCVEditText)pinSetupBinding.pinFour).showDropDownIcon();
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            ((MCVEditText)pinSetupBinding.pinFour).setOnClickListener((View.OnClickListener)new app.ui.ClickDispatcher(2, this));
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            final class MailVerifyAction extends Lambda implements Function0
            {
                @Override
                public final Object invoke() {
                    final RegisterFragment fragment = RegisterFragment.this;
                    final PinSetupBinding binding = fragment.binding;
                    MCVEditText pinThree;
                    String text;
                    String trimmed;
                    // Any missing piece, from the binding to the text itself, yields an empty
                    // string, which then goes through the same email check.
                    if (binding == null || (pinThree = (MCVEditText)binding.pinThree) == null || (text = pinThree.getText()) == null
                            || (trimmed = StringExtensions.u1(text).toString()) == null) {
                        trimmed = "";
                    }
                    // A valid email shows scrollView and anything else hides it; with no binding
                    // or no scrollView nothing changes.
                    if (CommonUtilsKt.isValidEmail(trimmed)) {
                        PinSetupBinding current = fragment.binding;
                        if (current != null) {
                            AppCompatImageView scrollView = (AppCompatImageView)current.scrollView;
                            if (scrollView != null) {
                                CommonUtilsKt.setVisible(scrollView);
                            }
                        }
                    }
                    else {
                        PinSetupBinding current = fragment.binding;
                        if (current != null) {
                            AppCompatImageView scrollView = (AppCompatImageView)current.scrollView;
                            if (scrollView != null) {
                                CommonUtilsKt.setGone(scrollView);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                public MailVerifyAction() {
                    super(0);
                }
            }
            ((MCVEditText)pinSetupBinding.pinThree).setAfterTextChangeHandler(new MailVerifyAction()::invoke);
            pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            AppCompatImageView mailVerifiedIV = (AppCompatImageView)pinSetupBinding.scrollView;
            Intrinsics.e("mailVerifiedIV", (Object)mailVerifiedIV);
            // The icon starts hidden until the handler finds a valid email.
            CommonUtilsKt.setGone(mailVerifiedIV);
            RegisterViewModel registerViewModel = this.viewModel;
            if (registerViewModel == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            // A false flag selects the phone form: the mail field and its hint are hidden, the
            // number holder and its hint shown, and the number's icon hidden until checked.
            if (!registerViewModel.isMarketingOptIn) {
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                MCVEditText mailET = (MCVEditText)pinSetupBinding.pinThree;
                Intrinsics.e("mailET", (Object)mailET);
                CommonUtilsKt.setGone(mailET);
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                TextView mailHintTV = pinSetupBinding.subtitleText;
                Intrinsics.e("mailHintTV", (Object)mailHintTV);
                CommonUtilsKt.setGone(mailHintTV);
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                ConstraintLayout phoneNumHolder = pinSetupBinding.formLayout;
                Intrinsics.e("phoneNumHolder", (Object)phoneNumHolder);
                CommonUtilsKt.setVisible(phoneNumHolder);
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                TextView phoneHintTV = (TextView)pinSetupBinding.topGuide;
                Intrinsics.e("phoneHintTV", (Object)phoneHintTV);
                CommonUtilsKt.setVisible(phoneHintTV);
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                AppCompatImageView verifiedIV = (AppCompatImageView)pinSetupBinding.dividerView;
                Intrinsics.e("verifiedIV", (Object)verifiedIV);
                CommonUtilsKt.setGone(verifiedIV);
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                ((AppCompatEditText)pinSetupBinding.optionOne).addTextChangedListener(this.mobileWatcher);
                RegisterViewModel registerViewModel2 = this.viewModel;
                if (registerViewModel2 == null) {
                    Intrinsics.l("viewModel");
                    throw null;
                }
                // Leaving this block early skips the flag, dial code and verification refresh below.
                selection: {
                    // Only when the current country's isoCode is "AE" is the stored country list
                    // searched for the device's country; any other selection is kept as it is.
                    if (Intrinsics.a(registerViewModel2.selectedCountry.isoCode, "AE")) {
                        JSONArray countries = this.getSessionManager().getCountries();
                        if (countries == null) {
                            break selection;
                        }
                        Context deviceContext = this.getContext();
                        if (deviceContext == null) {
                            break selection;
                        }
                        String deviceCountryCode = CommonUtilsKt.getCountryCode(deviceContext);
                        if (deviceCountryCode == null) {
                            break selection;
                        }
                        int length = countries.length();
                        // Stops at the first entry whose isoCode matches the device code; with no
                        // match selectedCountry stays as it was. Each entry is parsed into a new
                        // CountryItem just for this comparison.
                        for (int j = 0; j < length; ++j) {
                            final JSONObject jsonObject = countries.getJSONObject(j);
                            Intrinsics.c((Object)jsonObject);
                            CountryItem countryItem = new CountryItem(jsonObject);
                            if (StringUtils.S0(countryItem.isoCode, deviceCountryCode, true)) {
                                RegisterViewModel registerViewModel3 = this.viewModel;
                                if (registerViewModel3 == null) {
                                    Intrinsics.l("viewModel");
                                    throw null;
                                }
                                registerViewModel3.selectedCountry = countryItem;
                                break;
                            }
                        }
                    }
                    RegisterViewModel registerViewModel3 = this.viewModel;
                    if (registerViewModel3 == null) {
                        Intrinsics.l("viewModel");
                        throw null;
                    }
                    // Runs whether or not the search changed the country, as long as none of the
                    // early exits above was taken.
                    this.showSelectedFlag(registerViewModel3.selectedCountry);
                    pinSetupBinding = this.binding;
                    TextView countryCode;
                    if (pinSetupBinding != null) {
                        countryCode = pinSetupBinding.titleText;
                    }
                    else {
                        countryCode = null;
                    }
                    // The dial code text is set only while a binding and its titleText are
                    // present.
                    if (countryCode != null) {
                        RegisterViewModel registerViewModel4 = this.viewModel;
                        if (registerViewModel4 == null) {
                            Intrinsics.l("viewModel");
                            throw null;
                        }
                        String isdCode;
                        // Same rule as in S: shown unchanged when the check with "+" passes,
                        // otherwise prefixed with "+".
                        if (StringUtils.Y0(registerViewModel4.selectedCountry.isdCode, "+", false)) {
                            registerViewModel4 = this.viewModel;
                            if (registerViewModel4 == null) {
                                Intrinsics.l("viewModel");
                                throw null;
                            }
                            isdCode = registerViewModel4.selectedCountry.isdCode;
                        }
                        else {
                            StringBuilder builder = new StringBuilder("+");
                            registerViewModel4 = this.viewModel;
                            if (registerViewModel4 == null) {
                                Intrinsics.l("viewModel");
                                throw null;
                            }
                            isdCode = builder.append(registerViewModel4.selectedCountry.isdCode).toString();
                        }
                        countryCode.setText(isdCode);
                    }
                    pinSetupBinding = this.binding;
                    AppCompatEditText mobileET;
                    Editable mobileText;
                    String mobileNumber;
                    if (pinSetupBinding == null || (mobileET = (AppCompatEditText)pinSetupBinding.optionOne) == null || (mobileText = mobileET.getText()) == null
                            || (mobileNumber = mobileText.toString()) == null) {
                        mobileNumber = "";
                    }
                    // Checks any number already in the field against the country now selected,
                    // using an empty string when the field or its text is missing.
                    this.updateVerifiedVisibility(mobileNumber);
                }
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                // Set after the labelled block, so headerView gets its click handler even when the
                // block was left early.
                app.ui.clicks2.ClickHandler clickListener = new app.ui.clicks2.ClickHandler(3, this);
                pinSetupBinding.headerView.setOnClickListener(clickListener);
            }
            else {
                // Mail form: the reverse visibility of the branch above, with no watcher, country
                // search, dial code or headerView handler set up.
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                MCVEditText mailET = (MCVEditText)pinSetupBinding.pinThree;
                Intrinsics.e("mailET", (Object)mailET);
                CommonUtilsKt.setVisible(mailET);
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                TextView mailHintTV = pinSetupBinding.subtitleText;
                Intrinsics.e("mailHintTV", (Object)mailHintTV);
                CommonUtilsKt.setVisible(mailHintTV);
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                ConstraintLayout phoneNumHolder = pinSetupBinding.formLayout;
                Intrinsics.e("phoneNumHolder", (Object)phoneNumHolder);
                CommonUtilsKt.setGone(phoneNumHolder);
                pinSetupBinding = this.binding;
                Intrinsics.c(pinSetupBinding);
                TextView phoneHintTV = (TextView)pinSetupBinding.topGuide;
                Intrinsics.e("phoneHintTV", (Object)phoneHintTV);
                CommonUtilsKt.setGone(phoneHintTV);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as those from JSON parsing, unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void showSelectedFlag(CountryItem countryItem) {
        // The "AE" iso code gets the bundled placeholder_flag drawable; every other country has
        // its image loaded from countryItem.flag into shimmer. Either way the binding must be set,
        // so this is called only while a view exists.
        if (Intrinsics.a(countryItem.isoCode, "AE")) {
            PinSetupBinding pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            ((CircularImageView)pinSetupBinding.shimmer).setImageResource(R.drawable.placeholder_flag);
        }
        else {
            PinSetupBinding pinSetupBinding = this.binding;
            Intrinsics.c(pinSetupBinding);
            final CircularImageView circularImageView = (CircularImageView)pinSetupBinding.shimmer;
            Intrinsics.e("flagIV", (Object)circularImageView);
            CommonUtilsKt.loadImage(circularImageView, this.requireContext(), countryItem.flag, 0, 52);
        }
    }
}
