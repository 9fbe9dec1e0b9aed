/*
 * Builds a city name and its ordered list of Outlet locations from one JSON object; list order
 * matters because ToggleTaxonomyLambda finds an option by its index.
 */
package app.filters;

import java.util.ArrayList;

import ne.Intrinsics;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CityLocations {
    public CityLocations(final JSONObject json) {
        super();
        Intrinsics.f("json", json);

        // An absent city key gives an empty name instead of null.
        this.city = JsonUtils.optString("city", "", json);
        this.locations = new ArrayList();

        final JSONArray locationsArray = JsonUtils.getArray("locations", json);
        final int length = locationsArray.length();
        // Locations keep their order in the JSON array.
        for (int i = 0; i < length; i++) {
            final JSONObject locationJson = JsonUtils.getObjectAt(locationsArray, i);
            this.locations.add(new Outlet(locationJson));
        }
    }

    public final String city;
    public final ArrayList<Outlet> locations;
}
