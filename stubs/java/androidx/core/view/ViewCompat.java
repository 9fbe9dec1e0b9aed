// Stand-in for AndroidX ViewCompat (androidx.core, not served here): the framework View does the work.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {}

    public static void setElevation(View view, float elevation) { view.setElevation(elevation); }

    public static void requestApplyInsets(View view) { view.requestApplyInsets(); }
}
