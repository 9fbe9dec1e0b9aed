/*
 * A single shared instance whose i casts its first argument to Boolean and its second to String,
 * then returns ae.m_2.a without using either.
 */
package app.offers2;

public final class NoOpStringAction extends ne.l_2 implements me.p_2 {
    public static final NoOpStringAction instance = new NoOpStringAction(2);

    @Override
    public final Object i(final Object p0, final Object p1) {
        ((Boolean) p0).booleanValue();
        String s = (String) p1;
        return ae.m_2.a;
    }

    public NoOpStringAction(int i) {
        super(i);
    }
}
