package callbacks;

/** The snap-position host of the search screen's outlet list. */
public final class SnapCallback extends ScrollHostCallbacks {
    public SnapCallback(int kind) {
        super(kind);
    }
}
