/*
 * Holds a context, an optional container and the callback that ClickDispatcher kind 0 calls with a
 * view's String tag; only context is checked at construction.
 */
package app.search.handlers;

import android.content.Context;
import android.widget.LinearLayout;

public final class SearchMapConfig {

    public final Context context;

    public final LinearLayout container;

    public final me.l_2<String, ae.m_2> callback;

    public SearchMapConfig(Context context2, LinearLayout linearLayout, QuickFilterSelectLambda quickFilterSelectLambda) {
        ne.k_2.f("context", context2);
        this.context = context2;
        this.container = linearLayout;
        this.callback = quickFilterSelectLambda;
    }
}
