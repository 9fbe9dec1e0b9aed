/*
 * Sits between the activity's location settings check and a Boolean callback: it unboxes the
 * result, re-boxes it and forwards it unchanged. A null or non-Boolean argument fails at the cast
 * or the unboxing, before anything is forwarded.
 */
package app.location;

import kotlin.Unit;

public final class PermissionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<Boolean, Unit> $callback;

    public PermissionCallback(kotlin.jvm.functions.Function1<? super Boolean, Unit> function1) {
        super(1);
        this.$callback = (kotlin.jvm.functions.Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$callback.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
        return Unit.INSTANCE;
    }
}
