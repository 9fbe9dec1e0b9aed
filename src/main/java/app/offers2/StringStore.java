package app.offers2;

/**
 * Mutable holder for a {@code uf.b_2<String>} reference.
 */
public final class StringStore {
    /**
     * Starts null and can be replaced at any time.
     */
    public uf.b_2<String> store;
}
