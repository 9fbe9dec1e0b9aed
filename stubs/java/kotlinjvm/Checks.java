// Stand-in for kotlin.jvm.internal.Intrinsics under another name; ne.k_2 does the work.
package kotlinjvm;

public final class Checks extends runtime.NullChecks {
    private Checks() {
    }
}
