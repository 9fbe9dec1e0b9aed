package dispatch;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

/**
 * The camera-idle listener of the venues map (kind 8): once the user has moved the map, the
 * "search this area" button is offered for the outlets now on screen.
 */
public final class CallbackDispatcher implements x6.b_2.a_2 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void g() {
        if (this.kind != 8) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        VenuesListFragment fragment = (VenuesListFragment) this.target;
        if (fragment.getContext() != null && fragment.binding != null && fragment.getViewModel().isBrowsing()) {
            fragment.showSearchAreaButton();
        }
    }
}
