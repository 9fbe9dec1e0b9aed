/*
 * Handles one JSON response for the home screen. When the response is non-null, it sets the view
 * model's locationRequested flag. It then turns the "top_of_week" and "nearby" arrays into Outlet
 * lists and hands them to the view model's topOfWeek and nearbyOutlets holders. The request's
 * latitude and longitude go to the session manager only after nearby data arrives. Last, it tells
 * the optional callback whether "marketAvailabilityStatus" is "Y". A null response does nothing,
 * and invoke always returns Unit.INSTANCE.
 */
package app.home3;

import androidx.lifecycle.t_2;

import kotlin.Unit;

import app.session.SessionManager;

import com.pelridor.morecravings.ui.home.fragments.home.LocationPermissionCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import outlet.Outlet;

/**
 * A Kotlin Lambda of arity one, as super(1) declares. The coordinates stay strings until nearby
 * results come back.
 */
public final class HomeResponseCallback extends Lambda implements Function1 {
    public final HomeViewModel viewModel;
    public final String latitude;
    public final String longitude;
    public final SessionManager locationTracker;
    /**
     * May be null, in which case no availability result is reported.
     */
    public final Function1<Boolean, Unit> onResult;

    public HomeResponseCallback(HomeViewModel homeViewModel, String str, String str2, SessionManager sessionManager, LocationPermissionCallback locationPermissionCallback) {
        super(1);
        this.viewModel = homeViewModel;
        this.latitude = str;
        this.longitude = str2;
        this.locationTracker = sessionManager;
        this.onResult = locationPermissionCallback;
    }

    @Override // me.Function1
    public final Object invoke(Object obj) {
        // The argument must be a JSONObject or null; any other type throws ClassCastException
        // here.
        JSONObject jSONObject = (JSONObject) obj;
        if (jSONObject != null) {
            HomeViewModel homeViewModel = this.viewModel;
            // Set for every non-null response, before any key is checked, so it is set even when
            // neither list is present.
            homeViewModel.locationRequested = true;
            // If the key is absent, topOfWeek is not touched at all. Each array element becomes
            // one Outlet, in array order.
            if (jSONObject.has("top_of_week")) {
                JSONArray jsonArray = JsonUtils.getJsonArray("top_of_week", jSONObject);
                ArrayList<Outlet> arrayList = new ArrayList<>();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    arrayList.add(new Outlet(JsonUtils.getJsonObjectAt(jsonArray, i)));
                }
                homeViewModel.topOfWeek.j(arrayList);
            }
            boolean hasNearbyData = jSONObject.has("nearby");
            t_2 t_2Var = homeViewModel.nearbyOutlets;
            if (hasNearbyData) {
                JSONArray jsonArray2 = JsonUtils.getJsonArray("nearby", jSONObject);
                ArrayList arrayList2 = new ArrayList();
                int length2 = jsonArray2.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    arrayList2.add(new Outlet(JsonUtils.getJsonObjectAt(jsonArray2, i2)));
                }
                t_2Var.j(arrayList2);
                // The location is stored only when both O0 results are non-null, so one bad
                // coordinate string skips it while the nearby list is still applied.
                Double dParseDouble = ue.h_2.O0(this.latitude);
                Double dParseDouble2 = ue.h_2.O0(this.longitude);
                if (dParseDouble != null && dParseDouble2 != null) {
                    this.locationTracker.setNearbyFetchLocation(dParseDouble.doubleValue(), dParseDouble2.doubleValue());
                }
            } else {
                // With no "nearby" key, the value read from nearbyOutlets through d() is passed
                // back to j unchanged; a null value is left alone.
                List list = (List) t_2Var.d();
                if (list != null) {
                    t_2Var.j(list);
                }
            }
            Function1<Boolean, Unit> function1 = this.onResult;
            if (function1 != null) {
                // getString falls back to "Y", so a missing key counts as available; any other
                // value, such as "N", yields false.
                function1.invoke(Boolean.valueOf(Intrinsics.areEqual(JsonUtils.getString("marketAvailabilityStatus", "Y", jSONObject), "Y")));
            }
        }
        return Unit.INSTANCE;
    }
}
