/*
 * Writes string, long and float values into a SharedPreferences handle that is set up lazily. Each
 * put method first checks the volatile prefs field. If prefs is null, the method looks up an
 * application context and calls initPrefs, which hands the setup to the executor under the
 * object's lock instead of doing it inline. A write that still finds prefs null after that call is
 * dropped, not queued.
 */
package perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

import tasks.IndexedRunnable;

public final class PerfPrefsCache {
    public static PerfPrefsCache instance;
    public static final ea.a_2 logger = ea.a_2.d();
    public volatile SharedPreferences prefs;

    public final ExecutorService executor;

    public PerfPrefsCache(ExecutorService executorService) {
        executor = executorService;
    }

    public final synchronized void initPrefs(Context appContext) {
        // A null context, or prefs that are already set, make this call a no-op.
        if (prefs == null && appContext != null) {
            // initialization is handed to the executor
            executor.execute(new IndexedRunnable(this, 7, appContext));
        }
    }

    public static Context getAppContext() {
        // no context while the default app is not available
        try {
            // The first call only tests whether the default app exists; its IllegalStateException
            // turns into a null context, and callers then skip the write.
            p8.e_2.b();
        } catch (IllegalStateException e) {
            return null;
        }
        p8.e_2 app = p8.e_2.b();
        app.a();
        return app.a;
    }

    public final void putString2(String key, String value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) {
                return;
            }
        }
        SharedPreferences.Editor edit = prefs.edit();
        // A null value removes the key instead of storing null.
        if (value == null) {
            edit.remove(key);
        } else {
            edit.putString(key, value);
        }
        // apply() updates the in-memory values at once and writes them to disk asynchronously, so
        // no result or error is reported here.
        edit.apply();
    }

    public final void putLong2(String key, long value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putLong(key, value).apply();
    }

    public final void putFloat2(String key, float value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putFloat(key, value).apply();
    }
}
