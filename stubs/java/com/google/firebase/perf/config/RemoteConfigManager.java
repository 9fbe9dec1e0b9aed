// Stand-in for Firebase Performance's RemoteConfigManager (not served here): b = what it does when a Remote Config
// fetch fails (warn, and allow the next fetch at once).
package com.google.firebase.perf.config;

import android.util.Log;

public final class RemoteConfigManager {
    private long lastFetchTimestampMs;

    public static void b(RemoteConfigManager manager, Exception e) {
        Log.w("FirebasePerformance", "Call to Remote Config failed: " + e
                + ". This may cause a degraded experience with Firebase Performance. Please reach out to Firebase Support https://firebase.google.com/support/");
        manager.lastFetchTimestampMs = 0;
    }
}
