/*
 * Builds the outlet listing request from the filters and sends it through the view model's
 * repository. The reply goes to a VenuesResultHandler that carries the same flag holder, callback
 * and key. SortOptionHandler calls this with its settled filters. The request carries the filters,
 * the session market and, for paginated loads, the limit and offset.
 */
package app.venues.handlers;

import android.content.Context;

import app.session.OutletListingLoader;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import outlet.Outlet;

public final class VenuesRequestSender extends ne.l_2 implements me.l_2 {
    /**
     * Passed on unread; VenuesResultHandler reads its t field only when the reply arrives, so a
     * value set after sending still applies.
     */
    public final ne.r_2 flag;
    public final String key;
    public final boolean paginated;
    public final VenuesListFragment fragment;
    public final me.r_2<List<Outlet>, Integer, String, String, ae.m_2> callback;

    public VenuesRequestSender(VenuesListFragment fragment, boolean paginated, ne.r_2 flagRef, me.r_2<? super List<Outlet>, ? super Integer, ? super String, ? super String, ae.m_2> callback, String key) {
        super(1);
        this.fragment = fragment;
        this.paginated = paginated;
        this.flag = flagRef;
        this.callback = (me.r_2<List<Outlet>, Integer, String, String, ae.m_2>) callback;
        this.key = key;
    }
    @Override
    public final Object l(Object arg) {
        try {
            JSONObject filterJSON = (JSONObject) arg;
            ne.k_2.f("filterJSON", filterJSON);
            VenuesListFragment fragment = this.fragment;
            // When getContext() is null, nothing is sent and the callback never fires.
            if (fragment.getContext() == null) {
                return ae.m_2.a;
            }
            OutletListingLoader outletListingLoader = fragment.getViewModel().repository;
            Context context = fragment.requireContext();
            JSONObject request = new JSONObject();
            request.put("filters", filterJSON);
            request.put("market", fragment.getSessionManager().getMarket());
            // An unpaginated request carries neither a limit nor an offset key.
            if (this.paginated) {
                request.put("limit", fragment.getViewModel().pageSize);
                request.put("offset", fragment.getViewModel().currentPage);
            }
            ae.m_2 unit = ae.m_2.a;
            // A new result handler is built for each request, holding this sender's flag holder,
            // callback and key.
            outletListingLoader.loadOutlets(context, request, new VenuesResultHandler(fragment, this.flag, this.callback, this.key));
            return unit;
        } catch (JSONException e) {
            // The same JSONException propagates to the caller unwrapped, although l declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
