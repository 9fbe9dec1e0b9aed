/*
 * Supplies a zero-argument action that does nothing and returns Unit, for callers that need a
 * callback with no behaviour.
 */
package app.venues.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VenuesNoopAction extends Lambda<Unit> implements Function0<Unit> {
    public static final VenuesNoopAction INSTANCE = new VenuesNoopAction(0);

    public VenuesNoopAction(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
