// Stand-in for kotlin.jvm.functions.Function3 under its short name: the function is h(); Kotlin sees it as a function type.
package me;

public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, kotlin.Unit> {
    Object h(P1 p1, P2 p2, P3 p3);

    @Override
    default kotlin.Unit invoke(P1 p1, P2 p2, P3 p3) {
        h(p1, p2, p3);
        return kotlin.Unit.INSTANCE;
    }
}
