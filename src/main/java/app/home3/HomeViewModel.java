/*
 * Holds the home screen's state: five observable lists (nearby, newest and top-of-week outlets,
 * mixed Offer/Voucher modules, cuisines), the saved list scroll state, the banner JSON and the
 * load flags. HomeResponseHandler fills the lists, CampaignMerger later filters the module list,
 * and resetLists empties all five. It also loads the user profile, requests a verification code,
 * and tracks which market the lists belong to.
 */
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

import org.json.JSONException;
import org.json.JSONObject;
import app.network.ApiClient;
import com.pelridor.morecravings.MCVApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
    /**
     * The list mixes Offer and Voucher objects, which is why the element type is Object.
     */
    public final t_2<List<Object>> vouchers;
    public final t_2<List<Cuisine>> cuisines;
    public boolean firstLoad;
    /** Market the home lists were loaded for. */
    public String marketSlug = "";

    public HomeViewModel(HomeRepository repository) {
        super();
        this.repository = repository;
        this.nearbyOutlets = new t_2<>();
        this.newestOutlets = new t_2<>();
        this.topOfWeek = new t_2<>();
        this.vouchers = new t_2<>();
        this.cuisines = new t_2<>();
        // firstLoad starts true, while the other flags start false and lastUpdated, listState and
        // bannerJson start null.
        this.firstLoad = true;
    }

    /**
     * When the session has both a phone number and an email, the profile comes from
     * fetchUserProfile through ProfileCallback. Otherwise ProfileFetch runs and ProfileLoadHandler
     * stores the email, phone and phone country before calling back. If SessionManager.instance is
     * null, the ProfileFetch path is taken.
     */
    public final void loadProfile(me.p_2<? super String, ? super JSONObject, ae.m_2> callback) {
        SessionManager sessionManager = SessionManager.instance;
        if(sessionManager != null && sessionManager.getUserPhone().length() > 0) {
            SessionManager currentSession = SessionManager.instance;
            if(currentSession != null && currentSession.getUserMail().length() > 0) {
                SessionManager profileSession = SessionManager.instance;
                if(profileSession != null) {
                    profileSession.fetchUserProfile(new ProfileCallback(callback));
                }
                return;
            }
        }
        ve.b0_2 scope = a5.b_2.o(this);
        ProfileLoadHandler handler = new ProfileLoadHandler(callback);
        JsonUtils.launch(scope, null, new ProfileFetch(handler, null), 3);
    }

    public final void initMarket(String slug) {
        this.marketSlug = slug;
    }

    /** True when the lists belong to another (non-empty) market; the given market is recorded. */
    public final boolean hasMarketChanged(String slug) {
        // With "" stored and slug "abc", the result is false; with "abc" stored and slug "xyz", it
        // is true. In both cases the new slug is stored afterwards.
        boolean changed = this.marketSlug.length() > 0 && !this.marketSlug.equals(slug);
        this.marketSlug = slug;
        return changed;
    }

    /**
     * Asks the server to send a verification code to the signed-in user's email and phone. The
     * callback gets null and the response on success, or the error message.
     */
    public final void sendVerificationCode(Function2 callback) {
        SessionManager session = SessionManager.instance;
        JSONObject body = new JSONObject();
        try {
            // Without a session, both fields are sent as empty strings.
            body.put("email", session != null ? session.getUserMail() : "");
            body.put("contactNumber", session != null ? session.getUserPhone() : "");
        } catch (JSONException e) {
            // On Android, put with a non-null key and a String value does not throw, so this wrap
            // is not expected to run.
            throw new IllegalStateException(e);
        }
        ApiClient client = new ApiClient(MCVApplication.instance);
        client.setEndpoint("v2.0/generateuserotp");
        client.postJson(body, (error, tag, connectError, json) -> {
            // On error, the first argument and the error JSON are passed on; the tag and
            // connection-error values are dropped.
            callback.invoke(error, json);
            return Unit.INSTANCE;
        }, response -> {
            callback.invoke(null, response);
            return Unit.INSTANCE;
        });
    }

    public final void resetLists() {
        // The same be.n_2.t value is posted to all five lists.
        be.n_2 emptyList = be.n_2.t;
        this.nearbyOutlets.j(emptyList);
        this.topOfWeek.j(emptyList);
        this.newestOutlets.j(emptyList);
        this.vouchers.j(emptyList);
        this.cuisines.j(emptyList);
    }
}
