/*
 * Completion callback for a venues map refresh. If the fragment still has a context and binding,
 * it resumes when built with resetScroll, clears the view model's changed flag, and hides the
 * search area. On a successful response, it passes the response's properties array to
 * updateMapMarkers with true and false.
 */
package app.venues.handlers;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

import network.JsonUtils;

import org.json.JSONObject;

public final class VenuesRefreshHandler extends ne.l_2 implements me.p_2 {
    public final boolean resetScroll;

    public final VenuesListFragment fragment;
    public VenuesRefreshHandler(VenuesListFragment fragment, boolean resetScroll) {
        super(2);
        this.fragment = fragment;
        this.resetScroll = resetScroll;
    }
    @Override
    public final Object i(Object err, Object responseJSON) {
        String error = (String) err;
        JSONObject responseJ = (JSONObject) responseJSON;
        VenuesListFragment fragment = this.fragment;
        if (fragment.getContext() == null || fragment.binding == null) {
            return ae.m_2.a;
        }
        // unblockAndResume runs only for handlers built with resetScroll true, and it runs before
        // the error check, so it also runs for a failed refresh.
        if (this.resetScroll) {
            fragment.unblockAndResume();
        }
        // The flag and the search area are reset before the error check, so they change on failure
        // as well as on success.
        fragment.getViewModel().changed = false;
        fragment.hideSearchArea();
        // Either an error message or a missing body counts as failure, and updateMapMarkers is not
        // called.
        if (error != null || responseJ == null) {
            return ae.m_2.a;
        }

        com.google.android.gms.maps.GoogleMap map = fragment.map;
        if (map != null) {
            fragment.updateMapMarkers(map, JsonUtils.optJSONArray("properties", responseJ), true, false);
        }
        return ae.m_2.a;
    }
}
