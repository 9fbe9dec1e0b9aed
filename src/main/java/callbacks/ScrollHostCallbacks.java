package callbacks;

import app.session.ScrollPositionListener.ScrollHost;

/** The screen a snapping outlet list reports to; kind names it (16 the venue list, else search). */
public class ScrollHostCallbacks implements ScrollHost {
    public final int kind;

    public ScrollHostCallbacks(int kind) {
        this.kind = kind;
    }
}
