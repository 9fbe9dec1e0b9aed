/*
 * Builds the contact-support form screen from fragment_contact_support, shows or hides the e-mail
 * field depending on the session, and wires the back and submit buttons to handlers built with
 * this fragment. The form text survives a rebuilt view through ContactSupportViewModel: R copies
 * subject, e-mail and body into it, K sets isSending and drops the binding, and S writes the
 * stored text back while isSending is set. The binding is null after K until the next
 * onCreateView, so code that may run in that gap must check it first, as R does.
 */
package com.pelridor.morecravings.ui.home.fragments.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.actions.MarketBaseFragment;
import app.callbacks.ClickDispatcher;
import app.common.CommonUtilsKt;
import app.contactsupport.ContactSupportViewModel;
import runnables.DelayedRunnable;
import app.ui.binding.ContactSupportBinding;
import app.ui.clicks2.ClickHandler;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVEditText;
import com.pelridor.morecravings.widgets.MCVWrapHtEditText;

import androidx.viewbinding.ViewBindings;

import ne.Intrinsics;

/**
 * The binding belongs to the current view only, while the view model is kept across views; both
 * are public fields written by this class's own callbacks.
 */
public final class ContactSupportFragment extends MarketBaseFragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Null until onCreateView succeeds and null again after K; each later read is passed through
     * Intrinsics.checkNotNull or an explicit null test.
     */
    public ContactSupportBinding binding;
    public ContactSupportViewModel viewModel;

    @Override
    public void I(Bundle bundle) {
        super.I(bundle);
        viewModel = new ViewModelProvider(this).get(ContactSupportViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the root comes back unattached and the container
        // only supplies layout parameters.
        View v = inflater.inflate(R.layout.fragment_contact_support, container, false);
        // Every view of the layout must be present; the first missing one is reported by name.
        int id = R.id.appbar;
        ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
        if (topBar != null) {
            id = R.id.backIV;
            AppCompatImageView backIV = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
            if (backIV != null) {
                id = R.id.bodyET;
                AppCompatEditText bodyET = (AppCompatEditText) ViewBindings.findChildViewById(v, id);
                if (bodyET != null) {
                    id = R.id.bodyInputHolder;
                    ConstraintLayout bodyInputHolder = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
                    if (bodyInputHolder != null) {
                        id = R.id.bookNowBG;
                        View bookNowBG = ViewBindings.findChildViewById(v, id);
                        if (bookNowBG != null) {
                            id = R.id.helperText1;
                            TextView helperTextTV1 = (TextView) ViewBindings.findChildViewById(v, id);
                            if (helperTextTV1 != null) {
                                id = R.id.helperText2;
                                TextView helperTextTV2 = (TextView) ViewBindings.findChildViewById(v, id);
                                if (helperTextTV2 != null) {
                                    id = R.id.mailET;
                                    MCVEditText mailET = (MCVEditText) ViewBindings.findChildViewById(v, id);
                                    if (mailET != null) {
                                        id = R.id.msgErrorTV;
                                        TextView msgErrorTV = (TextView) ViewBindings.findChildViewById(v, id);
                                        if (msgErrorTV != null) {
                                            id = R.id.scrollView;
                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(v, id);
                                            if (scrollView != null) {
                                                id = R.id.subjectET;
                                                MCVWrapHtEditText subjectET = (MCVWrapHtEditText) ViewBindings.findChildViewById(v, id);
                                                if (subjectET != null) {
                                                    id = R.id.submitButton;
                                                    MCVButton submitButton = (MCVButton) ViewBindings.findChildViewById(v, id);
                                                    if (submitButton != null) {
                                                        id = R.id.titleTV;
                                                        TextView titleTV = (TextView) ViewBindings.findChildViewById(v, id);
                                                        if (titleTV != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top-level element must be one or this
                                                            // cast throws ClassCastException.
                                                            binding = new ContactSupportBinding(
                                                                    (ConstraintLayout) v,
                                                                    backIV,
                                                                    bodyET,
                                                                    bodyInputHolder,
                                                                    mailET,
                                                                    msgErrorTV,
                                                                    subjectET,
                                                                    submitButton);
                                                            return v;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // At this point id still holds the last ID tried, which is the lookup that returned null;
        // getResourceName gives it in package:type/name form, so a missing subject field is
        // reported as id/subjectET.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override
    public void K() {
        ContactSupportViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Marks the saved form for restoring once the view comes back.
            viewModel.isSending = true;
            // isSending is set before super.K() and the binding is cleared only after it, so the
            // superclass call still runs while the views are reachable.
            super.K();
            // With the binding gone, R returns early and the body watcher skips its first step
            // until onCreateView builds a new binding.
            binding = null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // If the Intrinsics call ever returned, throw null would still end this branch with a
            // NullPointerException.
            throw null;
        }
    }

    @Override
    public void R() {
        ContactSupportViewModel viewModel;
        super.R();
        ContactSupportBinding binding = this.binding;
        if (binding == null) {
            // With no binding there are no fields to read, so nothing is stored and the view model
            // keeps its earlier values.
            return;
        }

        // Keep the form contents in the view model.
        viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.subjectText = binding.subjectET.getText();
            ContactSupportViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                ContactSupportBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                viewModel2.email = binding2.mailET.getText();
                ContactSupportViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    ContactSupportBinding binding3 = this.binding;
                    Intrinsics.checkNotNull(binding3);
                    Editable text = binding3.bodyET.getText();
                    // A null Editable from the body field becomes an empty string, so bodyText is
                    // never null after this step.
                    String obj = text != null ? text.toString() : null;
                    if (obj == null) {
                        obj = "";
                    }
                    viewModel3.bodyText = obj;
                    viewModel = this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (viewModel.isEmailRequired) {
                        // The flag is cleared before the task is posted, so a later call to R does
                        // not post it again.
                        viewModel.isEmailRequired = false;
                        FragmentActivity activity = getActivity();
                        // Only a HomeScreenActivity host gets the task; with any other activity,
                        // or none, the flag is still cleared and nothing is posted.
                        HomeScreenActivity homeScreenActivity = activity instanceof HomeScreenActivity ? (HomeScreenActivity) activity : null;
                        if (homeScreenActivity != null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            // The runnable runs on the main looper 300 ms later and holds the
                            // activity, not this fragment.
                            handler.postDelayed(new DelayedRunnable(6, homeScreenActivity), 300L);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void S() {
        super.S();
        FragmentActivity activity = getActivity();
        // The status-bar colour follows the theme: -16777216 is opaque black as an ARGB int and -1
        // is opaque white; with no context the fragment counts as light mode.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            Context context = getContext();
            baseActivity.applyStatusBarColor(context != null && CommonUtilsKt.isDarkMode(context) ? -16777216 : -1);
        }
        ContactSupportViewModel viewModel = this.viewModel;
        ContactSupportViewModel vm;
        if (viewModel != null) {
            vm = viewModel;
            // Put back the form saved before the view was destroyed.
            if (viewModel.isSending) {
                // Clearing the flag first means the saved text is written back once after each K,
                // not on every call to S.
                vm.isSending = false;
                ContactSupportBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.subjectET.setText(vm.subjectText);
                ContactSupportBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.mailET.setText(vm.email);
                ContactSupportBinding binding3 = this.binding;
                Intrinsics.checkNotNull(binding3);
                // bodyText was stored as a plain String, so the body comes back as text without
                // any spans the Editable held.
                binding3.bodyET.setText(vm.bodyText);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ContactSupportBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The message error label starts hidden; the body watcher below only empties its text and
        // never shows it.
        CommonUtilsKt.setGone(binding.msgErrorTV);
        // Ask for an e-mail address unless a signed-in member already has one.
        if (!getSessionManager().isGuest()
                && getSessionManager().isLoggedIn()
                && (!getSessionManager().isLoggedIn() || getSessionManager().getEmail().length() != 0)) {
            // The condition reduces to not a guest, logged in, and a non-empty stored e-mail; for
            // example, a logged-in member whose e-mail is empty still sees the field.
            ContactSupportBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            CommonUtilsKt.setGone(binding2.mailET);
        } else {
            ContactSupportBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            CommonUtilsKt.setVisible(binding3.mailET);
        }

        ContactSupportBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // Each handler receives a fixed integer and this fragment, and what a click does is
        // decided inside those handler classes.
        binding4.backIV.setOnClickListener(new ClickHandler(23, this));
        ContactSupportBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.submitButton.setOnClickListener(new ClickDispatcher(20, this));
        ContactSupportBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.mailET.setCapitalizeWords();

        ContactSupportBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        // Every body edit empties msgErrorTV and clears the selected state of bodyInputHolder, so
        // an earlier message or highlight goes away as soon as the user types.
        binding7.bodyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ContactSupportBinding currentBinding = ContactSupportFragment.this.binding;
                // The binding is read through the outer field on each call because K can clear it;
                // a null binding skips only the text reset, not the holder step.
                TextView msgErrorTV = currentBinding != null ? currentBinding.msgErrorTV : null;
                if (msgErrorTV != null) {
                    msgErrorTV.setText("");
                }
                ContactSupportBinding holderBinding = ContactSupportFragment.this.binding;
                Intrinsics.checkNotNull(holderBinding);
                holderBinding.bodyInputHolder.setSelected(false);
            }

            // Required by TextWatcher; this watcher acts only after the text has changed.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
}
