package n;

/**
 * A two-view binding shared by small layouts (the kind says which): u = the root view, v = its one
 * bound child (kind 9: the grid header's ConstraintLayout and its titleTV).
 */
public final class i_2 {
    public final Object u;
    public final int kind;
    public final Object v;

    public i_2(Object root, int kind, Object child) {
        this.u = root;
        this.kind = kind;
        this.v = child;
    }
}
