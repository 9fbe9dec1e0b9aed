package launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would under Robolectric: starts the launcher activity of the manifest,
 * prints the shown views (id, type, text), taps, types and goes back, and follows started activities.
 */
public final class Screen {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Object answeredPermissions;

    /** Starts the activity that the manifest names as launcher (the Application is already created). */
    public Screen launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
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

    public Activity activity() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and the app's background work until the screen is quiet, following started and finished activities. */
    public void settle() {
        for (int round = 0; round < 60; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            // The system's permission prompt: the person allows what the app asks for.
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = stack.isEmpty() ? null : shadowOf(activity()).getLastRequestedPermission();
            if (asked != null && asked != answeredPermissions) {
                answeredPermissions = asked;
                System.out.println("permission asked, allowed: " + String.join(", ", asked.requestedPermissions));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !stack.isEmpty()) next = shadowOf(activity()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try { start(next); } catch (ClassNotFoundException e) { System.out.println("cannot start " + next); }
                return;
            }
            // A finished activity leaves the stack, wherever it stands; the one below a finished top comes back.
            for (int i = stack.size() - 2; i >= 0; i--) if (stack.get(i).get().isFinishing()) stack.remove(i).destroy();
            if (!stack.isEmpty() && activity().isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) return dialog.getWindow().getDecorView();
        return activity().getWindow().getDecorView();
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
        if (view instanceof EditText && text.isEmpty() && ((EditText) view).getHint() != null) text = "(" + ((EditText) view).getHint() + ")";
        if (id != null || !text.isEmpty()) {
            out.append("  ".repeat(Math.min(depth, 12))).append(id == null ? "-" : id).append(' ')
                    .append(view.getClass().getSimpleName());
            if (!text.isEmpty()) out.append(" \"").append(text.replace('\n', ' ')).append('"');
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

    public boolean tap(String key) {
        View view = find(key);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        if (view == null) return false;
        view.performClick();
        settle();
        return true;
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
        View view = find(key);
        // A compound field (a layout holding its EditText) takes the text in its first EditText.
        if (view instanceof ViewGroup) for (View inner : shown(view, new ArrayList<>())) if (inner instanceof EditText) { view = inner; break; }
        if (!(view instanceof TextView)) return false;
        ((TextView) view).setText(text);
        settle();
        return true;
    }

    public void back() {
        activity().onBackPressed();
        settle();
    }

    public void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }
}
