// Stand-in for AndroidX ProfileInstaller under its short name: only its DiagnosticsCallback (c_3,
// b = onResultReceived) is named by the code.
package androidx.profileinstaller;

public final class c_2 {
    private c_2() {}

    public interface c_3 {
        void b(int code, Object data);
    }
}
