/*
 * Applies the home-screen JSON response to HomeViewModel and the session, then starts a follow-up
 * fetch for outlet counts. l takes the parsed response. Each optional section (cuisines,
 * managed_vouchers, top_of_week, nearby, newest_outlets) fills its own view model list, but the
 * voucher list is always replaced, with an empty list if the section is absent. It then records
 * email verification and the user id, identifies the user to Mixpanel once, stores the banner, and
 * reports market availability to onComplete. Last, it sends the Offer ids and Voucher ids to
 * CampaignFetch with a CampaignMerger, which fills in outlet counts and filters that same list.
 */
package app.home3;

import app.offers2.Voucher;
import app.session.AnalyticsTracker;
import app.session.SetMixPanelUserCreationFlagJob;
import app.session.SetUserIdJob;
import app.session.SessionManager;

import cuisine.Cuisine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import network.JsonUtils;

import offers.Offer;

import org.json.JSONArray;
import org.json.JSONObject;

import outlet.Outlet;

public final class HomeResponseHandler extends ne.l_2 implements me.l_2 {
    public final me.l_2<Boolean, ae.m_2> onComplete;
    public final HomeViewModel viewModel;
    /**
     * When element is true, a handled nearby section also saves tempLatitude and tempLongitude as
     * the session's nearby fetch location.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef settings;
    public final String tempLatitude;
    public final String tempLongitude;
    public final SessionManager userSession;

    public HomeResponseHandler(me.l_2<? super Boolean, ae.m_2> onComplete, HomeViewModel homeViewModel, kotlin.jvm.internal.Ref.BooleanRef settings, String tempLatitude, String tempLongitude, SessionManager sessionManager) {
        super(1);
        this.onComplete = (me.l_2<Boolean, ae.m_2>) onComplete;
        this.viewModel = homeViewModel;
        this.settings = settings;
        this.tempLatitude = tempLatitude;
        this.tempLongitude = tempLongitude;
        this.userSession = sessionManager;
    }

    @Override
    public final Object l(Object value) {
        try {
            JSONObject jSONObject = (JSONObject) value;
            me.l_2<Boolean, ae.m_2> function1 = this.onComplete;
            // A null response calls onComplete with null rather than a Boolean, and nothing else
            // is changed.
            if (jSONObject == null && function1 != null) {
                function1.l(null);
            }
            if (jSONObject != null) {
                if (jSONObject.has("cuisines")) {
                    JSONArray array = JsonUtils.getArray("cuisines", jSONObject);
                    ArrayList<Cuisine> arrayList = new ArrayList<>();
                    int length = array.length();
                    // Stops after 12 cuisines: an array of 20 yields only entries 0 to 11.
                    for (int i = 0; i < length && arrayList.size() < 12; i++) {
                        arrayList.add(new Cuisine(JsonUtils.getObjectAt(array, i)));
                    }
                    this.viewModel.cuisines.j(arrayList);
                }
                // This list is created even when managed_vouchers is missing, so the stored
                // voucher list is then emptied rather than left from an earlier load.
                ArrayList<Object> arrayList2 = new ArrayList<>();
                if (jSONObject.has("managed_vouchers")) {
                    JSONArray array2 = JsonUtils.getArray("managed_vouchers", jSONObject);
                    int length2 = array2.length();
                    for (int i = 0; i < length2; i++) {
                        JSONObject item = JsonUtils.getObjectAt(array2, i);
                        Object module;
                        // moduleType defaults to "campaign", so an item without that key is built
                        // as an Offer; items for which ne.k_2.a is false become Vouchers.
                        if (ne.k_2.a(JsonUtils.getString("moduleType", "campaign", item), "campaign")) {
                            Offer offer = new Offer(item);
                            module = offer;
                            // Outlet fields start blank, and CampaignMerger keeps only the modules
                            // whose count it later sets to something other than "" or "0".
                            offer.outlets = "";
                        } else {
                            Voucher voucher = new Voucher(item);
                            module = voucher;
                            voucher.outletCount = "";
                        }
                        arrayList2.add(module);
                    }
                }
                this.viewModel.vouchers.j(arrayList2);
                if (jSONObject.has("top_of_week")) {
                    JSONArray array3 = JsonUtils.getArray("top_of_week", jSONObject);
                    ArrayList<Outlet> arrayList3 = new ArrayList<>();
                    int length3 = array3.length();
                    for (int i = 0; i < length3; i++) {
                        arrayList3.add(new Outlet(JsonUtils.getObjectAt(array3, i)));
                    }
                    this.viewModel.topOfWeek.j(arrayList3);
                }
                if (jSONObject.has("nearby")) {
                    JSONArray array4 = JsonUtils.getArray("nearby", jSONObject);
                    ArrayList<Outlet> arrayList4 = new ArrayList<>();
                    int length4 = array4.length();
                    for (int i = 0; i < length4; i++) {
                        arrayList4.add(new Outlet(JsonUtils.getObjectAt(array4, i)));
                    }
                    this.viewModel.nearbyOutlets.j(arrayList4);
                    // The location is stored only when both ue.h_2.O0 results are non-null;
                    // otherwise the previously saved fetch location stays.
                    if (this.settings.element) {
                        Double latitude = ue.h_2.O0(this.tempLatitude);
                        Double longitude = ue.h_2.O0(this.tempLongitude);
                        if (latitude != null && longitude != null) {
                            this.userSession.setNearbyFetchLocation(latitude, longitude);
                        }
                    }
                }
                if (jSONObject.has("newest_outlets")) {
                    JSONArray array5 = JsonUtils.getArray("newest_outlets", jSONObject);
                    ArrayList<Outlet> arrayList5 = new ArrayList<>();
                    int length5 = array5.length();
                    for (int i = 0; i < length5; i++) {
                        arrayList5.add(new Outlet(JsonUtils.getObjectAt(array5, i)));
                    }
                    this.viewModel.newestOutlets.j(arrayList5);
                }
                // The flag is whatever ne.k_2.a returns for the emailVerified value against "Y",
                // and a missing key reads as "".
                this.userSession.setEmailVerifyFlag(ne.k_2.a(JsonUtils.getString("emailVerified", "", jSONObject), "Y"));
                if (jSONObject.has("userID")) {
                    String userId = JsonUtils.getString("userID", "", jSONObject);
                    this.userSession.state.userId = userId;
                    SessionManager sessionManager = this.userSession;
                    // The in-memory user id is set before SetUserIdJob is launched on the session
                    // scope, so code that reads state.userId right after this sees the new value.
                    JsonUtils.launch(sessionManager.scope, null, new SetUserIdJob(sessionManager, userId, null), 3);
                    AnalyticsTracker analytics = AnalyticsTracker.instance;
                    // Identification runs only when the tracker and its Mixpanel instance exist,
                    // its session has a non-empty user id and no token, and the session is not yet
                    // marked identified.
                    if (analytics != null && analytics.mixpanel != null) {
                        SessionManager sessionManager2 = analytics.userSession;
                        String str = sessionManager2.state.userId;
                        if (str == null) {
                            str = "";
                        }
                        if (str.length() != 0 && !sessionManager2.hasToken() && !sessionManager2.state.identified) {
                            pd.f_2 mixpanel = analytics.mixpanel;
                            mixpanel.h(str, true);
                            pd.f_2.b_2 people = mixpanel.f;
                            pd.f_2 outer = people.this$0;
                            if (!outer.g()) {
                                p8.b_2.A("MixpanelAPI.API", "People.identify() is deprecated and calling it is no longer necessary, please use MixpanelAPI.identify() and set 'usePeople' to true instead");
                                // people.b(str) is reached only when str equals outer.g.c();
                                // otherwise a second warning is logged instead.
                                if (!str.equals(outer.g.c())) {
                                    p8.b_2.A("MixpanelAPI.API", "Identifying with a distinct_id different from the one being set by MixpanelAPI.identify() is not supported.");
                                } else {
                                    people.b(str);
                                }
                            }
                            // These calls run whatever the branch above took; setting identified
                            // and launching SetMixPanelUserCreationFlagJob afterwards stops this
                            // block from repeating for the session.
                            people.d("$first_name", "More");
                            people.d("$last_name", "Cravings");
                            people.c("Login Count", 1.0d);
                            sessionManager2.state.identified = true;
                            JsonUtils.launch(sessionManager2.scope, null, new SetMixPanelUserCreationFlagJob(sessionManager2, true, null), 3);
                        }
                    }
                }
                this.viewModel.lastUpdated = new Date();
                HomeViewModel homeViewModel = this.viewModel;
                // The banner is cleared first, so a response without homeScreenBanner, or with an
                // empty bannerType, leaves no banner from an earlier load.
                homeViewModel.bannerJson = null;
                if (jSONObject.has("homeScreenBanner")) {
                    JSONObject object = JsonUtils.getObject("homeScreenBanner", jSONObject);
                    if (JsonUtils.getString("bannerType", "", object).length() > 0) {
                        homeViewModel.bannerJson = object;
                    }
                }
                if (function1 != null) {
                    // The Boolean passed is ne.k_2.a of the status against "Y", with "Y" used when
                    // marketAvailabilityStatus is missing.
                    function1.l(ne.k_2.a(JsonUtils.getString("marketAvailabilityStatus", "Y", jSONObject), "Y"));
                }
                String token = this.userSession.state.token;
                String marketSlug = this.userSession.getMarketSlug();
                List<Object> list = this.viewModel.vouchers.d();
                if (list != null) {
                    JSONArray jSONArray = new JSONArray();
                    JSONArray jSONArray2 = new JSONArray();
                    for (Object next : list) {
                        if (next instanceof Offer) {
                            jSONArray.put(((Offer) next).id);
                        } else if (next instanceof Voucher) {
                            jSONArray2.put(((Voucher) next).voucherId);
                        }
                    }
                    // No follow-up request is sent when the list holds neither Offers nor
                    // Vouchers.
                    if (jSONArray.length() != 0 || jSONArray2.length() != 0) {
                        // The request body carries the Offer ids, the Voucher ids and the current
                        // market slug; CampaignMerger later checks a slug against the session's
                        // market.
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("campign_ids", jSONArray);
                        jSONObject2.put("voucher_ids", jSONArray2);
                        jSONObject2.put("market", marketSlug);
                        // The new CampaignMerger shares this view model and session, so the reply
                        // updates the same module objects that were just listed.
                        JsonUtils.launch(a5.b_2.o(this.viewModel), null, new CampaignFetch(null, new CampaignMerger(this.viewModel, this.userSession), jSONObject2), 3);
                    }
                }
            }
            return ae.m_2.a;
        } catch (Throwable thrown) {
            // Any Throwable, including a checked JSONException from put, propagates unchanged and
            // unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
