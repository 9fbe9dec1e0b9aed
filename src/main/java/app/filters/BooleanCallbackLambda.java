package app.filters;

import ae.Unit;

import me.Function1;

import ne.Lambda;

/**
 * Adapts a one-argument callback result to ApplyFiltersLambda.
 */
public final class BooleanCallbackLambda extends Lambda implements Function1 {
    public BooleanCallbackLambda(final ApplyFiltersLambda callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object l(Object value) {
        // The argument must be a non-null Boolean, since it is unboxed directly.
        final boolean enabled = ((Boolean) value).booleanValue();
        callback.l(enabled);
        return Unit.a;
    }

    public final Function1<Boolean, Unit> callback;
}
