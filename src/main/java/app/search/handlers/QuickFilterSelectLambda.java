/*
 * Callback that SearchMapConfig holds: it receives a String and forwards it to the owning
 * adapter's onSearchChanged with FALSE, doing nothing when that listener is null, and returns
 * ae.m_2.a.
 */
package app.search.handlers;

public final class QuickFilterSelectLambda extends ne.l_2 implements me.l_2 {

    public final SearchResultsAdapter2 owner;

    public QuickFilterSelectLambda(SearchResultsAdapter2 searchResultsAdapter2) {
        super(1);
        this.owner = searchResultsAdapter2;
    }

    @Override
    public final Object l(Object obj) {
        String str = (String) obj;
        ne.k_2.f("it", str);
        me.p_2 onSearchChanged = this.owner.onSearchChanged;
        if (onSearchChanged != null) {
            onSearchChanged.i(str, Boolean.FALSE);
        }
        return ae.m_2.a;
    }
}
