/*
 * Wraps a callback that takes a Boolean so it can be called with a plain Object: l casts the
 * argument to boolean, forwards it and returns ae.m_2.a.
 */
package app.search.handlers;

public final class BooleanCallbackAdapter extends ne.l_2 implements me.l_2 {
    public final me.l_2<Boolean, ae.m_2> callback;

    public BooleanCallbackAdapter(me.l_2<? super Boolean, ae.m_2> callback) {
        super(1);
        this.callback = (me.l_2<Boolean, ae.m_2>) callback;
    }

    @Override public final Object l(Object o) {
        boolean value = (Boolean) o;
        callback.l(value);
        return ae.m_2.a;
    }

}
