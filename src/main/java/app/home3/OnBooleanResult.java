/*
 * Forwards a Boolean to the wrapped one-argument callback; the value is unboxed first, so a null
 * value throws before the callback runs.
 */
package app.home3;

public final class OnBooleanResult extends ne.l_2 implements me.l_2 {
    public final me.l_2<Boolean, ae.m_2> callback;

    public OnBooleanResult(me.l_2<? super Boolean, ae.m_2> callback) {
        super(1);
        this.callback = (me.l_2<Boolean, ae.m_2>) callback;
    }

    @Override
    public final Object l(Object value) {
        boolean booleanValue = (Boolean) value;
        this.callback.l(booleanValue);
        return ae.m_2.a;
    }
}
