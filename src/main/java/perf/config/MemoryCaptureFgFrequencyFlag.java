/*
 * u() returns the fully qualified key and x() the short key for the foreground memory capture
 * frequency in milliseconds; instance is a static slot for a shared object.
 */
package perf.config;

public final class MemoryCaptureFgFrequencyFlag extends android.support.v4.media.a_2 {
    public static MemoryCaptureFgFrequencyFlag instance;

    @Override
    public final String u() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String x() {
        return "sessions_memory_capture_frequency_fg_ms";
    }

    public MemoryCaptureFgFrequencyFlag() {
        super(0);
    }
}
