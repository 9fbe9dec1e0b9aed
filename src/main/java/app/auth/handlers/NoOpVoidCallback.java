/*
 * Shared one-argument callback that takes a Void argument and does nothing with it.
 */
package app.auth.handlers;

public final class NoOpVoidCallback extends ne.l_2 implements me.l_2 {

    public static final NoOpVoidCallback INSTANCE = new NoOpVoidCallback(1);

    public NoOpVoidCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object l(Object obj) {
        // Only null can pass this cast, since Void has no instances.
        Void ignored = (Void) obj;
        return ae.m_2.a;
    }
}
