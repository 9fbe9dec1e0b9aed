/*
 * Holds one offer's id, title, type and JSON data; OfferResultHandler fills offerJson.
 */
package app.menus;

import org.json.JSONObject;

public final class OfferViewModel extends androidx.lifecycle.h0_2 {

    public String offerId = "";
    public String offerTitle = "";
    public String offerType = "";


    public JSONObject offerJson;
    public JSONObject detailJson;


}
