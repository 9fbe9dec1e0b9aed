// Stand-in for AndroidX AppCompatDelegate.setDefaultNightMode under another name the code uses
// (the app's light/dark/system theme switch); hands on to androidx.appcompat.app.AppCompatDelegate.
package settings;

import androidx.appcompat.app.AppCompatDelegate;

public final class AppSettings {
    private AppSettings() {
    }

    public static void setMode(int nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    public static void setTestModeEnabled(int nightMode) {
        setMode(nightMode);
    }
}
