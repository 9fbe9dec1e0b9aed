/*
 * u() returns the fully qualified key and x() the short key for the session sampling percentage;
 * instance is a static slot for a shared object.
 */
package perf.config;

public final class SessionSamplingRateFlag extends android.support.v4.media.a_2 {
    public static SessionSamplingRateFlag instance;

    @Override
    public final String u() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String x() {
        return "sessions_sampling_percentage";
    }

    public SessionSamplingRateFlag() {
        super(0);
    }
}
