/*
 * u() returns the fully qualified key for the trace sampling rate; instance is a static slot for a
 * shared object.
 */
package perf.config;

public final class TraceSamplingRateFlag extends android.support.v4.media.a_2 {
    public static TraceSamplingRateFlag instance;

    @Override
    public final String u() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    public TraceSamplingRateFlag() {
        super(0);
    }
}
