// Stand-in for AndroidX ActivityOptionsCompat.makeSceneTransitionAnimation(activity) under another
// name the code uses; hands on to f0.b_2 (the ActivityOptionsCompat stand-in).
package launch;

import android.app.Activity;

public final class LaunchOptions {
    private LaunchOptions() {
    }

    public static f0.b_2 of(Activity activity) {
        return f0.b_2.a(activity);
    }
}
