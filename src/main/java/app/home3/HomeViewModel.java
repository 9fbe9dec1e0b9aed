package app.home3;

import android.os.Parcelable;

import androidx.lifecycle.t_2;

import app.actions.SearchViewModel;
import app.profile.ProfileFetch;
import app.session.SessionManager;

import cuisine.Cuisine;

import network.JsonUtils;

import outlet.Outlet;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the home lists plus the state needed to restore scroll position, the banner and load
 * status.
 */
public final class HomeViewModel extends SearchViewModel {
    public boolean locationRequested;
    public boolean marketsLoaded;
    public Date lastUpdated;
    public Parcelable listState;
    public JSONObject bannerJson;
    public final HomeRepository repository;
    public final t_2<List<Outlet>> nearbyOutlets;
    public final t_2<List<Outlet>> newestOutlets;
    public final t_2<List<Outlet>> topOfWeek;
    public final t_2<List<Object>> vouchers;
    public final t_2<List<Cuisine>> cuisines;
    public boolean firstLoad;

    public HomeViewModel(HomeRepository repository) {
        super();
        this.repository = repository;
        this.nearbyOutlets = new t_2<>();
        this.newestOutlets = new t_2<>();
        this.topOfWeek = new t_2<>();
        this.vouchers = new t_2<>();
        this.cuisines = new t_2<>();
        // Starts true so the first load can be told apart from refreshes.
        this.firstLoad = true;
    }

    /**
     * Uses the session's profile fetch only when both phone and email are non-empty. Otherwise it
     * launches ProfileFetch, whose handler stores phone, country and email into the session.
     */
    public final void loadProfile(me.p_2<? super String, ? super JSONObject, ae.m_2> callback) {
        SessionManager sessionManager = SessionManager.instance;
        if(sessionManager != null && sessionManager.getUserPhone().length() > 0) {
            SessionManager currentSession = SessionManager.instance;
            if(currentSession != null && currentSession.getUserMail().length() > 0) {
                SessionManager profileSession = SessionManager.instance;
                if(profileSession != null) {
                    profileSession.fetchProfile(new ProfileCallback(callback));
                }
                // Returns even if the instance became null between checks. In that case callback
                // never runs.
                return;
            }
        }
        ve.b0_2 scope = a5.b_2.o(this);
        ProfileLoadHandler handler = new ProfileLoadHandler(callback);
        JsonUtils.launch(scope, null, new ProfileFetch(handler, null), 3);
    }

    public final void resetLists() {
        // All five lists get the same be.n_2.t value.
        be.n_2 emptyList = be.n_2.t;
        this.nearbyOutlets.j(emptyList);
        this.topOfWeek.j(emptyList);
        this.newestOutlets.j(emptyList);
        this.vouchers.j(emptyList);
        this.cuisines.j(emptyList);
    }
}
