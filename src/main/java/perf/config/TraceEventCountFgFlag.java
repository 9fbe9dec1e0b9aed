/*
 * u() returns the fully qualified key for the foreground trace event count; instance is a static
 * slot for a shared object.
 */
package perf.config;

public final class TraceEventCountFgFlag extends android.support.v4.media.a_2 {
    public static TraceEventCountFgFlag instance;

    @Override
    public final String u() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    public TraceEventCountFgFlag() {
        super(0);
    }
}
