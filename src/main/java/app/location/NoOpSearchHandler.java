/*
 * Search handler shared as a single instance; it checks that the key is non-null and otherwise
 * ignores it, so typing in the picker's search field changes nothing.
 */
package app.location;

import kotlin.Unit;

public final class NoOpSearchHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpSearchHandler instance = new NoOpSearchHandler(1);

    @Override
    public final Object invoke(Object obj) {
        internal.Intrinsics.checkNotNullParameter("key", (String) obj);
        return Unit.INSTANCE;
    }

    public NoOpSearchHandler(int i) {
        super(i);
    }
}
