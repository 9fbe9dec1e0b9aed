package app.menus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Plain holder; every field is null until a screen assigns it.
 */
public final class VenueStateViewModel extends androidx.lifecycle.h0_2 {

    public JSONObject venueJson;
    public JSONObject offerJson;

    public ArrayList<String> tagList;

}
