// Stand-in for Retrofit's Platform (Android): callbacks are posted to the main looper.
package uf;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Platform {
    public static final Platform PLATFORM = new Platform();
    public final boolean hasJava8Types = true;

    public Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
