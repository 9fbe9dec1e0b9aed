/*
 * Wraps the fragment's reload() as a zero-argument Kotlin function that returns Unit;
 * EventDetailsResponseHandler passes its invoke as the callback of the error dialog.
 */
package app.outlet.offers;

import kotlin.Unit;

import com.pelridor.morecravings.ui.outletdetails.fragments.offers.EventDetailsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EventDetailsRefreshAction extends Lambda implements Function0 {
    public final EventDetailsFragment fragment;

    public EventDetailsRefreshAction(EventDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = EventDetailsFragment.STATE_IDLE;
        fragment.reload();
        return Unit.INSTANCE;
    }
}
