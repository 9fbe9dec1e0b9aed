// Stand-in for kotlin.jvm.functions.Function0 under another name.
package functions;

public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
