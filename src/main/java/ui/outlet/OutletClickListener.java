/*
 * Handles taps on the booking screen of BookNowFragment. Mode 0 finishes the host activity. Any
 * other mode logs a "Map_outlet_click" analytics event carrying the outlet name when a tracker
 * instance exists. It then opens a Google Maps search URL built from the fragment's location.
 */
package ui.outlet;

import android.app.Activity;
import android.view.View;

import app.common.CommonUtilsKt;
import app.session.AnalyticsTracker;

import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.ui.outletdetails.fragments.booking.BookNowFragment;

import ne.k_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class OutletClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int mode;
    public final BookNowFragment fragment;

    public OutletClickListener(BookNowFragment bookNowFragment, int i) {
        this.mode = i;
        this.fragment = bookNowFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        BookNowFragment bookNowFragment = this.fragment;
        switch (i) {
            case 0:
                k_2.f("this$0", bookNowFragment);
                Activity activity = bookNowFragment.getActivity();
                // When getActivity() returns null, the tap does nothing.
                if (activity == null) {
                    return;
                }
                activity.finish();
                return;
            default:
                k_2.f("this$0", bookNowFragment);
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                // Without a tracker instance, the analytics event is skipped, but the map still
                // opens.
                if (analyticsTracker != null) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("Outlet Name", bookNowFragment.outletName);
                    } catch (JSONException e) {
                        // A JSONException from put is rethrown unchecked, so it leaves onClick
                        // instead of being swallowed, and no event is tracked.
                        OutletClickListener.<RuntimeException>sneakyThrow(e);
                    }
                    analyticsTracker.track("Map_outlet_click", jSONObject);
                }
                // For a location of 12.5, 77.25 the URL ends in query=12.5,77.25. A null location
                // appends the object null each time, giving query=null,null.
                StringBuilder builder = new StringBuilder("https://www.google.com/maps/search/?api=1&query=");
                LatLng latLng = bookNowFragment.location;
                builder.append(latLng != null ? Double.valueOf(latLng.latitude) : null);
                builder.append(',');
                LatLng latLng2 = bookNowFragment.location;
                builder.append(latLng2 != null ? Double.valueOf(latLng2.longitude) : null);
                // requireContext throws IllegalStateException when the fragment is no longer
                // attached, so the URL is only opened from an attached fragment.
                CommonUtilsKt.openUrl(bookNowFragment.requireContext(), builder.toString());
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        // The generic cast is erased at runtime, so the checked exception passes through callers
        // that name RuntimeException as T without needing a throws clause.
        throw (T) throwable;
    }
}
