/*
 * Shares one four-argument request callback that ignores the outcome: q casts the url, method,
 * success flag and JSON response, then returns ae.m_2.a.
 */
package app.search.handlers;

import org.json.JSONObject;

public final class NoOpRequestCallback extends ne.l_2 implements me.r_2 {

    /**
     * This single shared instance is built with arity 4 to match the four arguments of q.
     */
    public static final NoOpRequestCallback INSTANCE = new NoOpRequestCallback(4);

    @Override
    public final Object q(Object url, Object method, Object success, Object response) {
        String urlText = (String) url;
        String methodText = (String) method;
        ((Boolean) success).booleanValue();
        JSONObject responseJson = (JSONObject) response;
        ne.k_2.f("<anonymous parameter 0>", urlText);
        ne.k_2.f("<anonymous parameter 1>", methodText);
        ne.k_2.f("<anonymous parameter 3>", responseJson);
        return ae.m_2.a;
    }

    public NoOpRequestCallback(int arity) {
        super(arity);
    }
}
