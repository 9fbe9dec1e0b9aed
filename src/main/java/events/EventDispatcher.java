package events;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

/**
 * The camera-move-started listener of the venues map (kind 10): a move made by the user's gesture
 * means the user is browsing the map again rather than looking at one picked outlet.
 */
public final class EventDispatcher implements x6.b_2.f_2 {
    public final int kind;
    public final Object target;

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void h(int reason) {
        if (this.kind != 10) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        if (reason == REASON_GESTURE) {
            ((VenuesListFragment) this.target).getViewModel().setBrowsing(true);
        }
    }
}
