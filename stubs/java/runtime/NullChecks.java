// Stand-in for kotlin.jvm.internal.Intrinsics under another name (name-first argument order); ne.k_2 does the work.
package runtime;

public class NullChecks extends ne.Intrinsics {
    protected NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        f(name, value);
    }

    public static void checkExpression(String expression, Object value) {
        e(expression, value);
    }

    public static void throwUninitialized(String propertyName) {
        l(propertyName);
    }
}
