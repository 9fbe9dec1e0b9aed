/*
 * Matches a geocoded address against a market listing array. Locality, admin area, feature name,
 * sublocality and country are lowercased with Locale.ROOT, and each market's marketCities entries
 * are compared for exact equality. The first market with any equal entry wins and is saved to the
 * session for current-location lookups. With no match, the method either reports non-serviceable
 * or asks a location service, whose answer ServiceabilityHandler handles.
 */
package app.session;

import android.location.Address;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.CommonUtilsKt;
import app.network.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

public final class MarketMatchHandler extends Lambda implements Function1 {
    public final LocationDetector owner;
    public final Address address;

    public MarketMatchHandler(final LocationDetector owner, final Address address) {
        super(1);
        this.owner = owner;
        this.address = address;
    }

    @Override
    public final Object invoke(final Object o) {
        final JSONArray json = (JSONArray)o;
        final LocationDetector owner = this.owner;
        // An empty listing reports non-serviceable at once, with no fallback request.
        if (json.length() != 0) {
            final Address address = this.address;
            address.getCountryCode();
            // Locale.ROOT keeps lowercasing independent of the device language, so, for example, a
            // Turkish locale does not change how "I" lowercases.
            final Locale root = Locale.ROOT;
            final String countryName = address.getCountryName();
            final String country = (countryName == null ? "" : countryName).toLowerCase(root);
            final String localityName = address.getLocality();
            final String locality = (localityName == null ? "" : localityName).toLowerCase(root);
            final String adminArea = address.getAdminArea();
            final String area = (adminArea == null ? "" : adminArea).toLowerCase(root);
            final String featureName = address.getFeatureName();
            final String feature = (featureName == null ? "" : featureName).toLowerCase(root);
            final String subLocalityName = address.getSubLocality();
            final String subLocality = (subLocalityName == null ? "" : subLocalityName).toLowerCase(root);

            final BaseActivity activity = owner.activity;
            final int size = json.length();
            JSONObject jsonObject = null;
            boolean b = false;
            // Find the first market whose cities contain any part of the address
            for (int j = 0; j < size && !b; j++) {
                final JSONObject market = JsonUtils.getObjectAt(json, j);
                final JSONArray cities = JsonUtils.getArray("marketCities", market);
                final int size2 = cities.length();
                for (int k = 0; k < size2; k++) {
                    final String city = JsonUtils.getStringAt(cities, k).toLowerCase(Locale.ROOT);
                    // An address part that was null becomes "", which equals an empty city entry.
                    if (Intrinsics.areEqual(city, locality) || Intrinsics.areEqual(city, area) || Intrinsics.areEqual(city, feature) || Intrinsics.areEqual(city, subLocality) || Intrinsics.areEqual(city, country)) {
                        b = true;
                        if (owner.currentLocation) {
                            activity.getSessionManager().saveLocation(market, true);
                        }
                        jsonObject = market;
                        break;
                    }
                }
            }

            final Function3<Boolean, JSONObject, String, Unit> callback = owner.callback;
            // The country is not checked here. Only when hasEnglishLetters is true for all four
            // other parts does a miss report non-serviceable directly; otherwise the miss goes to
            // the location service.
            if (!b && CommonUtilsKt.hasEnglishLetters(locality) && CommonUtilsKt.hasEnglishLetters(area) && CommonUtilsKt.hasEnglishLetters(feature) && CommonUtilsKt.hasEnglishLetters(subLocality)) {
                // b is false in this branch, so the message is always the non-serviceable one and
                // jsonObject is null.
                callback.invoke(b, jsonObject, b ? null : activity.getString(R.string.non_serviceable_location));
            } else if (!b) {
                // No market matched: ask the location service instead
                final ServiceabilityHandler handler = new ServiceabilityHandler(owner);
                // The request has a null body; ServiceabilityHandler is reached through
                // ApiErrorHandler and ConfigResponseHandler.
                final ApiClient api = new ApiClient(activity, 8L, 2);
                api.setEndpoint("location/v1.0/data");
                api.sendPost(null, new ApiErrorHandler(handler), new ConfigResponseHandler(owner, handler));
            } else {
                // b is true in this branch, so the matched market is passed with a null message.
                callback.invoke(b, jsonObject, !b ? activity.getString(R.string.non_serviceable_location) : null);
            }
        }
        else {
            owner.callback.invoke(Boolean.FALSE, null, owner.activity.getString(R.string.non_serviceable_location));
        }
        return Unit.INSTANCE;
    }
}
