/*
 * Wraps a one-argument callback so that a Boolean argument is unboxed and then passed on, boxed
 * again, to the wrapped callback.
 */
package app.venues.handlers;

public final class BooleanForwarder extends ne.l_2 implements me.l_2 {
    public final me.l_2<Boolean, ae.m_2> callback;

    public BooleanForwarder(me.l_2<? super Boolean, ae.m_2> callback) {
        super(1);
        this.callback = (me.l_2<Boolean, ae.m_2>) callback;
    }
    @Override
    public final Object l(Object arg) {
        // Unboxing throws NullPointerException if the argument is null.
        boolean sendQuote = ((Boolean) arg).booleanValue();
        this.callback.l(Boolean.valueOf(sendQuote));
        return ae.m_2.a;
    }
}
