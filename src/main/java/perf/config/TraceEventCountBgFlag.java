/*
 * u() returns the fully qualified key for the background trace event count; instance is a static
 * slot for a shared object.
 */
package perf.config;

public final class TraceEventCountBgFlag extends android.support.v4.media.a_2 {
    public static TraceEventCountBgFlag instance;

    @Override
    public final String u() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

    public TraceEventCountBgFlag() {
        super(0);
    }
}
