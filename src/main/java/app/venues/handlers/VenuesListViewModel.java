/*
 * Holds the venue list screen's state: loaded and cached outlets, the current filters, search term
 * and page, map data, bottom-sheet state and selection flags. Every field is public, and handlers
 * in this package write several of them directly, such as bottomSheetState, changed, venuesCache
 * and totalResults. setFilters and setSearchTerm also raise the changed flag, which
 * VenuesRefreshHandler clears after a refresh. reset returns the search-related state to its start
 * values.
 */
package app.venues.handlers;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.t_2;

import app.actions.SearchViewModel;
import app.outlet.OutletRepository;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import outlet.Outlet;

public final class VenuesListViewModel extends SearchViewModel {
    public final OutletRepository repository;
    /**
     * Exposed through isOutletSelected and setOutletSelected; reset leaves it as it is.
     */
    public boolean selected;
    public final ArrayList<Outlet> venues;
    /**
     * Starts at -1 through j(-1) and is set back to -1 by reset; it is exposed as getResultCount.
     */
    public final t_2<Integer> selectedSortIndex;
    public final ArrayList<Outlet> venuesCache;
    /**
     * Raised by setFilters on every call and by setSearchTerm only for a different term. It is
     * never cleared in this class, and VenuesRefreshHandler sets it to false.
     */
    public boolean changed;
    public final ArrayList<String> selectedFilters;
    public String locationName;
    public String locationCoordinates;
    public int totalResults;
    public boolean hasLocationFilter;
    /**
     * Starts true and is not touched by reset; it is exposed through isBrowsing and setBrowsing.
     */
    public boolean hasMore;
    /**
     * Starts at 4. BottomSheetStateListener overwrites it on each state change, and getSheetState
     * reads it.
     */
    public int bottomSheetState;
    public Drawable markerIcon;
    /**
     * VenuesRequestSender sends pageSize as the limit and currentPage as the offset of paginated
     * requests; for example, page 3 goes out as limit 10 and offset 3.
     */
    public final int pageSize;
    /**
     * Exposed as getSheetPeekHeight, with no setter in this class.
     */
    public int pageOffset;
    public boolean dirty;
    public int currentPage;
    public String searchQuery2;
    public JSONArray lastResponseArray;
    /**
     * The filters sent with venue requests; SortOptionHandler may add or remove sort and
     * coordinates entries in place.
     */
    public JSONObject filterJson;
    /**
     * Filter labels used for the analytics event in ZeroResultTermLogger. setFilters replaces it
     * with an empty object, so labels must be set again after new filters.
     */
    public JSONObject pendingFilters;
    public String selectedOfferId = "";
    public String selectedOfferType = "";
    public boolean isLightBackground;
    /** The signed-in user the list was loaded for; a retry takes the session's current one. */
    public String userId;

    public VenuesListViewModel(OutletRepository repository) {
        super();
        ne.k_2.f("repository", repository);
        this.repository = repository;
        this.pageSize = 10;
        this.venues = new ArrayList<>();
        this.selectedSortIndex = new t_2<>();
        this.venuesCache = new ArrayList<>();
        this.hasMore = true;
        this.selectedFilters = new ArrayList<>();
        this.locationName = "";
        this.locationCoordinates = "";
        this.bottomSheetState = 4;
        this.selectedSortIndex.j(-1);
        this.filterJson = new JSONObject();
        this.pendingFilters = new JSONObject();
        this.searchQuery2 = "";
    }

    /**
     * Clears the filters, page, term, venue list, sort index, search-area flag, location strings
     * and map properties. It does not touch venuesCache, totalResults, hasMore, bottomSheetState,
     * selected or the offer fields. Because it calls setFilters, changed is always true
     * afterwards.
     */
    public final void reset() {
        this.selectedFilters.clear();
        this.currentPage = 0;
        setSearchTerm("");
        setFilters(new JSONObject());
        this.venues.clear();
        this.selectedSortIndex.j(-1);
        this.hasLocationFilter = false;
        this.locationName = "";
        this.locationCoordinates = "";
        this.lastResponseArray = null;
    }

    /**
     * The given object is kept by reference, so later edits to it by a caller show up in
     * filterJson.
     */
    public final void setFilters(JSONObject filters) {
        ne.k_2.f("value", filters);
        this.filterJson = filters;
        this.pendingFilters = new JSONObject();
        this.changed = true;
    }

    /**
     * Only an actual change of term marks the model changed, so repeating the current term does
     * not.
     */
    // The fields under the names the venue list screen reads and writes.
    public final String getKeyword() { return searchQuery2; }
    /**
     * Several accessors expose a field under another name, such as getResultCount for
     * selectedSortIndex, getSheetBackground for markerIcon and getAreaMarshaCodes for
     * selectedFilters, so a field and its accessor must be renamed together.
     */
    public final boolean getMapNeedsRefresh() { return changed; }
    public final void setMapNeedsRefresh(boolean value) { changed = value; }
    public final int getPage() { return currentPage; }
    public final void setPage(int value) { currentPage = value; }
    public final ArrayList<String> getAreaMarshaCodes() { return selectedFilters; }
    public final JSONArray getMapProperties() { return lastResponseArray; }
    public final void setMapProperties(JSONArray value) { lastResponseArray = value; }
    public final boolean isOutletSelected() { return selected; }
    public final void setOutletSelected(boolean value) { selected = value; }
    public final boolean getSearchArea() { return hasLocationFilter; }
    public final void setSearchArea(boolean value) { hasLocationFilter = value; }
    public final Drawable getSheetBackground() { return markerIcon; }
    public final void setSheetBackground(Drawable value) { markerIcon = value; }
    public final int getSheetState() { return bottomSheetState; }
    public final int getSheetPeekHeight() { return pageOffset; }
    public final JSONObject getFilters() { return filterJson; }
    public final JSONObject getMixpanelFilters() { return pendingFilters; }
    public final void setMixpanelFilters(JSONObject value) { pendingFilters = value; }
    public final t_2<Integer> getResultCount() { return selectedSortIndex; }
    public final void setUserId(String value) { userId = value; }
    public final boolean isBrowsing() { return hasMore; }
    public final void setBrowsing(boolean value) { hasMore = value; }
    public final boolean getShouldRefresh() { return dirty; }
    public final void setShouldRefresh(boolean value) { dirty = value; }
    public final OutletRepository getSearchRepository() { return repository; }
    /**
     * Read from the repository on each call, so it reflects whatever request the repository holds
     * at that moment.
     */
    public final uf.Call<String> getPendingRequest() { return repository.pendingRequest; }

    public final void setSearchTerm(String term) {
        ne.k_2.f("value", term);
        // Example: with term "pizza", setting "pizza" again leaves changed as it was, while
        // "sushi" sets it to true. An equal term never clears it.
        if (!ne.k_2.a(this.searchQuery2, term)) {
            this.changed = true;
            this.searchQuery2 = term;
        }
    }
}
