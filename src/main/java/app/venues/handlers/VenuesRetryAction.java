/*
 * Retries the venues search by copying the session's user id into the view model and then
 * resetting the search.
 */
package app.venues.handlers;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VenuesRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final VenuesListFragment fragment;

    public VenuesRetryAction(VenuesListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // Does nothing when the fragment has no context or no binding.
        if (this.fragment.getContext() == null || this.fragment.binding == null) {
            return Unit.INSTANCE;
        }
        // The user id is set before resetSearch so that the reset sees the current session's user.
        this.fragment.getViewModel().setUserId(this.fragment.getSessionManager().getUserId());
        this.fragment.resetSearch();
        return Unit.INSTANCE;
    }
}
