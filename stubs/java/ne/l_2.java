// Stand-in for kotlin.jvm.internal.Lambda under its short name (lambdas here return Unit).
package ne;

public abstract class l_2<R> extends kotlin.jvm.internal.Lambda<kotlin.Unit> {
    public l_2(int arity) {
        super(arity);
    }
}
