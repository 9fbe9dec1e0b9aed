/*
 * Kotlin Function0 that does nothing but return Unit, exposed as a single shared INSTANCE created
 * with arity 0.
 */
package app.silk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {

    public static final NoOpCallback INSTANCE = new NoOpCallback(0);
/**
 * Callback that does nothing.
 */
public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpCallback(int arity) {
        super(arity);
    }
}
