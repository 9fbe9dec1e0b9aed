package app.session;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.NoSuchElementException;

public final class AppUtils {

/**
 * Generates a unique identifier derived from a randomly-generated string and the current time-stamp.
 */
public static String generateUniqueId() {
    // Produces a pseudo-random twelve-character string followed by the current epoch time value.
    re.a_2 intRange = new re.c_2(1, 12, 1);
    // The range 1..12 with step 1 yields twelve iterations, giving a twelve-letter prefix.
    ArrayList list = new ArrayList(be.h_2.B(intRange));
    re.b_2 iterator = intRange.iterator();

      while (iterator.v) {
         iterator.a();
         String allowedChars=("ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz");
         if (allowedChars.length() == 0) {
             throw new NoSuchElementException("Char sequence is empty.");
         }
        list.add(Character.valueOf(allowedChars.charAt(pe.c_2.u.c(allowedChars.length()))));
 }
    // Date.getTime is epoch milliseconds, so the result is twelve letters followed by a decimal
    // millisecond count.
    return af.q_2.l(be.l_2.K(list, "", null, null, null, 62)).append(new Date().getTime()).toString();
}

/**
 * Returns the screen width in pixels, falling back to the system metrics and then to a default value.
 */
public static int getScreenWidth(Activity activity) {
    int screenWidth = 0;

    // WindowMetrics exists only from API 30 (R); older releases read the display metrics instead.
    // A null activity leaves 0 on either path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
        WindowMetrics windowMetrics = windowManager != null ? windowManager.getCurrentWindowMetrics() : null;
        Rect bounds = windowMetrics != null ? windowMetrics.getBounds() : null;
        screenWidth = bounds != null ? bounds.width() : 0;
    } else {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = (activity != null) ?
                (activity.getWindowManager() != null ? activity.getWindowManager().getDefaultDisplay(): null):null;
        if (display != null){
            display.getMetrics(displayMetrics);
        }
        screenWidth = displayMetrics.widthPixels;
    }

    // A zero width from a missing activity or window falls back to the whole-screen system
    // metrics.
    if (screenWidth <= 0) {
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // Fall back to a default width when the value is still implausibly small.
    if (screenWidth <= 10) {
        // Any width of 10 px or less becomes 1120, so callers never receive zero.
        screenWidth=1120;
    }

    ne.k_2.f("msg","Screen Width is : "+screenWidth);
    return screenWidth;
}

/**
 * Opens the signup page in WebView.
 *
 * @param mContext  Calling context
 * @param sm        Optional SessionManager instance. When omitted a default instance is retrieved.
 *
 */
public static void openSignUp(Context mContext, SessionManager sm, boolean addUtmTags, int flag) {
    // Preserve default parameter behaviour.
    boolean utm = addUtmTags;

    // Bit 2 of flag drops the passed SessionManager in favour of the shared one, and bit 4 forces
    // UTM tags off regardless of addUtmTags. Other bits are ignored.
    if ((flag & 2) != 0) {
        sm = null;
    }

    if ((flag & 4) != 0) {
        utm = false;
    }

    // A null context returns before any SessionManager is looked up or created.
    if (mContext == null) {
        return;
    }
    String signUpUrl = "";
    SessionManager sessionManager = sm;
    // Falls back to the shared instance and creates and stores one if none exists, so later calls
    // reuse it.
    if (sessionManager == null) {
        sessionManager = SessionManager.instance;
        if (sessionManager == null) {
            sessionManager = new SessionManager(mContext);
            SessionManager session = sessionManager;
            SessionManager.instance = session;
            sessionManager = session;
        }
    }

    StringBuilder sb = new StringBuilder();
    sb.append("https://www.emea.hotel-portal.example");
    sb.append('/');
    sb.append(sessionManager.getLanguage());
    sb.append("/signup?");
    sb.append("external=true");
    sb.append("&source=MCA");

  signUpUrl = sb.toString();

    if (utm) {
        // The UTM parameters start with & because the URL already carries a query string.
        signUpUrl = af.q_2.k(signUpUrl, "&utm_source=MoreCravings&utm_medium=mcvapp&utm_campaign=ProjectSilk");
    }

    // The app name string is used as the page title.
    WebViewActivity.WebViewLauncher.start(mContext, mContext.getString(R.string.app_name), signUpUrl);
}

}
