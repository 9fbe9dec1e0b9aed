// Stand-in for kotlin.jvm.functions.Function2 under its short name: the function is i(); Kotlin sees it as a function type.
package me;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, kotlin.Unit> {
    Object i(P1 p1, P2 p2);

    @Override
    default kotlin.Unit invoke(P1 p1, P2 p2) {
        i(p1, p2);
        return kotlin.Unit.INSTANCE;
    }
}
