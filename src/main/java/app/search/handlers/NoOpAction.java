/*
 * Holds one shared instance whose d returns ae.m_2.a and has no other effect.
 */
package app.search.handlers;

public final class NoOpAction
        extends ne.l_2
        implements me.a_2
{
    public static final NoOpAction instance = new NoOpAction(0);

    public NoOpAction(int arity)
    {
        super(arity);
    }

    @Override
    public final Object d()
    {
        return ae.m_2.a;
    }
}
