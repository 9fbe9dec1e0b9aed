/*
 * Holds the offer details screen's state outside the fragment. This covers the voucher, campaign,
 * hotel and location being browsed, the search query and filters, and the accumulated outlets with
 * their paging counters. It also keeps saved app bar offsets. Response handlers append pages and
 * update the paging fields, and the filter handlers replace the filters.
 */
package app.offers;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.offers2.StringStore;
import org.json.JSONObject;

public final class OfferDetailsViewModel extends ViewModel {
    
    public String voucherId;
    public String location;
    public String hotelCode;
    public String locationId;
    public String campaignSlug;
    public String searchQuery;
    /**
     * A response shorter than this is taken as the last page.
     */
    public final int pageSize;
    
    public final StringStore paginator;
    public final androidx.lifecycle.t_2<Boolean> loading;
    public JSONObject filters;
    public final ArrayList<Outlet> outlets;
    public JSONObject sessionData;
    public JSONObject mixpanelFilters;
    public int pageNumber;
    public int toolbarOffset;
    public int savedOffset;
    public boolean endReached;
    
    
    public OfferDetailsViewModel() {
        this.paginator = new StringStore();
        this.searchQuery = "";
        this.pageSize = 10;
        this.loading = new androidx.lifecycle.t_2<>();
        this.campaignSlug = "";
        this.filters = new JSONObject();
        this.outlets = new ArrayList<>();
        this.location = "";
        this.locationId = "";
        this.voucherId = "";
        this.hotelCode = "";
        this.sessionData = new JSONObject();
        this.mixpanelFilters = new JSONObject();
        this.loading.j(Boolean.FALSE);
    }
    
    /**
     * True when no campaign slug is set; the filters screen is then scoped by voucherId instead.
     */
    public final boolean hasNoCampaign() {
        return this.campaignSlug.length() == 0;
    }
    
    /**
     * Returns to page 0 with no query, filters or location. campaignSlug, voucherId, hotelCode,
     * sessionData and both toolbar offsets are kept.
     */
    public final void reset() {
        this.setFilters(new JSONObject());
        this.outlets.clear();
        this.pageNumber = 0;
        this.searchQuery = "";
        this.endReached = false;
        this.loading.j(Boolean.FALSE);
        this.location = "";
        this.locationId = "";
    }
    
    /**
     * mixpanelFilters is discarded on every call, so callers set it after calling this.
     */
    public final void setFilters(JSONObject filters) {
        this.filters = filters;
        this.mixpanelFilters = new JSONObject();
    }
    
    
}
