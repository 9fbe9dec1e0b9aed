// Stand-in for kotlin.jvm.internal.Intrinsics under another package; same members as ne.Intrinsics.
package internal;

public final class Intrinsics extends ne.Intrinsics {
    private Intrinsics() {
    }
}
