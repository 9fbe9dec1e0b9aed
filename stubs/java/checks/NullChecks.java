// Stand-in for kotlin.jvm.internal.Intrinsics under another name; ne.k_2 does the work.
package checks;

public final class NullChecks extends runtime.NullChecks {
    private NullChecks() {
    }
}
