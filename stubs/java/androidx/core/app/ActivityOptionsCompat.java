// Stand-in for AndroidX ActivityOptionsCompat (androidx.core, not served here): wraps android.app.ActivityOptions.
package androidx.core.app;

import android.app.ActivityOptions;
import android.os.Bundle;

public class ActivityOptionsCompat {
    private final ActivityOptions options;

    protected ActivityOptionsCompat(ActivityOptions options) { this.options = options; }

    public Bundle toBundle() { return options == null ? null : options.toBundle(); }
}
