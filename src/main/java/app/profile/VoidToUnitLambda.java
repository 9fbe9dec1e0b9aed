/*
 * A one-argument function that casts its argument to Void, ignores it and returns Unit. The shared
 * INSTANCE serves wherever a no-op callback of this shape is needed.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VoidToUnitLambda extends Lambda implements Function1 {
    public static final VoidToUnitLambda INSTANCE = new VoidToUnitLambda(1);

    @Override
    public final Object invoke(Object p1) {
        Void result = (Void) p1;
        return Unit.INSTANCE;
    }

    public VoidToUnitLambda(int arity) {
        super(arity);
    }
}
