/*
 * A single shared instance whose l casts its argument to Boolean and returns ae.m_2.a with no
 * other effect.
 */
package app.offers2;

public final class NoOpBooleanAction3 extends ne.l_2 implements me.l_2 {
    public static final NoOpBooleanAction3 instance = new NoOpBooleanAction3(1);

    @Override
    public final Object l(final Object p0) {
        ((Boolean) p0).booleanValue();
        return ae.m_2.a;
    }

    public NoOpBooleanAction3(int i) {
        super(i);
    }
}
