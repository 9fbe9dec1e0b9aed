/*
 * Holds the event-details screen's state as a ViewModel: the cached outlet JSON, null at first,
 * plus id, slug, name and status strings that each start empty.
 */
package app.outlet.offers;

import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

public final class EventDetailsViewModel extends ViewModel {
    public JSONObject outletDetail;
    public String outletId = "";
    public String eventId = "";
    public String outletSlug = "";
    public String outletName = "";
    public String outletStatus = "";
}
