// Stand-in for the AndroidX Fragment's ActivityResultLauncher under its short name: made when the
// fragment is constructed, handing on to the activity registry's launcher once the fragment is created.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public class n_2<I> extends ActivityResultLauncher<I> {
    private final ActivityResultContract<I, ?> contract;
    ActivityResultLauncher<I> delegate;

    n_2(ActivityResultContract<I, ?> contract) { this.contract = contract; }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        if (delegate == null) throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        delegate.launch(input, options);
    }

    @Override
    public void unregister() { if (delegate != null) delegate.unregister(); }

    @Override
    public ActivityResultContract<I, ?> getContract() { return contract; }
}
