/*
 * Resolves either the device's current location (when no point is given) or a given point into a
 * serviceable market and reports through callback. Without a point, the flow goes through
 * permission, a location-settings check (PermissionResultHandler) and a location update
 * (LocationResultHandler). Both paths then reverse-geocode to an Address, which handleAddress
 * turns into a market listing request for the address's country. MarketMatchHandler matches the
 * address against those markets and may fall back to a location service request ending in
 * ServiceabilityHandler. The currentLocation flag decides whether a matched result is also saved
 * to the session.
 */
package app.session;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;

import org.json.JSONObject;

import app.network.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LocationDetector {

    public final BaseActivity activity;

    /**
     * Called with a success flag, the matched market or location data (or null), and a message (or
     * null); a refused permission or settings check passes a null message.
     */
    public final Function3<Boolean, JSONObject, String, Unit> callback;

    /**
     * True only when constructed without a point; MarketMatchHandler and ServiceabilityHandler
     * save results to the session only in that case.
     */
    public final boolean currentLocation;

    public LocationDetector(final BaseActivity activity, final LatLng latLng, final Function3<? super Boolean, ? super JSONObject, ? super String, Unit> callback) {
        this.activity = activity;
        this.callback = (Function3<Boolean, JSONObject, String, Unit>) callback;
        this.currentLocation = (latLng == null);

        // Without a point, this asks for permission, then checks location settings, then waits for
        // a location; PermissionResultHandler and LocationResultHandler take over after each step.
        if (latLng == null) {
            activity.requestLocationPermission(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean permissionGranted) {
                    final LocationDetector detector = LocationDetector.this;
                    if (!permissionGranted) detector.callback.invoke(Boolean.FALSE, null, null);
                    else detector.activity.checkLocationSettings(new PermissionResultHandler(detector), true);
                    return Unit.INSTANCE;
                }
            });
        } else {
            // A given point skips permission and settings; "gps" only names the provider of this
            // Location built from the point's coordinates.
            Location location = new Location("gps");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            Function1<Address, Unit> addressCallback = new Function1<Address, Unit>() {
                @Override
                public Unit invoke(Address address) {
                    final LocationDetector detector = LocationDetector.this;
                    // This handles the address the same way DetectedAddressHandler does.
                    if (address != null) handleAddress(detector, address);
                    else detector.callback.invoke(Boolean.FALSE, null, detector.activity.getString(R.string.failed_to_detect_your_address));
                    return Unit.INSTANCE;
                }
            };
            new Thread(new androidx.fragment.app.f_2(activity, location, addressCallback, 8)).start();
        }
    }

    /**
     * Each null address field becomes "". The method fails at once only when all five fields are
     * empty; a single non-empty field is enough to go on to the market lookup.
     */
    public static void handleAddress(final LocationDetector detector, final Address address) {
        String country;
        String locality;
        String area;
        String feature;
        String sublocality;
        Context context;
        try {
            String s = address.getLocality(); if (s == null) s = "";
            locality = s;

            String s2 = address.getAdminArea(); if (s2 == null) s2 = "";
            area = s2;

            String s3 = address.getCountryName(); if (s3 == null) s3 = "";
            country = s3;

            String s4 = address.getFeatureName(); if (s4 == null) s4 = "";
            feature = s4;

            String s5 = address.getSubLocality(); if (s5 == null) s5 = "";
            sublocality = s5;

            context = detector.activity;
            if (locality.length() == 0 && area.length() == 0 && feature.length() == 0 && sublocality.length() == 0 && country.length() == 0) {
                detector.callback.invoke(Boolean.FALSE, null, context.getString(R.string.failed_to_detect_your_address));
            } else {
                String ccList;
                ApiClient api;

                // A missing country code is sent as "".
                String s6 = address.getCountryCode(); if (s6 == null) s6 = "";
                ccList = s6;

                // Look up the markets of the address's country and match the address against them
                MarketMatchHandler matchHandler = new MarketMatchHandler(detector, address);
                api = new ApiClient(context, 0L, 6);
                api.setEndpoint("market/v1.0/listings");

                JSONObject data = new JSONObject();
                // JSONObject.put declares the checked JSONException; the outer try catches it and
                // rethrows it unchecked.
                data.put("countryCode", ccList);

                // The same matchHandler is handed to both the error handler and the response
                // handler.
                api.postJson(data, new EmptyListErrorHandler(detector, matchHandler), new DataArrayResponseHandler(matchHandler));
            }
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
