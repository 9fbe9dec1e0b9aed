/*
 * Kotlin one-argument function that unboxes a Boolean and passes it on to the wrapped
 * ApplyFiltersLambda, always returning Unit.
 */
package app.filters;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BooleanCallbackLambda extends Lambda implements Function1 {
    public BooleanCallbackLambda(final ApplyFiltersLambda callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Boolean; the cast fails on any other type.
        final boolean enabled = ((Boolean) value).booleanValue();
        callback.invoke(enabled);
        return Unit.INSTANCE;
    }

    public final Function1<Boolean, Unit> callback;
}
