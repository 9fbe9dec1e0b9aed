/*
 * Runs a screen where the user types a four-digit one-time code to verify either a phone number or
 * an email address, depending on the login_with_phone flag held in EditOtpViewModel. onCreate
 * copies the fragment arguments into that view model and reads the remaining resend cooldown from
 * LoginOtpManager. onViewCreated fills the mode-specific texts, chains the four code fields, wires
 * submission and buttons, and starts a once-per-second countdown on the main looper that rewrites
 * the resend button until time runs out. submitOtp turns a complete code into a JSON request and
 * launches it on the view model's scope, reporting back through OtpVerifyCallback. S and R
 * register and unregister an SMS broadcast receiver in phone mode only, and K stops the countdown
 * and drops the view binding.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit;

import compat.ReceiverRegistrar;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.actions.MarketBaseFragment;
import app.auth.handlers.LoginOtpManager;
import app.callbacks.ClickDispatcher;
import app.common.CommonUtilsKt;
import app.input.CallbackDispatcher;
import app.otp.callbacks.EditOtpViewModel;
import app.otp.callbacks.NoOpVoidCallback;
import app.otp.callbacks.OtpVerifyCallback;
import app.otp.callbacks.OtpVerifyForwarder;
import app.otp.callbacks.OtpVerifyRetryForwarder;
import app.otp.callbacks.SmsRetrievedReceiver;
import app.profile.VerifyEmailOtpCoroutine;
import app.profile.VerifyPhoneOtpCoroutine;
import app.ui.binding.OtpFragmentBinding;
import app.ui.clicks2.ClickHandler;


import listeners.TaskFailureListener;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.OTPEditText;

import f7.x_2;
import f7.y_2;

import runnables.DelayedRunnable;

import ne.k_2;

import org.json.JSONObject;

import java.util.Date;

import ve.b0_2;

public final class EditOTPFragment extends MarketBaseFragment {
    public static final int requestCode = 0;
    public EditOtpViewModel otpViewModel;
    public OtpFragmentBinding binding;
    public int maxAttempts = 2;
    public LoginOtpManager expiryCalculator;
    /**
     * Starting value of two minutes (120000 ms), counted down in 1000 ms steps; onCreate replaces
     * it with the cooldown LoginOtpManager reports for the mobile before any countdown starts.
     */
    public long timeRemaining = 2 * 60 * 1000L;
    /**
     * Replaced by a new main-looper Handler on every startCountdown call, so the one pending tick
     * always sits on the current instance; set to null once the countdown reaches zero.
     */
    public Handler countdownHandler;
    /**
     * One tick: takes a second off, then either finishes by showing the coloured resend label or
     * calls startCountdown to redraw and post the next tick. For example 3000 ms runs 2000, 1000,
     * then 0, so the resend label appears on the third tick.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            timeRemaining -= 1000;
            // Clamps overshoot from remainders that are not whole seconds: 1500 ms ticks to 500,
            // which is above zero and posts again, then to -500, which is stored as 0.
            if (timeRemaining <= 0) {
                timeRemaining = 0;
                // binding is null after K has run, so a tick firing then changes no view.
                OtpFragmentBinding resendButtonT = binding;
                if (resendButtonT != null) {
                    AppCompatButton resendButton = (AppCompatButton) resendButtonT.resendButton;
                    if (resendButton != null) {
                        String text = getString(R.string.resend_sms_code);
                        k_2.e("getString(...)", text);
                        int color = g0.a_2.d_2.a(requireContext(), R.color.primaryTextMagenta);
                        resendButton.setText(CommonUtilsKt.colorText(text, color));
                    }
                }
                // Clearing the handler marks the chain as finished; nothing is reposted after this
                // branch.
                countdownHandler = null;
            } else {
                startCountdown();
            }
        }
    };


    /**
     * Shows the time left as "Resend code in mm:ss" and schedules countdownTask one second later;
     * it does nothing once timeRemaining is zero or below.
     */
    public void startCountdown() {
        if (timeRemaining <= 0) return;
        // The label relies on this parsed time of day having zero minutes and seconds, so adding
        // timeRemaining and formatting as mm:ss yields the remainder directly.
        Date expiryDate = CommonUtilsKt.parseDate(
                "00:00:00", "HH:mm:ss", false
        );
        // If parsing fails, the current time is used as the base, and its own minutes and seconds
        // are then added to the remainder in the label.
        if (expiryDate == null) {
            expiryDate = new Date();
        }
        // Example: 75000 ms added to 00:00:00 gives 00:01:15, shown as "01:15"; mm:ss has no hour
        // field, so only remainders under an hour read in full.
        expiryDate.setTime(expiryDate.getTime() + (timeRemaining));

        String remainingTime = CommonUtilsKt.formatDate(
            expiryDate,  "mm:ss"
        );

        OtpFragmentBinding resendButtonT = binding;
        if (resendButtonT != null) {
            AppCompatButton resendButton = (AppCompatButton) resendButtonT.resendButton;
            if (resendButton != null) {
                resendButton.setText("Resend code in " + remainingTime);
            }
        }

        // A fresh handler per tick means K and onViewCreated must remove callbacks from this
        // latest instance, which is the one holding the pending tick.
        countdownHandler = new Handler(Looper.getMainLooper());
        countdownHandler.postDelayed(countdownTask, 1000);
    }

    /**
     * Created lazily in S and kept, so R unregisters the same instance that was registered.
     */
    public SmsRetrievedReceiver smsReceiver;

    @Override
    public boolean shouldInterceptBack() {
        return  true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.otpViewModel = new ViewModelProvider(this).get(EditOtpViewModel.class);

        // Arguments are applied only when "otp_id" is present; otherwise the view model keeps
        // whatever values it already had. Missing strings become "" so the setters never receive
        // null.
        Bundle intentData = getArguments();
        if (intentData != null && intentData.containsKey("otp_id")) {
            EditOtpViewModel editOtpViewModel = this.otpViewModel;
            EditOtpViewModel editOtpViewModel2 = null;
            if (editOtpViewModel == null) {
                k_2.l("viewModel");
                editOtpViewModel = null;
            }
            String string = intentData.getString("otp_id");
            if (string == null) {
                string = "";
            }
            editOtpViewModel.setOtpId(string);
            EditOtpViewModel editOtpViewModel3 = this.otpViewModel;
            if (editOtpViewModel3 == null) {
                k_2.l("viewModel");
                editOtpViewModel3 = null;
            }
            String string2 = intentData.getString("mobile");
            if (string2 == null) {
                string2 = "";
            }
            editOtpViewModel3.setMobile(string2);
            EditOtpViewModel editOtpViewModel4 = this.otpViewModel;
            if (editOtpViewModel4 == null) {
                k_2.l("viewModel");
                editOtpViewModel4 = null;
            }
            String string3 = intentData.getString("display_mobile");
            if (string3 == null) {
                string3 = "";
            }
            editOtpViewModel4.setDisplayMobile(string3);
            EditOtpViewModel editOtpViewModel5 = this.otpViewModel;
            if (editOtpViewModel5 == null) {
                k_2.l("viewModel");
                editOtpViewModel5 = null;
            }
            // Phone mode is the default when the flag is absent, while "open_for_verification"
            // falls back to Bundle's default of false.
            editOtpViewModel5.setLoginWithPhone(intentData.getBoolean("login_with_phone", true));
            EditOtpViewModel editOtpViewModel6 = this.otpViewModel;
            if (editOtpViewModel6 == null) {
                k_2.l("viewModel");
                editOtpViewModel6 = null;
            }
            String string4 = intentData.getString("mail", "");
            k_2.e("getString(...)", string4);
            editOtpViewModel6.setMail(string4);
            EditOtpViewModel editOtpViewModel7 = this.otpViewModel;
            if (editOtpViewModel7 == null) {
                k_2.l("viewModel");
                editOtpViewModel7 = null;
            }
            String string5 = intentData.getString("country_code");
            if (string5 == null) {
                string5 = "";
            }
            editOtpViewModel7.setCountryCode(string5);
            EditOtpViewModel editOtpViewModel8 = this.otpViewModel;
            if (editOtpViewModel8 == null) {
                k_2.l("viewModel");
                editOtpViewModel8 = null;
            }
            String string6 = intentData.getString("country_json");
            // When "country_json" is absent an empty JSONObject is stored instead of null.
            editOtpViewModel8.setCountryJson(string6 != null ? ud.i_2.h0(string6) : new JSONObject());
            EditOtpViewModel editOtpViewModel9 = this.otpViewModel;
            if (editOtpViewModel9 == null) {
                k_2.l("viewModel");
            } else {
                editOtpViewModel2 = editOtpViewModel9;
            }
            editOtpViewModel2.setOpenForVerification(intentData.getBoolean("open_for_verification"));

            String string7 = intentData.getString("otp_expiry");
            // A missing expiry is passed on as an empty string rather than null.
            checkOtpExpiry(string7 != null ? string7 : "");
        }

        Context mContext = requireContext();
        this.expiryCalculator = new LoginOtpManager(mContext);
        EditOtpViewModel editOtpViewModel10 = this.otpViewModel;
        if (editOtpViewModel10 == null) {
            k_2.l("viewModel");
            editOtpViewModel10 = null;
        }
        // Runs after the argument block because the cooldown is looked up by the mobile stored
        // above; the result becomes the start value that onViewCreated's countdown uses.
        this.timeRemaining = this.expiryCalculator.getRemainingCooldown(editOtpViewModel10.getMobile());

        // Builds a client request and attaches success and failure listeners to the returned task
        Context context = requireContext();
        y_2 task = new q6.b_2(context, null, x5.a_2.k, b6.a_2.c_2.a, b6.c_2.a_2.c).d();
        CallbackDispatcher successListener = new CallbackDispatcher(9, NoOpVoidCallback.INSTANCE);
        x_2 executor = f7.k_2.a;
        task.c(executor, successListener);
        task.b(executor, new TaskFailureListener(14));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f("inflater", inflater);
        // The binding is kept in a field because the countdown, the completion handler and
        // teardown all reach views through it, and each checks or asserts it is present.
        OtpFragmentBinding inflate = OtpFragmentBinding.inflate(inflater, container);
        this.binding = inflate;
        return inflate.rootView;
    }


    @Override
    public void K() {
        super.K();
        try {
            if (countdownHandler != null) {
                countdownHandler.removeCallbacks(countdownTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding = null;
    }


    @Override
    public void R() {
        super.R();
        EditOtpViewModel editOtpViewModel = this.otpViewModel;
        if (editOtpViewModel == null) {
            k_2.l("viewModel");
            editOtpViewModel = null;
        }
        if (editOtpViewModel.getLoginWithPhone()) {
            try {
                Context appContext = getActivity();
                if (appContext != null) {
                    appContext.unregisterReceiver(smsReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void S() {
        super.S();
        EditOtpViewModel editOtpViewModel = this.otpViewModel;
        if (editOtpViewModel == null) {
            k_2.l("viewModel");
            editOtpViewModel = null;
        }
        if (editOtpViewModel.getLoginWithPhone()) {
            if (smsReceiver == null) {
                smsReceiver = new SmsRetrievedReceiver(this);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                FragmentActivity activity = getActivity();
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    // The filter action is the broadcast that the Google Play services SMS
                    // Retriever sends when a matching message arrives.
                    ReceiverRegistrar.register(baseActivity, smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
                }
            } else {
                FragmentActivity activity2 = getActivity();
                BaseActivity baseActivity2 = activity2 instanceof BaseActivity ? (BaseActivity) activity2 : null;
                if (baseActivity2 != null) {
                    baseActivity2.registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String string;
        AppCompatButton appCompatButton;
        k_2.f("view", view);
        super.onViewCreated(view, savedInstanceState);
        EditOtpViewModel editOtpViewModel = this.otpViewModel;
        if (editOtpViewModel == null) {
            k_2.l("viewModel");
            editOtpViewModel = null;
        }
        // Phone mode shows the display form of the mobile in the subtitle and labels the change
        // button for a number; email mode shows the mail address and labels it for an email.
        if (editOtpViewModel.getLoginWithPhone()) {
            OtpFragmentBinding otpFragmentBinding = this.binding;
            k_2.c(otpFragmentBinding);
            ((TextView) otpFragmentBinding.titleText).setText(getString(R.string.verify_your_number));
            OtpFragmentBinding otpFragmentBinding2 = this.binding;
            k_2.c(otpFragmentBinding2);
            TextView textView = (TextView) otpFragmentBinding2.subtitleText;
            int i = R.string.otp_caption_text_edit;
            Object[] objArr = new Object[1];
            EditOtpViewModel editOtpViewModel2 = this.otpViewModel;
            if (editOtpViewModel2 == null) {
                k_2.l("viewModel");
                editOtpViewModel2 = null;
            }
            objArr[0] = editOtpViewModel2.getDisplayMobile();
            textView.setText(getString(i, objArr));
            OtpFragmentBinding otpFragmentBinding3 = this.binding;
            k_2.c(otpFragmentBinding3);
            appCompatButton = (AppCompatButton) otpFragmentBinding3.changeNumberButton;
            string = getString(R.string.change_number);
        } else {
            OtpFragmentBinding otpFragmentBinding4 = this.binding;
            k_2.c(otpFragmentBinding4);
            ((TextView) otpFragmentBinding4.titleText).setText(getString(R.string.verify_your_email));
            OtpFragmentBinding otpFragmentBinding5 = this.binding;
            k_2.c(otpFragmentBinding5);
            TextView textView2 = (TextView) otpFragmentBinding5.subtitleText;
            int i2 = R.string.mail_otp_caption_text_edit;
            Object[] objArr2 = new Object[1];
            EditOtpViewModel editOtpViewModel3 = this.otpViewModel;
            if (editOtpViewModel3 == null) {
                k_2.l("viewModel");
                editOtpViewModel3 = null;
            }
            objArr2[0] = editOtpViewModel3.getMail();
            textView2.setText(getString(i2, objArr2));
            OtpFragmentBinding otpFragmentBinding6 = this.binding;
            k_2.c(otpFragmentBinding6);
            appCompatButton = (AppCompatButton) otpFragmentBinding6.changeNumberButton;
            string = getString(R.string.change_email_address);
        }
        // Both branches only choose the label; it is set once here on the shared change button.
        appCompatButton.setText(string);
        OtpFragmentBinding otpFragmentBinding7 = this.binding;
        k_2.c(otpFragmentBinding7);
        OTPEditText otp1ET = ((OTPEditText) otpFragmentBinding7.otp1Field);
        k_2.e("otp1ET", otp1ET);
        OtpFragmentBinding otpFragmentBinding8 = this.binding;
        k_2.c(otpFragmentBinding8);
        // The fields form a chain: each call passes the following field first and the preceding
        // one second, with null at the two ends (field 1 has no previous, field 4 has no next).
        otp1ET.linkNeighbours(((OTPEditText) otpFragmentBinding8.otp2Field), null);
        OtpFragmentBinding otpFragmentBinding9 = this.binding;
        k_2.c(otpFragmentBinding9);
        OTPEditText otp2ET = ((OTPEditText) otpFragmentBinding9.otp2Field);
        OtpFragmentBinding otpFragmentBinding10 = this.binding;
        k_2.c(otpFragmentBinding10);
        OTPEditText otp3ET = ((OTPEditText) otpFragmentBinding10.otp3Field);
        OtpFragmentBinding otpFragmentBinding11 = this.binding;
        k_2.c(otpFragmentBinding11);
        otp2ET.linkNeighbours(otp3ET, ((OTPEditText) otpFragmentBinding11.otp1Field));
        OtpFragmentBinding otpFragmentBinding12 = this.binding;
        k_2.c(otpFragmentBinding12);
        OTPEditText otp3ET2 = ((OTPEditText) otpFragmentBinding12.otp3Field);
        OtpFragmentBinding otpFragmentBinding13 = this.binding;
        k_2.c(otpFragmentBinding13);
        OTPEditText otp4ET = ((OTPEditText) otpFragmentBinding13.otp4Field);
        OtpFragmentBinding otpFragmentBinding14 = this.binding;
        k_2.c(otpFragmentBinding14);
        otp3ET2.linkNeighbours(otp4ET, ((OTPEditText) otpFragmentBinding14.otp2Field));
        OtpFragmentBinding otpFragmentBinding15 = this.binding;
        k_2.c(otpFragmentBinding15);
        OTPEditText otp4ET2 = ((OTPEditText) otpFragmentBinding15.otp4Field);
        OtpFragmentBinding otpFragmentBinding16 = this.binding;
        k_2.c(otpFragmentBinding16);
        otp4ET2.linkNeighbours(null, ((OTPEditText) otpFragmentBinding16.otp3Field));
        OtpFragmentBinding otpFragmentBinding17 = this.binding;
        k_2.c(otpFragmentBinding17);
        // Submits the code once all four fields are filled
        ((OTPEditText) otpFragmentBinding17.otp4Field).setCompletionHandler(new me.a_2() {
            @Override
            public final Object d() {
                OtpFragmentBinding otpBinding1 = binding;
                k_2.c(otpBinding1);
                OTPEditText otp1ET2 = ((OTPEditText) otpBinding1.otp1Field);
                OtpFragmentBinding otpBinding2 = binding;
                k_2.c(otpBinding2);
                OTPEditText otp2ET2 = ((OTPEditText) otpBinding2.otp2Field);
                OtpFragmentBinding otpBinding3 = binding;
                k_2.c(otpBinding3);
                OTPEditText otp3ET3 = ((OTPEditText) otpBinding3.otp3Field);
                OtpFragmentBinding otpBinding4 = binding;
                k_2.c(otpBinding4);
                OTPEditText otp4ET3 = ((OTPEditText) otpBinding4.otp4Field);
                // Concatenates the four field texts in order. A blank field makes the code shorter
                // than four characters, so "1", "2", "" and "4" give "124" and nothing is
                // submitted.
                String otp = String.valueOf(otp1ET2.getText()) + String.valueOf(otp2ET2.getText()) + String.valueOf(otp3ET3.getText()) + ((Object) otp4ET3.getText());
                // Only an exactly four-character code is sent; any other length leaves the fields
                // as they are for further input.
                if (otp.length() == 4) {
                    EditOTPFragment.submitOtp(EditOTPFragment.this, otp);
                }
                return ae.m_2.a;
            }
        });
        OtpFragmentBinding otpFragmentBinding18 = this.binding;
        k_2.c(otpFragmentBinding18);
        ((AppCompatButton) otpFragmentBinding18.changeNumberButton).setOnClickListener(new ClickHandler(21, this));

        OtpFragmentBinding otpFragmentBinding19 = this.binding;
        k_2.c(otpFragmentBinding19);
        ((AppCompatButton) otpFragmentBinding19.resendButton).setOnClickListener(new ClickDispatcher(17, this));

        OtpFragmentBinding otpFragmentBinding20 = this.binding;
        k_2.c(otpFragmentBinding20);
        ((AppCompatImageView) otpFragmentBinding20.backIcon).setOnClickListener(new app.ui.ClickDispatcher(13, this));

        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(8, this), 300);

        // A tick left pending from an earlier view is removed so only one chain runs.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacks(countdownTask);
        }
        // Starts the chain from the value set in onCreate, or from the value left when the view is
        // rebuilt; at zero it returns at once and the resend button keeps its layout text.
        startCountdown();
    }

    /**
     * Shows progress, then builds the request from the view model's stored otpId, contact and
     * country code and launches it in the scope obtained from the view model. The result reaches
     * the fragment through OtpVerifyCallback, wrapped by a retry forwarder for phone and a plain
     * forwarder for email.
     */
    public static void submitOtp(EditOTPFragment fragment, String otp) {
        try {
            fragment.showProgress();
            EditOTPFragment editOTPFragment = fragment;
            EditOtpViewModel editOTPFragment2 = fragment.otpViewModel;
            if (editOTPFragment2 == null) {
                k_2.l("viewModel");
                editOTPFragment2 = null;
            }
            OtpVerifyCallback callback = new OtpVerifyCallback(editOTPFragment);
            if (editOTPFragment2.getLoginWithPhone()) {
                b0_2 scope = a5.b_2.o(editOTPFragment2);
                String mobile = ue.i_2.V0(editOTPFragment2.getMobile(), " ", "", false);
                String countryCode = editOTPFragment2.countryCode;
                String otpId = editOTPFragment2.otpId;
                OtpVerifyRetryForwarder forwarder = new OtpVerifyRetryForwarder(callback);
                k_2.f("countryISOCode", countryCode);
                k_2.f("otpId", otpId);
                // Phone request fields: otpVerificationSource (the processed mobile), otpId,
                // otpVerificationType "mobile", otp and mobileCountryCode.
                JSONObject request = androidx.activity.h_2
                        .q("otpVerificationSource", mobile, "otpId", otpId);
                request.put("otpVerificationType", "mobile");
                request.put("otp", otp);
                request.put("mobileCountryCode", countryCode);
                ud.i_2.d0(scope, null, new VerifyPhoneOtpCoroutine(request, forwarder, null), 3);
                return;
            }
            b0_2 scope2 = a5.b_2.o(editOTPFragment2);
            String mail = ue.m_2.u1(editOTPFragment2.getMail()).toString();
            String otpId2 = editOTPFragment2.otpId;
            OtpVerifyForwarder forwarder2 = new OtpVerifyForwarder(callback);
            k_2.f("mail", mail);
            k_2.f("otpId", otpId2);
            // Email request fields: otpVerificationSource (the processed mail),
            // otpVerificationType "email", otpId and otp; no country code is sent in this mode.
            JSONObject request2 = androidx.activity.h_2
                    .q("otpVerificationSource", mail, "otpVerificationType", "email");
            request2.put("otpId", otpId2);
            request2.put("otp", otp);
            ud.i_2.d0(scope2, null, new VerifyEmailOtpCoroutine(request2, forwarder2, null), 3);
        } catch (Throwable thrown) {
            // JSONObject.put throws the checked JSONException, and sneakyThrow passes any such
            // throwable on unchanged without a throws clause on this method.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Treats expiry as an HH:mm:ss time of today: the date part comes from the current day, and
     * the combined string is parsed as dd-MM-yyyy HH:mm:ss. When parsing fails, or the time has
     * already passed, nothing further happens. For example, at 10:00:00 an expiry of "10:02:30"
     * gives 150000 ms, which is 150 seconds.
     */
    public static void checkOtpExpiry(String expiry) {
        String datePart = CommonUtilsKt.formatDate(new Date(),"dd-MM-yyyy");
        Date expiryDateTime = CommonUtilsKt.parseDate(datePart +" "+ expiry, "dd-MM-yyyy HH:mm:ss", true);
        if (expiryDateTime != null) {
            Date currentDate = new Date();
            if (currentDate.getTime() < expiryDateTime.getTime()) {
                long differenceInMillis = expiryDateTime.getTime() - currentDate.getTime();
                long differenceInSeconds = differenceInMillis / 1000;
            }
        }

    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
