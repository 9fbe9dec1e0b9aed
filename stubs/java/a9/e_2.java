// Stand-in for Firebase Crashlytics' Logger under its short name (a9.e_2): a = the logger, b = debug, d = warning.
package a9;

import android.util.Log;

public final class e_2 {
    public static final e_2 a = new e_2();

    public void b(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void d(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
