/*
 * Zero-argument Kotlin callback whose invoke only returns Unit; one shared INSTANCE is built with
 * arity 0.
 */
package app.silk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction(0);
/**
 * Callback that does nothing.
 */
public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction(int arity) {
        super(arity);
    }
}
