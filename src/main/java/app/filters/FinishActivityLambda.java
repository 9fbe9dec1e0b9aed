package app.filters;

import ae.Unit;

import com.pelridor.morecravings.ui.filters.FiltersActivity;

import me.Function0;

import ne.Lambda;

/**
 * Passed as the action of the load-error alert, so acting on it closes the filters screen.
 */
public final class FinishActivityLambda extends Lambda implements Function0 {
    public FinishActivityLambda(final FiltersActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object d() {
        activity.finish();
        return Unit.a;
    }

    public final FiltersActivity activity;
}
