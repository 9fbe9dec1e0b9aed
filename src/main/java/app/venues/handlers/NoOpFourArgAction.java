/*
 * Shared four-argument action that only casts its arguments to two Strings, a Boolean and a
 * JSONObject and passes three of them to ne.k_2.f, then returns without doing anything else. The
 * single INSTANCE is built with arity 4.
 */
package app.venues.handlers;

import org.json.JSONObject;

public final class NoOpFourArgAction extends ne.l_2 implements me.r_2 {
    public static final NoOpFourArgAction INSTANCE = new NoOpFourArgAction(4);
    @Override
    public final Object q(Object first, Object second, Object third, Object fourth) {
        String firstText = (String) first;
        String secondText = (String) second;
        ((Boolean) third).booleanValue();
        JSONObject data = (JSONObject) fourth;
        ne.k_2.f("<anonymous parameter 0>", firstText);
        ne.k_2.f("<anonymous parameter 1>", secondText);
        ne.k_2.f("<anonymous parameter 3>", data);
        return ae.m_2.a;
    }
    public NoOpFourArgAction(int arity) {
        super(arity);
    }
}
