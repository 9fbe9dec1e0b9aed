// Stand-in for kotlin.jvm.functions.Function1 under its short name: the function is l(); Kotlin sees it as a function type.
package me;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, kotlin.Unit> {
    Object l(P1 p1);

    @Override
    default kotlin.Unit invoke(P1 p1) {
        l(p1);
        return kotlin.Unit.INSTANCE;
    }
}
