// Stand-in for OkHttp's internal Util under its short name (gf): hands on to okhttp3.internal.Util.
package gf;

import java.util.concurrent.TimeUnit;

public final class b_2 {
    private b_2() {}

    /** A timeout in milliseconds, checked as OkHttp does. */
    public static int b(long duration, TimeUnit unit) {
        return okhttp3.internal.Util.checkDuration("timeout", duration, unit);
    }
}
