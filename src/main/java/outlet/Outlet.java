package outlet;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import app.session.NamedItem;
import app.wishlist.OutletImage;
import network.JsonUtils;

/** One outlet (venue) of a listing, read from its JSON; missing text fields are empty. */
public final class Outlet {
    /** The outlet's image, as a URL. */
    public static final class Image {
        public final String url;

        Image(String url) {
            this.url = url;
        }
    }

    public final JSONObject originalJson;
    public final String outletId;
    public final String name;
    public final String outletName;
    public final String slug;
    public final String hotelName;
    public final String cuisine;
    public final String priceRange;
    public final String city;
    public final OutletImage details;
    public final Image image;
    /** Offer names shown on the card; null until the outlet's offers are loaded (the card then fetches them). */
    public ArrayList<NamedItem> offers;
    /** Distance from the user in km, or a negative value when unknown. */
    public final double distance;

    public Outlet(JSONObject json) {
        if (json == null) json = new JSONObject();
        originalJson = json;
        outletId = JsonUtils.getString("id", "", json);
        name = JsonUtils.getString("name", "", json);
        outletName = name;
        String s = JsonUtils.getString("outletSlug", "", json);
        slug = s.isEmpty() ? JsonUtils.getString("slug", "", json) : s;
        hotelName = JsonUtils.getString("hotel", "", json);
        cuisine = JsonUtils.getString("cuisine", "", json);
        String price = JsonUtils.getString("priceRange", "", json);
        priceRange = price.isEmpty() ? JsonUtils.getString("priceRange", "", JsonUtils.getJsonObject("attributes", json)) : price;
        city = JsonUtils.getString("city", "", json);
        details = new OutletImage(json);
        image = new Image(details.imageUrl);
        distance = json.has("distance") ? json.optDouble("distance", -1) : -1;
    }

    /** The distance as shown on the card, e.g. "1.2 km"; empty when unknown. */
    public String distanceText() {
        if (Double.isNaN(distance) || distance < 0) return "";
        return String.format(Locale.ENGLISH, "%.1f km", distance);
    }
}
