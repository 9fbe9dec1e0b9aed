/*
 * Wraps a zero-argument callback as a one-argument function. Each invoke casts its argument to
 * Throwable, runs the wrapped callback whatever that value is, and returns Unit.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.handlers.ResultHandler;

public final class CompletionCallback extends Lambda implements Function1 {

    public final Function0<Unit> callback;


    public CompletionCallback(final ResultHandler handler) {
        super(1);
        this.callback = handler;
    }

    @Override
    public final Object invoke(final Object o) {
        final Throwable t = (Throwable)o;
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
