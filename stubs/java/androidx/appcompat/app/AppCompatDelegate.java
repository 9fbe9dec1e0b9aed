// Stand-in for AndroidX AppCompatDelegate (androidx.appcompat, not served here): the default night
// mode (applied to each AppCompatActivity's configuration; started ones are recreated when it
// changes) and the support action bar.
package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_AUTO_BATTERY = 3;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int sDefaultNightMode = MODE_NIGHT_UNSPECIFIED;
    static final Set<AppCompatActivity> sActive = Collections.newSetFromMap(new WeakHashMap<>());

    private final AppCompatActivity activity;
    private ActionBar actionBar;

    AppCompatDelegate(AppCompatActivity activity) { this.activity = activity; }

    public static void setDefaultNightMode(int mode) {
        // Any int is stored here; AppCompat leaves the mode unchanged, with a log message, when it
        // is not one of its defined modes.
        if (sDefaultNightMode == mode) return;
        sDefaultNightMode = mode;
        for (AppCompatActivity a : new ArrayList<>(sActive)) {
            if (a.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && !a.isFinishing() && a.nightModeDiffers()) {
                new Handler(Looper.getMainLooper()).post(a::recreate);
            }
        }
    }

    public static int getDefaultNightMode() { return sDefaultNightMode; }

    public void setSupportActionBar(Toolbar toolbar) {
        actionBar = toolbar == null ? null : new ActionBar(toolbar);
        if (toolbar != null) toolbar.setTitle(activity.getTitle());
    }

    public ActionBar getSupportActionBar() { return actionBar; }
}
