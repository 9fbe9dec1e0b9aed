// Stand-in for kotlin.jvm.internal.Intrinsics as the code calls it: real names (the code passes the name and the
// value in either order) plus the short names of k_2.
package ne;

public class Intrinsics extends k_2 {
    protected Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }

    public static void checkNotNull(Object value) {
        c(value);
    }

    /** The expression text and the value, in either order: fails when the value is null. */
    public static void checkNotNullExpressionValue(Object first, Object second) {
        if (first == null) {
            e(String.valueOf(second), null);
        } else if (second == null) {
            e(String.valueOf(first), null);
        }
    }

    /** The parameter name and the value, in either order: fails when the value is null. */
    public static void checkNotNullParameter(Object first, Object second) {
        if (first == null) {
            f(String.valueOf(second), null);
        } else if (second == null) {
            f(String.valueOf(first), null);
        }
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        l(propertyName);
    }
}
