// Stand-in for kotlin.collections.EmptyList under another name; be.n_2 does the work.
package util.collections;

public final class EmptyLists {
    public static final be.n_2 EMPTY = be.n_2.t;
    public static final be.n_2 INSTANCE = be.n_2.t;

    private EmptyLists() {
    }
}
