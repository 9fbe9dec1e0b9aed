// Stand-in for AndroidX ActivityOptionsCompat under its short name (a = makeSceneTransitionAnimation with no shared elements).
package f0;

import android.app.Activity;
import android.app.ActivityOptions;
import androidx.core.app.ActivityOptionsCompat;

public class b_2 extends ActivityOptionsCompat {
    private b_2(ActivityOptions options) { super(options); }

    public static b_2 a(Activity activity) {
        return new b_2(ActivityOptions.makeSceneTransitionAnimation(activity));
    }
}
