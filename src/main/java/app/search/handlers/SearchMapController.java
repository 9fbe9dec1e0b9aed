/*
 * Drives the search screen's map. It draws one marker per outlet that has coordinates and keeps a
 * separate location marker. It also remembers which outlet each marker came from and decides when
 * the searchAreaCV card should appear. drawOutlets clears the map and rebuilds the parallel lists
 * markerIds, markers and markerOutletIndexes. getVisibleMarshaCodes reads those lists to map the
 * markers inside the visible region back to outlet marshaCodes, and showSearchAreaIfNeeded
 * compares those codes with selectedCodes. loadProperties restores the saved properties for the
 * current market from preferences and draws them. Drawing, zooming and the visible-code lookup
 * return early while map is null.
 */
package app.search.handlers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.RemoteException;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.CommonUtilsKt;
import ui.outlet.MapReadyCallback;
import app.session.IntentPreferences;
import app.ui.binding.SearchBinding;
import network.JsonUtils;

public final class SearchMapController {

    public final SearchScreenActivity context;
    public final IntentPreferences prefs;
    /**
     * Only when true does loadProperties read and draw the saved properties.
     */
    public boolean enabled;
    public me.p_2<? super String, ? super LatLng, ae.m_2> onMarkerSelected;
    public me.a_2<ae.m_2> onClearSelection;
    public boolean firstLoad = true;
    /**
     * The single location marker, drawn from location_marker_layout; drawOutlets re-creates it
     * after clearing the map.
     */
    public z6.c_2 selectedMarker;
    /**
     * marshaCodes the current results are based on; showSearchAreaIfNeeded counts a different
     * size, or any visible code missing from this list, as a change.
     */
    public final ArrayList<String> selectedCodes;
    /**
     * The last array drawn while map was non-null; markerOutletIndexes holds positions in this
     * array.
     */
    public JSONArray outlets;
    public x6.b_2 map;
    /**
     * markerIds and markers stay index-aligned with markerOutletIndexes: entry k of each list
     * describes the same marker.
     */
    public final ArrayList<String> markerIds;
    public final ArrayList<z6.c_2> markers;
    // The outlets index of each marker, appended alongside markerIds and markers.
    public final ArrayList<Integer> markerOutletIndexes;
    /**
     * Starts at 6; updateZoom treats only the value 5 differently.
     */
    public int zoomLevel;
    public int minZoom;
    public int defaultZoom;
    public boolean sheetShown;
    public final MapReadyCallback mapListener;

    public SearchMapController(SearchScreenActivity context2) {
        ne.k_2.f("context", context2);
        this.context = context2;
        this.prefs = new IntentPreferences(context2);
        this.firstLoad = true;
        this.selectedCodes = new ArrayList<>();
        this.markerIds = new ArrayList<>();
        this.markers = new ArrayList<>();
        this.markerOutletIndexes = new ArrayList<>();
        this.zoomLevel = 6;
        // Created with this controller as its argument.
        this.mapListener = new MapReadyCallback(1, this);
    }

    /**
     * With no location marker yet, adds one at latLng with the location icon; if map is null,
     * selectedMarker stays null. With a marker present, latLng is passed to that marker instead of
     * adding a second one.
     */
    public final void placeMarker(LatLng latLng) {
        z6.c_2 marker = this.selectedMarker;
        if (marker == null) {
            x6.b_2 googleMap = this.map;
            z6.c_2 addedMarker;
            if (googleMap != null) {
                z6.d_2 markerOptions = new z6.d_2();
                markerOptions.t = latLng;
                markerOptions.x = 0.5f;
                markerOptions.y = 0.5f;
                markerOptions.w = JsonUtils.toBitmapDescriptor(createMarkerBitmap(false));
                addedMarker = googleMap.a(markerOptions);
            } else {
                addedMarker = null;
            }
            this.selectedMarker = addedMarker;
        } else {
            try {
                // keeps the RemoteException catch valid for the shrunk delegate
                if (false) {
                    throw (RemoteException) null;
                }
                marker.a.K(latLng);
            } catch (RemoteException e) {
                throw new ae.c_2(e);
            }
        }
    }

    public final void showSearchAreaIfNeeded() {
        // An empty visible list always hides the card, whatever selectedCodes holds.
        List<String> visibleMarshaCodes = getVisibleMarshaCodes();
        boolean changed = false;
        boolean hasVisible = !visibleMarshaCodes.isEmpty();

        SearchScreenActivity activity = this.context;
        if (hasVisible) {
            // Different sizes count as a change straight away; with equal sizes, each visible code
            // must also appear in selectedCodes.
            if (visibleMarshaCodes.size() != this.selectedCodes.size()) {
                changed = true;
            } else {
                Iterator<String> it = visibleMarshaCodes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (!this.selectedCodes.contains((String) it.next())) {
                        changed = true;
                        break;
                    }
                }
            }
            // If nothing changed, control falls through to hideSearchArea below.
            if (changed) {
                SearchBinding searchBinding = activity.binding;
                if (searchBinding == null) {
                    ne.k_2.l("binding");
                    throw null;
                }
                // If the card is already visible, nothing is animated again and it stays shown.
                if (searchBinding.searchAreaCV.getVisibility() != 0) {
                    BottomSheetBehavior bottomSheetBehavior = activity.bottomSheetBehaviour;
                    if (bottomSheetBehavior == null) {
                        ne.k_2.l("bottomSheetBehaviour");
                        throw null;
                    }
                    // The card is not shown while bottomSheetBehavior.e0 equals 6.
                    if (bottomSheetBehavior.e0 == 6) {
                        return;
                    }
                    SearchBinding searchBinding2 = activity.binding;
                    if (searchBinding2 == null) {
                        ne.k_2.l("binding");
                        throw null;
                    }
                    CardView cardView = (CardView) searchBinding2.searchAreaCV;
                    ne.k_2.e("searchAreaCV", cardView);
                    CommonUtilsKt.show(cardView);
                    AnimatorSet animatorSet = new AnimatorSet();
                    Animator[] animatorArr = new Animator[2];
                    SearchBinding searchBinding3 = activity.binding;
                    if (searchBinding3 == null) {
                        ne.k_2.l("binding");
                        throw null;
                    }
                    Property property = View.TRANSLATION_Y;
                    // The card slides down from 86dp above its place and fades from 0 to 1, both
                    // together over 400 ms.
                    float[] fArr = {-(float) CommonUtilsKt.dpToPx(86), 0.0f};
                    animatorArr[0] = ObjectAnimator.ofFloat(searchBinding3.searchAreaCV, property, fArr);
                    SearchBinding searchBinding4 = activity.binding;
                    if (searchBinding4 == null) {
                        ne.k_2.l("binding");
                        throw null;
                    }
                    Property property2 = View.ALPHA;
                    float[] fArr2 = {0.0f, 1.0f};
                    animatorArr[1] = ObjectAnimator.ofFloat(searchBinding4.searchAreaCV, property2, fArr2);
                    animatorSet.playTogether(animatorArr);
                    animatorSet.setDuration(400L);
                    animatorSet.start();
                    return;
                }
                return;
            }
        }
        activity.hideSearchArea();
    }

    /**
     * Inflates the outlet or location layout into a 40dp square view, lays it out at that size and
     * draws it onto a new ARGB_8888 bitmap. A fresh view and bitmap are made on each call.
     */
    public final Bitmap createMarkerBitmap(boolean isOutlet) {
        View inflate = LayoutInflater.from(this.context).inflate(!isOutlet ? R.layout.location_marker_layout : R.layout.outlet_marker_layout, null);
        ne.k_2.e("inflate(...)", inflate);
        int size = CommonUtilsKt.dpToPx(40);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        inflate.measure(size, size);
        Bitmap createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        ne.k_2.e("createBitmap(...)", createBitmap);
        Canvas canvas = new Canvas(createBitmap);
        inflate.layout(0, 0, size, size);
        inflate.draw(canvas);
        return createBitmap;
    }

    public final JSONObject loadSavedProperties() {
        String locationKey = this.context.getSessionManager().getMarketSlug();
        JSONObject jSONObject = new JSONObject();
        try {
            IntentPreferences intentPreferences = this.prefs;
            // Saved properties are stored per market under properties_under_ followed by the
            // market slug.
            String key = "properties_under_".concat(locationKey);
            intentPreferences.getClass();
            ne.k_2.f("key", key);
            String string = intentPreferences.preferences.getString(key, "");
            if (string == null) {
                string = "";
            }
            // A missing key reads as "", which JSONObject cannot parse, so the JSONException is
            // caught and the empty object built above is returned.
            jSONObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Iterator<String> keys = jSONObject.keys();
        ne.k_2.e("keys(...)", keys);
        while (keys.hasNext()) {
            String next = keys.next();
            ne.k_2.f("msg", "JSON :: " + next);
        }
        return jSONObject;
    }

    /**
     * Returns marshaCodes of outlets whose markers lie inside the visible region; with no map it
     * returns be.n_2.t.
     */
    public final List<String> getVisibleMarshaCodes() {
        x6.b_2 googleMap = this.map;
        if (googleMap == null) {
            return be.n_2.t;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        z6.e_2 visibleRegion = googleMap.d().e();
        ne.k_2.e("getVisibleRegion(...)", visibleRegion);
        LatLng farLeft = visibleRegion.v;
        ne.k_2.e("farLeft", farLeft);
        LatLng farRight = visibleRegion.w;
        ne.k_2.e("farRight", farRight);
        LatLng nearRight = visibleRegion.u;
        ne.k_2.e("nearRight", nearRight);
        LatLng nearLeft = visibleRegion.t;
        ne.k_2.e("nearLeft", nearLeft);
        // The corners are listed in ring order, far left to far right to near right to near left,
        // so they trace the edge of the visible area.
        ArrayList corners = p8.b_2.a(new LatLng[]{farLeft, farRight, nearRight, nearLeft});
        Iterator<z6.c_2> it = this.markers.iterator();
        while (it.hasNext()) {
            z6.c_2 next = it.next();
            if (JsonUtils.containsLocation(next.b(), corners)) {
                // Markers map back to outlets through markerOutletIndexes, not by their list
                // position. Example: if outlet 1 had no coordinates, markers hold outlets 0 and 2,
                // the indexes are [0, 2], and the second marker reads outlets[2].
                int markerIndex = this.markerIds.indexOf(next.a());
                int indexOf = markerIndex >= 0 ? this.markerOutletIndexes.get(markerIndex) : -1;
                JSONArray jSONArray = this.outlets;
                if (jSONArray == null) {
                    jSONArray = new JSONArray();
                }
                // An index outside the outlets array, or an unknown marker id (-1), is skipped;
                // with outlets null, nothing is added.
                if (indexOf < jSONArray.length() && indexOf >= 0) {
                    JSONObject outlet = JsonUtils.objectAt(jSONArray, indexOf);
                    String marshaCode = JsonUtils.optString("marshaCode", "", outlet);
                    ne.k_2.f("msg", "Name is :: ".concat(JsonUtils.optString("name", "", outlet)));
                    arrayList.add(marshaCode);
                }
            }
        }
        return arrayList;
    }

    public final void loadProperties() {
        if (this.enabled) {
            JSONArray properties = JsonUtils.optArray("properties", loadSavedProperties());
            // An empty or missing properties array leaves selectedCodes and the map unchanged.
            if (properties.length() != 0) {
                ArrayList<String> arrayList = this.selectedCodes;
                arrayList.clear();
                int length = properties.length();
                for (int i = 0; i < length; i++) {
                    String marshaCode = JsonUtils.optString("marshaCode", "", JsonUtils.objectAt(properties, i));
                    if (marshaCode.length() > 0) {
                        arrayList.add(marshaCode);
                    }
                }
                // resetSelectedCodes is false so the codes collected just above are kept, and
                // immediate is false so googleMap.f is used for the camera.
                drawOutlets(properties, false, false);
            }
        }
    }

    /**
     * With zoomLevel 5 the value passed is dpToPx(116); otherwise it is defaultZoom.
     */
    public final void updateZoom() {
        x6.b_2 googleMap = this.map;
        if (googleMap == null) {
            return;
        }
        googleMap.l(this.zoomLevel == 5 ? CommonUtilsKt.dpToPx(116) : this.defaultZoom);
    }

    public final void drawOutlets(JSONArray jSONArray, boolean immediate, boolean resetSelectedCodes) {
        ne.k_2.f("json", jSONArray);
        x6.b_2 googleMap = this.map;
        if (googleMap == null) {
            // With no map, nothing is cleared and outlets keeps its previous array.
            return;
        }
        ne.k_2.e("toString(...)", jSONArray.toString());
        this.outlets = jSONArray;
        z6.c_2 marker = this.selectedMarker;
        LatLng markerPosition;
        if (marker != null) {
            markerPosition = marker.b();
        } else {
            markerPosition = null;
        }
        x6.b_2 googleMap2 = this.map;
        if (googleMap2 != null) {
            try {
                // keeps the RemoteException catch valid for the shrunk delegate
                if (false) {
                    throw (RemoteException) null;
                }
                googleMap2.clear();
            } catch (RemoteException e) {
                throw new ae.c_2(e);
            }
        }
        // clearing the map removed the location marker too, so it is placed again
        if (markerPosition != null) {
            // selectedMarker is nulled first so placeMarker adds a new marker rather than passing
            // the position to the one the clear removed.
            this.selectedMarker = null;
            placeMarker(markerPosition);
        }
        ArrayList<String> arrayList = this.markerIds;
        // All three parallel lists are cleared together so their indexes stay aligned.
        arrayList.clear();
        ArrayList<z6.c_2> arrayList2 = this.markers;
        arrayList2.clear();
        this.markerOutletIndexes.clear();
        // An empty array leaves an empty map apart from the location marker, and selectedCodes is
        // not touched.
        if (jSONArray.length() == 0) {
            return;
        }
        ArrayList<String> arrayList3 = this.selectedCodes;
        // With resetSelectedCodes true, selectedCodes becomes the codes of every outlet that has
        // coordinates; with false, it is left as the caller set it.
        if (resetSelectedCodes) {
            arrayList3.clear();
        }
        LatLngBounds.a_2 builder = new LatLngBounds.a_2();
        int length = jSONArray.length();
        boolean hasLocation = false;
        for (int i = 0; i < length; i++) {
            JSONObject outlet = JsonUtils.objectAt(jSONArray, i);
            double latitude = JsonUtils.optDouble(outlet, "latitude");
            double longitude = JsonUtils.optDouble(outlet, "longitude");
            // An outlet whose latitude and longitude are both 0.0 gets no marker, adds nothing to
            // the bounds and adds no code.
            if (latitude != 0.0d || longitude != 0.0d) {
                LatLng latLng = new LatLng(latitude, longitude);
                builder.b(latLng);
                z6.d_2 markerOptions = new z6.d_2();
                markerOptions.t = latLng;
                markerOptions.x = 0.5f;
                markerOptions.y = 0.5f;
                hasLocation = true;
                markerOptions.w = JsonUtils.toBitmapDescriptor(createMarkerBitmap(true));
                markerOptions.u = JsonUtils.optString("name", "", outlet);
                z6.c_2 addedMarker = googleMap.a(markerOptions);
                // A marker goes into the three lists only when the map returned one, and its entry
                // records the outlet's index i.
                if (addedMarker != null) {
                    arrayList.add(addedMarker.a());
                    arrayList2.add(addedMarker);
                    this.markerOutletIndexes.add(i);
                }
                // The code is collected for each outlet with coordinates, even when no marker was
                // returned for it.
                if (resetSelectedCodes) {
                    arrayList3.add(JsonUtils.optString("marshaCode", "", outlet));
                }
            }
        }
        if (hasLocation) {
            // The camera target is built from the bounds of the placed outlets and dpToPx(24).
            x6.a_2 newLatLngBounds = ne.j_2.r(builder.a(), CommonUtilsKt.dpToPx(24));
            try {
                // updateZoom runs before the camera call; immediate true uses googleMap.b and
                // false uses googleMap.f, and any exception is only printed.
                updateZoom();
                if (!immediate) {
                    googleMap.f(newLatLngBounds);
                } else {
                    googleMap.b(newLatLngBounds);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
