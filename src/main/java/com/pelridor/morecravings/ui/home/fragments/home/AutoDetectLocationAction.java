/*
 * Runs after a reverse lookup of the device location returns address JSON for the home screen. It
 * compares the detected market slug with the current, the previously auto-detected and the
 * user-cleared slugs. For a new market it builds a dialog whose yes button runs ClearFiltersAction
 * and whose no button runs MarketChangeAction; otherwise it stores the detected slug. When the
 * current market equals the earlier auto-detected slug, it also builds a home request with a
 * top-of-week section and, if the user has moved, a nearby section, and sends it through
 * HomeRepository.fetchHome.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.R;

import java.util.List;

import kotlin.jvm.functions.Function3;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONObject;

import outlet.Outlet;

import app.session.SessionManager;

import kotlinx.coroutines.CoroutineScope;

import app.home3.HomeRepository;
import app.home3.HomeResponseCallback;
import app.home3.HomeViewModel;

import app.ui.widgets.CustomAlertDialog;

public final class AutoDetectLocationAction extends Lambda implements Function3 {
    public final HomeFragment fragment;
    /**
     * The coordinates of this location appear only in the logged message; the request below takes
     * its coordinates from SessionManager instead.
     */
    public final Location location;

    public AutoDetectLocationAction(HomeFragment homeFragment, Location location) {
        super(3);
        this.fragment = homeFragment;
        this.location = location;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            String str;
            ((Boolean) obj).booleanValue();
            JSONObject addressJson = (JSONObject) obj2;
            boolean refreshPending = HomeFragment.refreshPending;
            HomeFragment homeFragment = this.fragment;
            // firstLoad is set before the context check, so it becomes true even when the fragment
            // has no context.
            homeFragment.getViewModel().firstLoad = true;
            // Nothing else runs unless getContext() and binding are both non-null.
            if (homeFragment.getContext() != null && homeFragment.binding != null) {
                // All three slugs are read before anything is written. The later equality test
                // between the current and auto-detected slugs therefore uses the values from
                // before this call, even if setAutoDetectedMarketSlug changes them below.
                String currentSlug = homeFragment.getSessionManager().getMarketSlug();
                String autoDetectedSlug = homeFragment.getSessionManager().getAutoDetectedMarketSlug();
                String clearedSlug = homeFragment.getSessionManager().state.clearedMarketSlug;
                // A null cleared slug becomes "", so the comparisons below never see null.
                if (clearedSlug == null) {
                    clearedSlug = "";
                }
                Intrinsics.f("msg", "Address retrieved: HOME " + this.location.getLatitude() + ", " + this.location.getLongitude() + "\nAuto detected json is: " + addressJson + "\nCurrent : " + currentSlug + "\nAuto detected: " + autoDetectedSlug + "\nPrev Cleared: " + clearedSlug);
                
                if (addressJson != null) {
                    str = JsonUtils.getString("marketSlug", "", addressJson);
                    // The dialog is built only for a slug that differs from all three. For
                    // example, with current "dubai", auto-detected "dubai" and cleared "", a
                    // detected "riyadh" gets the dialog and a detected "dubai" does not.
                    if (!Intrinsics.areEqual(str, autoDetectedSlug) && !Intrinsics.areEqual(currentSlug, str) && !Intrinsics.areEqual(clearedSlug, str)) {
                        Context context = homeFragment.requireContext();
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, false);
                        // The market name and country name are joined by ", ", and each defaults
                        // to "".
                        String message = homeFragment.getString(R.string.country_change_popup_text, JsonUtils.getString("marketName", "", addressJson) + ", " + JsonUtils.getString("countryname", "", addressJson));
                        Intrinsics.e("getString(...)", message);
                        customAlertDialog.setMessage(message, homeFragment.getString(R.string.new_loction_detected));
                        String yesText = homeFragment.getString(R.string.yes);
                        Intrinsics.e("getString(...)", yesText);
                        // Yes makes the detected address the session market through
                        // ClearFiltersAction. No records the slug as both auto-detected and
                        // cleared through MarketChangeAction.
                        customAlertDialog.setSuccessButton(yesText, new ClearFiltersAction(homeFragment, addressJson)::invoke);
                        String noText = homeFragment.getString(R.string.no);
                        Intrinsics.e("getString(...)", noText);
                        customAlertDialog.setFailureButton(noText, new MarketChangeAction(homeFragment, str)::invoke);
                    } else {
                        // A slug that is already known, current or cleared is stored as the
                        // auto-detected one without asking.
                        homeFragment.getSessionManager().setAutoDetectedMarketSlug(str);
                        List<Outlet> outlets = homeFragment.getViewModel().nearbyOutlets.d();
                        if (outlets != null) {
                            homeFragment.getViewModel().nearbyOutlets.j(outlets);
                        }
                    }
                } else {
                    // With no address JSON, the auto-detected slug is reset to "".
                    homeFragment.getSessionManager().setAutoDetectedMarketSlug("");
                    List<Outlet> outlets2 = homeFragment.getViewModel().nearbyOutlets.d();
                    if (outlets2 != null) {
                        homeFragment.getViewModel().nearbyOutlets.j(outlets2);
                    }
                }
                
                // This compares the values read at the start. For example, current "dubai" and
                // previous auto-detected "dubai" trigger the reload even when this detection
                // returned another market.
                if (Intrinsics.areEqual(currentSlug, autoDetectedSlug)) {
                    HomeViewModel viewModel = homeFragment.getViewModel();
                    Context requestContext = homeFragment.requireContext();
                    LocationPermissionCallback locationPermissionCallback = new LocationPermissionCallback(homeFragment);
                    // Creates and stores the shared instance when none exists yet; this request
                    // reads its market and coordinates from that instance.
                    SessionManager sessionManager = SessionManager.instance;
                    if (sessionManager == null) {
                        sessionManager = new SessionManager(requestContext);
                        SessionManager.instance = sessionManager;
                    }
                    String latitude = sessionManager.getLatitude();
                    String longitude = sessionManager.getLongitude();
                    JSONObject nearbyRequest = new JSONObject();
                    JSONObject filters = new JSONObject();
                    // Coordinates are added only when both stored strings are non-empty; otherwise
                    // the filters object is sent empty.
                    if (latitude.length() > 0 && longitude.length() > 0) {
                        filters.put("coordinates", androidx.activity.h_2.q("latitude", latitude, "longitude", longitude));
                        Unit unit = Unit.INSTANCE;
                    }
                    Unit unit = Unit.INSTANCE;
                    nearbyRequest.put("filters", filters);
                    nearbyRequest.put("market", sessionManager.getMarketSlug());
                    // Both sections ask for the first page of 10 results.
                    nearbyRequest.put("limit", 10);
                    nearbyRequest.put("offset", 0);
                    
                    JSONObject topOfWeekRequest = new JSONObject();
                    JSONObject filters2 = new JSONObject();
                    String latitude2 = sessionManager.getLatitude();
                    String longitude2 = sessionManager.getLongitude();
                    if (latitude2.length() > 0 && longitude2.length() > 0) {
                        filters2.put("coordinates", androidx.activity.h_2.q("latitude", latitude2, "longitude", longitude2));
                    }
                    // The topVisited "Y" filter is what separates the top-of-week request from the
                    // otherwise identical nearby request.
                    filters2.put("topVisited", "Y");
                    topOfWeekRequest.put("filters", filters2);
                    topOfWeekRequest.put("market", sessionManager.getMarketSlug());
                    topOfWeekRequest.put("limit", 10);
                    topOfWeekRequest.put("offset", 0);
                    
                    // A missing saved user location parses as "{}", which leaves no previous
                    // point.
                    JSONObject json = JsonUtils.parseObject(sessionManager.state.userLocationJson != null ? sessionManager.state.userLocationJson : "{}");
                    double savedLatitude = JsonUtils.getDouble(json, "latitude");
                    double savedLongitude = JsonUtils.getDouble(json, "longitude");
                    // A point of 0.0, 0.0 counts as no saved location, so latLng stays null and
                    // nearby is kept.
                    LatLng latLng = savedLatitude == 0.0d && savedLongitude == 0.0d ? null : new LatLng(savedLatitude, savedLongitude);
                    
                    // Nearby results are only requested when the user is at least 250 m from the saved location.
                    boolean includeNearby = true;
                    if (latLng != null && latitude.length() > 0 && longitude.length() > 0) {
                        Double currentLatitude = ue.h_2.toDoubleOrNull(latitude);
                        Double currentLongitude = ue.h_2.toDoubleOrNull(longitude);
                        if (currentLatitude != null && currentLongitude != null) {
                            double latitudeValue = currentLatitude.doubleValue();
                            double longitudeValue = currentLongitude.doubleValue();
                            Location savedPoint = new Location("gps");
                            savedPoint.setLatitude(latLng.latitude);
                            savedPoint.setLongitude(latLng.longitude);
                            Location currentPoint = new Location("gps");
                            currentPoint.setLatitude(latitudeValue);
                            currentPoint.setLongitude(longitudeValue);
                            
                            // distanceTo returns metres, so a point 120 m away gives false and
                            // drops nearby, and a point 300 m away gives true.
                            includeNearby = !(savedPoint.distanceTo(currentPoint) < 250.0f);
                        } else {
                            // Coordinate strings that do not parse as numbers keep nearby in the
                            // request.
                            includeNearby = true;
                        }
                    }
                    
                    CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("top_of_week", topOfWeekRequest);
                    // Without nearby, the body carries only top_of_week and market.
                    if (includeNearby) {
                        requestBody.put("nearby", nearbyRequest);
                    }
                    requestBody.put("market", sessionManager.getMarketSlug());
                    // The callback receives the coordinates that went into the request and a
                    // LocationPermissionCallback, which shows the location-disabled error when it
                    // later receives false.
                    HomeResponseCallback homeResponseCallback = new HomeResponseCallback(viewModel, latitude, longitude, sessionManager, locationPermissionCallback);
                    HomeRepository.fetchHome(viewModelScope, requestBody, homeResponseCallback);
                }
            }
            Unit result = Unit.INSTANCE;
            return result;
        } catch (Throwable throwable) {
            // Rethrows any throwable, including the checked JSONException that put declares,
            // without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
