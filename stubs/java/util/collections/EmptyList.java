// Stand-in for kotlin.collections.EmptyList under another package; be.n_2 does the work.
package util.collections;

public final class EmptyList extends be.n_2 {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }
}
