// Stand-in for kotlin.jvm.internal.TypeIntrinsics as the code calls it (short member, arity first).
package ne;

public final class TypeIntrinsics {
    private TypeIntrinsics() {
    }

    /** beforeCheckcastToFunctionOfArity */
    public static Object d(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
