/*
 * u() returns the fully qualified key and x() the short key for the background memory capture
 * frequency in milliseconds; instance is a static slot for a shared object.
 */
package perf.config;

public final class MemoryCaptureBgFrequencyFlag extends android.support.v4.media.a_2 {
    public static MemoryCaptureBgFrequencyFlag instance;

    @Override
    public final String u() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String x() {
        return "sessions_memory_capture_frequency_bg_ms";
    }

    public MemoryCaptureBgFrequencyFlag() {
        super(0);
    }
}
