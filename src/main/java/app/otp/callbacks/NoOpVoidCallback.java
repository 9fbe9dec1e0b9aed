package app.otp.callbacks;

/** Callback taking a Void that does nothing. */
public final class NoOpVoidCallback extends ne.l_2 implements me.l_2 {
    /**
     * Shared instance; arity 1 matches the single argument of l.
     */
    public static final NoOpVoidCallback INSTANCE = new NoOpVoidCallback(1);

    public NoOpVoidCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object l(Object aVoid) {
        return ae.m_2.a;
    }
}
