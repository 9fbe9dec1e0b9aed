// Stand-in for Firebase Remote Config (not served here; no network): keeps its settings, no remote values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public final class FirebaseRemoteConfig extends oa.b_2 {
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Completes at once with null here; Firebase stores the settings in the background before the
     * task completes.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        f7.y_2<Void> task = new f7.y_2<>();
        task.setResult(null);
        return task;
    }

    public FirebaseRemoteConfigSettings getSettings() {
        return settings;
    }
}
