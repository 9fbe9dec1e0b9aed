/*
 * Runs the four-digit code screen for phone or email sign-in. onCreate copies the navigation
 * arguments into the view model, reads the remaining resend cooldown for the mobile number and
 * starts an SMS retriever task. onResume and onPause register and unregister an SMS receiver, for
 * phone logins only. onViewCreated fills the texts, chains the digit fields and starts a countdown
 * that startCountdown and countdownTask keep alive by posting each other once per second.
 * Completing the fourth field calls verifyOtp, which sends a JSON payload whose result goes to
 * OtpResponseHandler2.
 */
package com.pelridor.morecravings.ui.auth;

import a5.b_2;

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

import b6.c_2;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.OTPEditText;


import app.actions.MarketBaseFragment;
import app.ui.clicks.ClickHandler;
import compat.ReceiverCompat;
import app.ui.binding.OtpFragmentBinding;
import app.callbacks.ClickDispatcher;
import listeners.TaskFailureListener;
import app.auth.login.LoginViewModel2;
import app.auth.login.SingleValueCallback;
import app.auth.login.SingleValueCallbackAlt;
import app.auth.login.VerifyEmailOtpCoroutine;
import app.auth.login.VerifyPhoneOtp;
import app.auth.handlers.LoginOtpManager;
import app.auth.handlers.NoOpVoidCallback;
import app.auth.handlers.OtpObserverWrapper;
import app.auth.handlers.OtpResponseHandler2;
import app.auth.handlers.SmsRetrieverReceiver;
import app.common.CommonUtilsKt;

import f7.x_2;
import f7.y_2;

import g0.a_2;

import java.util.Date;

import org.json.JSONObject;

import ue.i_2;

import ve.b0_2;

public final class OTPFragment extends MarketBaseFragment {
  // Click handlers read this before casting; it only makes sure the class is loaded.
  public static final int DEFAULT_INDEX = 0;

  public int maxResends = 2;

  public LoginViewModel2 viewModel;

  /**
   * Created in onCreate after the arguments are read, and used once there to fetch the cooldown
   * keyed by viewModel.mobile.
   */
  public LoginOtpManager expiryCalculator;
  /**
   * Starts at two minutes (120000 ms), is overwritten in onCreate and loses 1000 per tick; zero
   * means the countdown has finished.
   */
  public long               remainingMillis   = 2 * 60 * 1000;
  /**
   * Non-null while a tick may be pending; the tick that reaches zero sets it back to null.
   */
  public Handler            timerHandler;

  // Ticks once per second; when the time is up the resend button gets its highlighted label.
  public final Runnable countdownTask = new Runnable() {
    @Override
    public final void run() {
      OTPFragment fragment = OTPFragment.this;

      // One second per tick: for example 3000 becomes 2000, then 1000, then 0 on the third tick.
      remainingMillis -= 1000;

      if (remainingMillis <= 0) {
        // Clamped so a negative value cannot reach startCountdown, whose guard only stops on
        // values of zero or less.
        remainingMillis = 0;
        OtpFragmentBinding binding = fragment.binding;
        AppCompatButton resendText = null;
        // The binding is null once onDestroy has run, so the label update is skipped rather than
        // dereferencing it.
        if (binding != null) {
          resendText = ((AppCompatButton) binding.resendButton);
        }

        if (resendText != null) {
          String text = fragment.getString(R.string.resend_sms_code);
          resendText.setText(CommonUtilsKt.colorText(text, a_2.d_2.a(fragment.requireContext(), R.color.primaryTextMagenta)));
        }

        fragment.timerHandler = null;
      } else {
        // startCountdown redraws the label and posts this runnable again, which is what keeps the
        // one-second loop going.
        fragment.startCountdown();
      }
    }
  };

  /**
   * Set in onCreateView and cleared in onDestroy; onViewCreated uses it without a null check,
   * while the timer code checks for null.
   */
  public OtpFragmentBinding binding;

  /**
   * Created lazily in onResume and reused, so onPause unregisters the same instance that was
   * registered.
   */
  public SmsRetrieverReceiver smsReceiver;

  public static final void verifyOtp(OTPFragment fragment, String otp) {
    try {
      // Progress is shown before the request is built; this method never hides it, even when an
      // exception is rethrown.
      fragment.showProgress();
      String guestId;

      // The guest id is sent only for a logged-in session with a non-null id; otherwise it becomes
      // "" and the guestID key is left out below.
      if (!fragment.getSessionManager().isLoggedIn() || (guestId = fragment.getSessionManager().state.guestId) == null) {
        guestId = "";
      }

      LoginViewModel2 viewModel = fragment.viewModel;

      OtpResponseHandler2 resultHandler = new OtpResponseHandler2(fragment);
      // Both branches send otpId and otp; they differ in the source value (mobile or mail), the
      // verification type and the callback wrapper.
      if (viewModel.loginWithPhone) {
        b0_2 scope = b_2.o(viewModel);
        String source = i_2.V0(viewModel.mobile, " ", "", false);
        String otpId = viewModel.otpId;
        // Each callback wraps the same resultHandler, so phone and email results are handled by
        // one OtpResponseHandler2 bound to this fragment.
        SingleValueCallbackAlt callback = new SingleValueCallbackAlt(resultHandler);

        JSONObject phoneObj = new JSONObject();
        phoneObj.put("otpVerificationSource", source);
        phoneObj.put("otpId", otpId);
        phoneObj.put("otpVerificationType", "mobile");
        phoneObj.put("otp", otp);

        if (guestId.length() > 0) {
          phoneObj.put("guestID", guestId);
        }

        ud.i_2.d0(scope, null, new VerifyPhoneOtp(phoneObj, callback, null), 3);
      } else {
        b0_2 scope = b_2.o(viewModel);
        String source = ue.m_2.u1(viewModel.mail).toString();
        String  otpId = viewModel.otpId;
        SingleValueCallback callback = new SingleValueCallback(resultHandler);

        JSONObject emailObj = new JSONObject();
        emailObj.put("otpVerificationSource", source);
        emailObj.put("otpVerificationType", "email");

        emailObj.put("otpId", otpId);

        emailObj.put("otp", otp);

        if (guestId.length() > 0) {
          emailObj.put("guestID", guestId);
        }

        ud.i_2.d0(scope, null, new VerifyEmailOtpCoroutine(emailObj, callback, null), 3);
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  // Compares today's expiry time with the current time; the result is not used.
  public static void checkExpiry(String time) {
    // Joins today's date to the given time in the "dd-MM-yyyy HH:mm:ss" pattern, so a time of
    // "14:30:00" becomes today's date followed by " 14:30:00".
    String currentDate = CommonUtilsKt.formatDate(new Date(), "dd-MM-yyyy");

    Date expiryDate = CommonUtilsKt.parseDate(currentDate + " " + time, "dd-MM-yyyy HH:mm:ss", true);

    // When parsing returns null, as can happen with the empty time passed from onCreate, nothing
    // further is done.
    if (expiryDate != null) {
      Date currentTime = new Date();

      if (currentTime.getTime() < expiryDate.getTime()) {
        long expiryTime = expiryDate.getTime();
        long now = currentTime.getTime();
      }

    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Scoping the view model to this fragment keeps the copied arguments with this screen.
    this.viewModel = new ViewModelProvider(this).get(LoginViewModel2.class);

    Bundle args = getArguments();
    // Without an "otp_id" argument none of the fields below are copied and the view model keeps
    // whatever values it already holds.
    if (args != null && args.containsKey("otp_id")) {
      String value;

      String otpId = args.getString("otp_id");
      // The empty string replaces each missing argument, so the view model never receives null
      // strings.
      value = "";
      if (otpId == null) {
        otpId = value;
      }

      this.viewModel.otpId = otpId;

      String mobile = args.getString("mobile");
      if (mobile == null) {
        mobile = value;
      }

      this.viewModel.mobile = mobile;

      String displayMobile = args.getString("display_mobile");
      if (displayMobile == null) {
        displayMobile = value;
      }

      this.viewModel.displayMobile = displayMobile;

      // A missing flag defaults to a phone login.
      this.viewModel.loginWithPhone = args.getBoolean("login_with_phone", true);

      // Bundle.getString with a default returns "" when the key is missing or holds null, so no
      // separate null check is needed.
      String mail = args.getString("mail", "");

      this.viewModel.mail = mail;

      String countryCode = args.getString("country_code");
      if (countryCode == null) {
        countryCode = value;
      }

      this.viewModel.countryCode = countryCode;

      String expiryTime = args.getString("otp_expiry");
      if (expiryTime == null) {
        expiryTime = value;
      }

      checkExpiry(expiryTime);
    }

    this.expiryCalculator = new LoginOtpManager(this.requireContext());

    // When this returns zero or less, startCountdown returns at once and the resend button keeps
    // its layout text.
    this.remainingMillis = this.expiryCalculator.getRemainingCooldown(this.viewModel.mobile);

    // Starts listening for the verification SMS.
    Context context = requireContext();
    y_2 retrieverTask = new q6.b_2(context, null, x5.a_2.k, b6.a_2.c_2.a, c_2.a_2.c).d();
    NoOpVoidCallback callback = NoOpVoidCallback.INSTANCE;
    OtpObserverWrapper otpObserverWrapper = new OtpObserverWrapper(0, callback);
    x_2 mainThread = f7.k_2.a;
    // Success and failure listeners are attached to the retriever task with the same executor
    // argument; the success wrapper carries a no-op callback.
    retrieverTask.c(mainThread, otpObserverWrapper);

    retrieverTask.b(mainThread, new TaskFailureListener(13));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = OtpFragmentBinding.inflate(inflater, container);
    return binding.rootView;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    try {
      // Removing the pending tick stops countdownTask from running after the fragment is
      // destroyed; any exception is only logged.
      Handler handler = timerHandler;
      if (handler != null) {
        handler.removeCallbacks(countdownTask);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    binding = null;
  }

  public final void startCountdown() {
    // Stops the loop: no label update and no new post once the time is used up.
    if (remainingMillis <= 0) return;

    // Formats the time left by adding it to a parsed midnight and printing minutes and seconds;
    // 95000 ms gives "Resend code in 01:35".
    Date zeroDate = CommonUtilsKt.parseDate("00:00:00", "HH:mm:ss", false);
    if (zeroDate == null) {
      zeroDate = new Date();
    }

    zeroDate.setTime(zeroDate.getTime() + remainingMillis);
    String formatted = CommonUtilsKt.formatDate(zeroDate, "mm:ss");

    OtpFragmentBinding binding = this.binding;
    AppCompatButton resendText = null;
    if (binding != null) {
      resendText = ((AppCompatButton) binding.resendButton);
    }
    if (resendText != null) {
      resendText.setText("Resend code in " + formatted);
    }

    // Each call makes a new Handler on the main looper, and countdownTask runs one second later.
    timerHandler = new Handler(Looper.getMainLooper());
    timerHandler.postDelayed(countdownTask, 1000);
  }

  @Override
  public final void onPause() {
    super.onPause();

    LoginViewModel2 viewModel = this.viewModel;

    // Mirrors onResume, which registers only for phone logins; an exception from unregistering,
    // such as for a receiver that was never registered, is caught and logged.
    if (viewModel.loginWithPhone) {
      try {
        Context context = this.getActivity();
        if (context != null) {
          context.unregisterReceiver(smsReceiver);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();

    LoginViewModel2 viewModel = this.viewModel;

    if (viewModel.loginWithPhone) {
      if (smsReceiver == null) {
        smsReceiver = new SmsRetrieverReceiver(this);
      }

      // API 26 and later register through ReceiverCompat, earlier versions call registerReceiver
      // directly; both need the host activity to be a BaseActivity.
      if (Build.VERSION.SDK_INT >= 26) {
        FragmentActivity fragmentActivity = this.getActivity();
        BaseActivity activity = null;
        if (fragmentActivity instanceof BaseActivity) {
          activity = (BaseActivity) fragmentActivity;
        }

        if (activity != null) {
          // Listens for the SMS Retriever broadcast from Google Play services.
          ReceiverCompat.register(activity, smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
        }
      } else {
        FragmentActivity fragmentActivity = this.getActivity();
        BaseActivity activity = null;
        if (fragmentActivity instanceof BaseActivity) {
          activity = (BaseActivity) fragmentActivity;
        }

        if (activity != null) {
          activity.registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
        }

      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LoginViewModel2 viewModel = this.viewModel;

    TextView changeButton;
    int changeTextId;
    // The login mode picks the title, the caption (filled with displayMobile or mail) and the
    // label of the change button.
    if (viewModel.loginWithPhone) {
      ((TextView) binding.titleText).setText(this.getString(R.string.verify_your_number));
      TextView subtitle = (TextView) binding.subtitleText;

      int id = R.string.otp_caption_text;
      Object[] formatArgs = new Object[1];
      formatArgs[0] = this.viewModel.displayMobile;

      String caption = getString(id, formatArgs);
      subtitle.setText(caption);
      changeButton = (AppCompatButton) binding.changeNumberButton;
      changeTextId = R.string.change_number;
    } else {
      ((TextView) binding.titleText).setText(this.getString(R.string.verify_your_email));
      TextView subtitle = (TextView) binding.subtitleText;
      Object[] formatArgs = new Object[1];
      formatArgs[0] = this.viewModel.mail;

      int id = R.string.mail_otp_caption_text;
      String mailOTP = getString(id, formatArgs);
      subtitle.setText(mailOTP);
      changeButton = (AppCompatButton) binding.changeNumberButton;
      changeTextId = R.string.change_email_address;
    }

    changeButton.setText(getString(changeTextId));

    OTPEditText otp1ET = (OTPEditText) binding.otp1Field;
    OTPEditText otp2ET = (OTPEditText) binding.otp2Field;
    // Chains the fields in order: each gets the following field first and the preceding one
    // second, with null at both ends.
    otp1ET.linkNeighbours(otp2ET, null);
    OTPEditText otp2Field = (OTPEditText) binding.otp2Field;
    OTPEditText otp3ET = (OTPEditText) binding.otp3Field;
    otp2Field.linkNeighbours(otp3ET, (OTPEditText) binding.otp1Field);
    OTPEditText otp3Field = (OTPEditText) binding.otp3Field;
    OTPEditText otp4ET = (OTPEditText) binding.otp4Field;
    otp3Field.linkNeighbours(otp4ET, (OTPEditText) binding.otp2Field);
    OTPEditText otp4Field = (OTPEditText) binding.otp4Field;
    otp4Field.linkNeighbours(null, (OTPEditText) binding.otp3Field);

    // Verifies the code once all four digits are entered.
    ((OTPEditText) binding.otp4Field).setCompletionHandler(() -> {
      String first = String.valueOf(((OTPEditText) binding.otp1Field).getText());
      String second = String.valueOf(((OTPEditText) binding.otp2Field).getText());
      String third = String.valueOf(((OTPEditText) binding.otp3Field).getText());
      String code = first + second + third + ((OTPEditText) binding.otp4Field).getText();
      // Only a four-character concatenation is sent; for example "1", "2", "3" and "4" give
      // "1234".
      if (code.length() == 4) {
        verifyOtp(this, code);
      }
      return kotlin.Unit.INSTANCE;
    });
    ((AppCompatButton) binding.changeNumberButton).setOnClickListener(new ClickDispatcher(5, this));
    ((AppCompatButton) binding.resendButton).setOnClickListener(new app.ui.ClickDispatcher(1, this));
    ((AppCompatImageView) binding.backIcon).setOnClickListener(new ClickHandler(2, this));

    OTPEditText firstField = (OTPEditText) binding.otp1Field;
    // Puts focus and the keyboard on the first digit field.
    CommonUtilsKt.showKeyboard(firstField);
    // A tick left pending from an earlier view is removed so only one chain runs.
    if (timerHandler != null) {
      timerHandler.removeCallbacks(countdownTask);
    }
    startCountdown();
  }

  @Override
  public final boolean shouldInterceptBack() {
    // Always true, so back presses are reported as intercepted on this screen.
    return true;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Generic erasure removes the cast, so any Throwable is thrown as-is; the RuntimeException
    // return type lets callers write "throw rethrow(error)".
    throw (T) thrown;
  }
}
