package launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would under Robolectric: starts the launcher activity of the manifest,
 * prints the shown views (id, type, text), taps, types and goes back, and follows started activities.
 */
public final class Screen {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Object answeredPermissions;
    /** The last intent that opened outside the app (a browser, the dialer, a share sheet's content). */
    public Intent opened;

    /** Starts the activity that the manifest names as launcher (the Application is already created). */
    public Screen launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // The phone has an accelerometer (the app listens to it for shakes).
        if (sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        start(main);
        return this;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        controller.setup();
        settle();
    }

    /** Starts the app's activity of that class name (".ui.X": under the app's package), as `adb shell am start -n` would. */
    public void open(String name) {
        open(name, "");
    }

    /** The same with string extras, "key=value key2=value2", as am start's --es would put them. */
    public void open(String name, String extras) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
        for (String pair : extras.trim().split("\\s+")) if (pair.indexOf('=') > 0) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        try { start(intent); }
        catch (ClassNotFoundException e) { throw new IllegalArgumentException("no such activity: " + name); }
    }

    /** Opens a link as the phone would (from a browser or a message): ACTION_VIEW to the app's activity that the manifest gives it, else outside. */
    public void link(String url) throws ClassNotFoundException {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        if (info == null) System.out.println("opens outside the app: " + view.getAction() + " " + view.getData());
        else start(view.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    public Activity activity() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and the app's background work until the screen is quiet, following started and finished activities. */
    public void settle() {
        // At least 60 rounds, and on while the app's server calls are unanswered (a slow machine), up to a minute of simulated time.
        for (int round = 0; round < 60 || (uf.Retrofit.callsInFlight() > 0 && round < 600); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            // The system's permission prompt: the person allows what the app asks for.
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = stack.isEmpty() ? null : shadowOf(activity()).getLastRequestedPermission();
            if (asked != null && asked != answeredPermissions) {
                answeredPermissions = asked;
                System.out.println("permission asked, allowed: " + String.join(", ", asked.requestedPermissions));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                // Through the framework's own answer, which also ends the request (else the next one is refused at once).
                Intent answer = new Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                        .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.requestedPermissions.length]);
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, activity(), "dispatchRequestPermissionsResult",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, answer));
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !stack.isEmpty()) next = shadowOf(activity()).getNextStartedActivity();
            // An intent without a class goes to the app's activity that takes it, if any; else to an app of the phone.
            ResolveInfo handler = next == null || next.getComponent() != null ? null : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            if (handler != null && handler.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                next = new Intent(next).setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
            }
            if (next != null && next.getComponent() != null) {
                try { start(next); } catch (ClassNotFoundException e) { System.out.println("cannot start " + next); }
                return;
            }
            // Play services' SMS consent screen (opened from the SMS retriever's broadcast): the person allows it.
            if (next != null && SMS_CONSENT.equals(next.getAction())) {
                System.out.println("SMS consent asked, allowed: " + next.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE));
                shadowOf(activity()).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, next.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)));
                continue;
            }
            // The permission prompt is the system's own screen, answered above.
            if (next != null && !android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                Intent shown = next.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class); // a chooser names the intent it offers
                if (shown == null) shown = next;
                opened = shown;
                String text = shown.getStringExtra(Intent.EXTRA_TEXT);
                System.out.println("opens outside the app: " + shown.getAction() + " " + shown.getData() + (text != null ? " \"" + text.replace('\n', ' ') + "\"" : ""));
            }
            // A finished activity leaves the stack, wherever it stands; the one below a finished top comes back.
            for (int i = stack.size() - 2; i >= 0; i--) if (stack.get(i).get().isFinishing()) stack.remove(i).destroy();
            if (!stack.isEmpty() && activity().isFinishing() && stack.size() > 1) {
                Activity done = activity();
                stack.remove(stack.size() - 1).pause().stop().destroy();
                stack.get(stack.size() - 1).restart();
                // As the system does: the result of a screen started for one goes back to its caller before it resumes.
                try {
                    shadowOf(activity()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (NullPointerException notStartedForResult) {
                }
                stack.get(stack.size() - 1).resume();
            }
        }
    }

    public View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity().getWindow().getDecorView();
    }

    /** The latest dialog shown over the top activity, while that activity is not finished; else null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && !activity().isFinishing(); i--) {
            Dialog dialog = shown.get(i);
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner == activity() && dialog.isShowing() && dialog.getWindow() != null) return dialog;
        }
        return null;
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Shakes the phone: one swing back and forth, readings of about 3 g, to the app's accelerometer listeners. */
    public void shake() {
        Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (float x : new float[] {30f, -30f, 30f}) {
            shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {x, 0f, SensorManager.GRAVITY_EARTH}).setTimestamp(System.nanoTime()).build(), accelerometer);
        }
        settle();
    }

    /** Every shown view, one line each: id name, type, text. */
    public String show() {
        StringBuilder out = new StringBuilder("== " + activity().getClass().getSimpleName() + "\n");
        print(root(), 0, out);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) out.append("toast: ").append(toast).append('\n');
        return out.toString();
    }

    private void print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (view instanceof android.webkit.WebView) text = "page " + ((android.webkit.WebView) view).getUrl(); // nothing is fetched
        if (view instanceof EditText && text.isEmpty() && ((EditText) view).getHint() != null) text = "(" + ((EditText) view).getHint() + ")";
        if (id != null || !text.isEmpty()) {
            out.append("  ".repeat(Math.min(depth, 12))).append(id == null ? "-" : id).append(' ')
                    .append(view.getClass().getSimpleName());
            if (!text.isEmpty()) out.append(" \"").append(text.replace('\n', ' ')).append('"');
            if (view instanceof android.widget.Checkable && view instanceof TextView) out.append(((android.widget.Checkable) view).isChecked() ? " [on]" : " [off]");
            else if (view instanceof TextView && view.isSelected()) out.append(" [selected]"); // a chosen chip or tab
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1, out);
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown view whose id name is key, else whose text is key (ignoring case). */
    public View find(String key) {
        // "key#N" is the Nth shown match (from 1), e.g. the third "View all".
        int nth = 1;
        if (key.matches(".*#\\d+")) {
            nth = Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
            key = key.substring(0, key.lastIndexOf('#'));
        }
        List<View> byId = new ArrayList<>(), byText = new ArrayList<>();
        for (View view : shown(root(), new ArrayList<>())) {
            if (key.equals(idName(view))) byId.add(view);
            else if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(key)) byText.add(view);
        }
        List<View> found = byId.isEmpty() ? byText : byId;
        return found.size() >= nth ? found.get(nth - 1) : null;
    }

    private static List<View> shown(View view, List<View> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) shown(group.getChildAt(i), into);
        }
        return into;
    }

    /** A new start, through the availability screen, to a guest at home. */
    public static Screen guest() throws ClassNotFoundException {
        Screen screen = new Screen().launch();
        assertTrue(screen.tap("availabilityContinueBtn"));
        assertTrue(screen.tap("guestButton"));
        assertTrue(screen.show(), screen.tap("successButton"));
        return screen;
    }

    /** A new start, through the availability screen and login, to a signed-up Sara Haddad at home. */
    public static Screen signedUp(LocalServer server, String number) throws ClassNotFoundException {
        Screen screen = new Screen().launch();
        screen.tap("availabilityContinueBtn");
        screen.tap("loginButton");
        screen.register(server, number);
        return screen;
    }

    /** From the login screen's number field: the code sent to +971NUMBER, then Sara Haddad's sign-up. */
    public void register(LocalServer server, String number) {
        type("mobileET", number);
        tap("requestOTPButton");
        tap("Confirm");
        String code = server.code("+971" + number);
        for (int i = 0; i < 4; i++) type("otp" + (i + 1) + "ET", code.substring(i, i + 1));
        type("firstNameET", "Sara");
        type("lastNameET", "Haddad");
        type("mailET", "sara" + number + "@example.com");
        for (String key : new String[] {"selectCountryET", "United Arab Emirates", "saveButton", "termsRB", "privacyRB", "registerButton"}) tap(key);
    }

    public boolean tap(String key) {
        View view = clickable(find(key));
        if (view == null) return false;
        // A finger's touch does nothing on a disabled view.
        if (!view.isEnabled()) { System.out.println("not enabled: " + key); return true; }
        // As a finger does, the view is pressed while its click runs (some listeners act only on pressed views).
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        settle();
        return true;
    }

    /**
     * Touches the shown view (as find) at its centre, as a finger does: down and up on the window. Fails when the view
     * (or the clickable view holding it, as tap takes) is 0 px, doesn't lie wholly in the window, or the touch goes to
     * another view.
     */
    public void touch(String key) {
        View view = find(key);
        assertTrue("no such view: " + key + "\n" + show(), view != null);
        // A compound field takes the touch in its EditText, as type takes the text.
        view = clickable(view.isClickable() ? view : field(view));
        View window = root();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        android.graphics.Rect place = new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        assertTrue(key + " is 0 px: " + place, !place.isEmpty());
        assertTrue(key + " lies off the window " + window.getWidth() + "x" + window.getHeight() + ": " + place,
                new android.graphics.Rect(0, 0, window.getWidth(), window.getHeight()).contains(place));
        // At the centre; a check box at its box (its text may hold a link).
        float x = place.exactCenterX(), y = place.exactCenterY();
        if (view instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) view).getButtonDrawable() != null) {
            x = place.left + Math.min(view.getWidth(), ((android.widget.CompoundButton) view).getButtonDrawable().getIntrinsicWidth()) / 2f;
        }
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        // The view that took the touch: the framework's chain of touch targets, from the window down.
        View reached = window;
        while (reached instanceof ViewGroup) {
            Object target = org.robolectric.util.ReflectionHelpers.getField(reached, "mFirstTouchTarget");
            if (target == null) break;
            reached = org.robolectric.util.ReflectionHelpers.getField(target, "child");
        }
        View inside = reached;
        while (inside != null && inside != view) inside = inside.getParent() instanceof View ? (View) inside.getParent() : null;
        assertTrue(key + " at " + place + " is not reached by a touch: it goes to " + reached + "\n" + show(), inside == view);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle();
    }

    /** The view, or the clickable view holding it (a row's text stands for its row). */
    private static View clickable(View view) {
        while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    /** A compound field (a layout holding its EditText) stands for its first EditText. */
    private static View field(View view) {
        if (view instanceof ViewGroup) for (View inner : shown(view, new ArrayList<>())) if (inner instanceof EditText) return inner;
        return view;
    }

    /** Pulls a pull-to-refresh view down, as a finger would. */
    public boolean pull(String key) {
        View view = find(key);
        if (!(view instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) return false;
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view).refresh();
        settle();
        return true;
    }

    public boolean type(String key, String text) {
        View view = field(find(key));
        if (!(view instanceof TextView)) return false;
        ((TextView) view).setText(text);
        settle();
        return true;
    }

    /** Back goes to the dialog on top, if any (it closes if it can be cancelled), else to the activity. */
    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.onBackPressed(); else activity().onBackPressed();
        settle();
    }

    private static final String SMS_CONSENT = "com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT";

    /** An SMS arrives: Play services' SMS retriever broadcasts SMS_RETRIEVED (success status, the intent of its consent screen). */
    public void sms(String text) {
        Intent consent = new Intent(SMS_CONSENT).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        settle();
    }

    public void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }
}
