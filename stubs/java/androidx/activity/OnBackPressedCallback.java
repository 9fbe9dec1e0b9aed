// Stand-in for AndroidX OnBackPressedCallback (androidx.activity, not served here): a back handler with an enabled flag.
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OnBackPressedCallback {
    private boolean enabled;
    final CopyOnWriteArrayList<Runnable> cancellables = new CopyOnWriteArrayList<>();

    public OnBackPressedCallback(boolean enabled) { this.enabled = enabled; }

    public final boolean isEnabled() { return enabled; }

    public final void setEnabled(boolean enabled) { this.enabled = enabled; }

    /** Takes this callback off every dispatcher it was added to. */
    public final void remove() { for (Runnable r : cancellables) r.run(); }

    public abstract void handleOnBackPressed();
}
