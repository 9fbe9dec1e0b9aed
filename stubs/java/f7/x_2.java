// Stand-in for Google Play services' main-thread task executor under its short name (f7.x_2).
package f7;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class x_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
