/*
 * Unboxes the single argument to a boolean and forwards it to the ZeroResultTracker callback given
 * at construction.
 */
package app.offers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleCallbackLambda extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;
    public ToggleCallbackLambda(ZeroResultTracker cb) {
        super(1);
        this.callback = cb;
    }
    @Override
    public final Object invoke(Object obj) {
        // A null argument fails the unboxing with a NullPointerException before the callback is
        // reached.
        boolean value = (Boolean) obj;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
