// Stand-in for AndroidX AppCompatDelegate under its short name (y = setDefaultNightMode).
package g;

import androidx.appcompat.app.AppCompatDelegate;

public final class g_2 {
    private g_2() {}

    public static void y(int mode) { AppCompatDelegate.setDefaultNightMode(mode); }
}
