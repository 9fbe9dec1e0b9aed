/*
 * Kotlin no-argument function that finishes the held FiltersActivity and returns Unit;
 * FilterSelectedLambda uses it as an alert dialog action.
 */
package app.filters;

import kotlin.Unit;

import com.pelridor.morecravings.ui.filters.FiltersActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FinishActivityLambda extends Lambda implements Function0 {
    public FinishActivityLambda(final FiltersActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }

    public final FiltersActivity activity;
}
