/*
 * Sits between the outlet loader and the caller's results callback. For each response, it hides
 * the activity's shimmer unless the error key equals the socket exception key string. It then
 * forwards the list, total, message and error key unchanged to resultsCallback.
 */
package app.search.handlers;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import java.util.List;

public final class SearchResultsCallback
        extends ne.l_2
        implements me.r_2
{
    public final SearchScreenActivity activity;

    public final kotlin.jvm.functions.Function4 resultsCallback;

    public SearchResultsCallback(SearchScreenActivity activity, kotlin.jvm.functions.Function4 resultsCallback)
    {
        super(4);
        this.activity = activity;
        this.resultsCallback = resultsCallback;
    }

    @Override
    public final Object q(Object results, Object total, Object message, Object errorKey)
    {
        // total must be a Number; it is narrowed to int before it is forwarded.
        return this.invoke((List)results, ((Number)total).intValue(), (String)message, (String)errorKey);
    }

    private Object invoke(List results, int total, String message, String errorKey)
    {
        SearchScreenActivity activity = this.activity;
        // On the socket exception key the shimmer is left showing, while resultsCallback still
        // runs.
        if(!ne.k_2.a(errorKey, activity.getString(R.string.socket_exception_key)))
        {
            activity.hideShimmer();
        }
        this.resultsCallback.invoke(results, total, message, errorKey);
        return ae.m_2.a;
    }
}
