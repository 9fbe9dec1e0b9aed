// Stand-in for kotlin.jvm.internal.Reflection under another package: a(Class) is getOrCreateKotlinClass.
package internal;

public final class Reflection {
    private Reflection() {
    }

    public static <T> kotlin.reflect.KClass<T> a(Class<T> type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
