// Stand-in for AndroidX ActivityResultLauncher (androidx.activity, not served here).
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public abstract class ActivityResultLauncher<I> {
    public void launch(I input) { launch(input, null); }

    public abstract void launch(I input, ActivityOptionsCompat options);

    public abstract void unregister();

    public abstract ActivityResultContract<I, ?> getContract();

    /** Short name of launch(input, options). */
    public final void a(I input, ActivityOptionsCompat options) { launch(input, options); }
}
