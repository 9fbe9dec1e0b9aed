// Stand-in for AndroidX ActivityOptionsCompat.makeSceneTransitionAnimation(activity) under another
// name the code uses: options is f0.b_2 (the ActivityOptionsCompat stand-in), which does the work.
package transitions;

import android.app.Activity;

public final class ActivityTransitionOptions {
    public final f0.b_2 options;

    private ActivityTransitionOptions(f0.b_2 options) {
        this.options = options;
    }

    public static ActivityTransitionOptions create(Activity activity) {
        return new ActivityTransitionOptions(f0.b_2.a(activity));
    }

    public static ActivityTransitionOptions fromActivity(Activity activity) {
        return create(activity);
    }
}
