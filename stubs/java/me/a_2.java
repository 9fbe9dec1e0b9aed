// Stand-in for kotlin.jvm.functions.Function0 under its short name: the function is d(); Kotlin sees it as a function type.
package me;

public interface a_2<R> extends kotlin.jvm.functions.Function0<kotlin.Unit> {
    Object d();

    @Override
    default kotlin.Unit invoke() {
        d();
        return kotlin.Unit.INSTANCE;
    }
}
