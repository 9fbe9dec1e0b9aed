package app.menus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Plain holder; every field is null until a screen assigns it.
 */
public final class VenueStateViewModel extends androidx.lifecycle.h0_2 {

    public JSONObject venueJson;
    /** venueJson, under the name the menu page reads. */
    public JSONObject getVenueDetails() { return venueJson; }
    public void setVenueDetails(JSONObject json) { venueJson = json; }
    public JSONObject offerJson;

    public ArrayList<String> tagList;
    /** The venue page's gallery image URLs, kept for the screens opened from it. */
    public java.util.List<String> galleryImages;

}
