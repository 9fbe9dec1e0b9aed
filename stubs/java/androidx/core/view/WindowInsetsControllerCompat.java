// Stand-in for AndroidX WindowInsetsControllerCompat (androidx.core, not served here): light
// status bars through the window's WindowInsetsController.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    private final Window window;

    /**
     * The view is ignored here; AndroidX also sets light status bars below API 30 through the
     * decor view's UI flags.
     */
    public WindowInsetsControllerCompat(Window window, View view) { this.window = window; }

    public boolean isAppearanceLightStatusBars() {
        WindowInsetsController c = window.getInsetsController();
        return c != null && (c.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    public void setAppearanceLightStatusBars(boolean isLight) {
        WindowInsetsController c = window.getInsetsController();
        if (c == null) return;
        int bit = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        c.setSystemBarsAppearance(isLight ? bit : 0, bit);
    }
}
