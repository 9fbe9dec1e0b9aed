// Stand-in for kotlin.jvm.functions.Function4 under its short name: the function is q(); Kotlin sees it as a function type.
package me;

public interface r_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, kotlin.Unit> {
    Object q(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default kotlin.Unit invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        q(p1, p2, p3, p4);
        return kotlin.Unit.INSTANCE;
    }
}
