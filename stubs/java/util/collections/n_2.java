// Stand-in for kotlin.collections.EmptyList under another short name; be.n_2 does the work.
package util.collections;

public final class n_2 extends be.n_2 {
    private n_2() {
    }
}
