/*
 * Receives the outlet listing reply as the outlets, the total count, a message and an error
 * string. It forwards the outlets, the total and the message to the callback together with the
 * stored key. Before that, it may replace the view model's venue cache and total. The reply is
 * dropped without calling the callback if the fragment has lost its context or binding, or if the
 * error string equals the socket-exception string resource.
 */
package app.venues.handlers;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import java.util.List;

import outlet.Outlet;

public final class VenuesResultHandler extends ne.l_2 implements me.r_2 {
    public final ne.r_2 flag;
    public final String key;
    public final VenuesListFragment fragment;
    public final me.r_2<List<Outlet>, Integer, String, String, ae.m_2> callback;

    public VenuesResultHandler(VenuesListFragment fragment, ne.r_2 flagRef, me.r_2<? super List<Outlet>, ? super Integer, ? super String, ? super String, ae.m_2> callback, String key) {
        super(4);
        this.fragment = fragment;
        this.flag = flagRef;
        this.callback = (me.r_2<List<Outlet>, Integer, String, String, ae.m_2>) callback;
        this.key = key;
    }
    @Override
    public final Object q(Object outletsArg, Object totalArg, Object messageArg, Object errorArg) {
        List<Outlet> outlets = (List<Outlet>) outletsArg;
        int totalResults = ((Number) totalArg).intValue();
        String message = (String) messageArg;
        String address = (String) errorArg;
        VenuesListFragment fragment = this.fragment;
        if (fragment.getContext() == null || fragment.binding == null) {
            return ae.m_2.a;
        }
        // A dropped socket-error reply returns before hideShimmer, so the shimmer is not hidden by
        // this handler.
        if (ne.k_2.a(address, fragment.getString(R.string.socket_exception_key))) {
            return ae.m_2.a;
        }
        fragment.hideShimmer();
        boolean flag = this.flag.t;
        // The cache is replaced rather than appended to, and only when the holder's t is true and
        // the list is non-null. For example, a null list with t true leaves the cache and total
        // unchanged.
        if (flag && outlets != null) {
            fragment.getViewModel().venuesCache.clear();
            fragment.getViewModel().venuesCache.addAll(outlets);
            fragment.getViewModel().totalResults = totalResults;
        }
        // The callback runs whenever the guards above pass, even with a null list or when the
        // cache was not updated.
        this.callback.q(outlets, totalResults, message, this.key);
        return ae.m_2.a;
    }
}
