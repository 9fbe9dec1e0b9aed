/*
 * Function reference to FlowCollector.emit, exposed as a three-argument function. invoke casts the
 * first argument to the collector and the third to a continuation, and returns whatever emit
 * returns.
 */
package ze;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class i_2$a extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance. Arity 3 plus the JVM signature describe emit(value, continuation) on
     * FlowCollector.
     */
    public static final i_2$a B = new i_2$a(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }

    public i_2$a(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
