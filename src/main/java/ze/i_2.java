/*
 * Exposes the shared emit reference under a generic Function3 type. A static initializer first
 * passes it to TypeIntrinsics.d with arity 3.
 */
package ze;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import ne.TypeIntrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class i_2 {
    public static final Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> a_5;

    static {
        i_2$a emitFunction = i_2$a.B;
        TypeIntrinsics.d(3, emitFunction);
        // Casts through raw Function3 to the parameterized type, which generics cannot check at
        // run time.
        a_5 = (Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object>) (Function3) emitFunction;
    }
}
