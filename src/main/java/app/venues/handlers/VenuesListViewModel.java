package app.venues.handlers;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.t_2;

import app.actions.SearchViewModel;
import app.outlet.OutletRepository;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import outlet.Outlet;

/**
 * Holds the list, filter, paging and map state for the venues screen.
 */
public final class VenuesListViewModel extends SearchViewModel {
    public final OutletRepository repository;
    public boolean selected;
    public final ArrayList<Outlet> venues;
    public final t_2<Integer> selectedSortIndex;
    public final ArrayList<Outlet> venuesCache;
    public boolean changed;
    public final ArrayList<String> selectedFilters;
    public String locationName;
    public String locationCoordinates;
    public int totalResults;
    public boolean hasLocationFilter;
    public boolean hasMore;
    public int bottomSheetState;
    public Drawable markerIcon;
    public final int pageSize;
    public int pageOffset;
    public boolean dirty;
    public int currentPage;
    public String searchQuery2;
    public JSONArray lastResponseArray;
    public JSONObject filterJson;
    public JSONObject pendingFilters;

    public VenuesListViewModel(OutletRepository repository) {
        super();
        ne.k_2.f("repository", repository);
        this.repository = repository;
        // Fixed page size. It is sent as "limit" on paginated requests.
        this.pageSize = 10;
        this.venues = new ArrayList<>();
        this.selectedSortIndex = new t_2<>();
        this.venuesCache = new ArrayList<>();
        this.hasMore = true;
        this.selectedFilters = new ArrayList<>();
        this.locationName = "";
        this.locationCoordinates = "";
        // Starts at 4, the value the bottom-sheet touch listeners pass on release.
        this.bottomSheetState = 4;
        // -1 is also what reset() puts back.
        this.selectedSortIndex.j(-1);
        this.filterJson = new JSONObject();
        this.pendingFilters = new JSONObject();
        this.searchQuery2 = "";
    }

    /**
     * Clears the search, filters, list and location filter. venuesCache, totalResults and hasMore
     * are left as they are. changed always ends true because setFilters sets it.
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
     * Always drops pendingFilters and marks changed, even if the same object is passed in again.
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
    public final void setSearchTerm(String term) {
        ne.k_2.f("value", term);
        if (!ne.k_2.a(this.searchQuery2, term)) {
            this.changed = true;
            this.searchQuery2 = term;
        }
    }
}
