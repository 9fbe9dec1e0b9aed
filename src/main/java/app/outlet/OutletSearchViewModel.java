/*
 * Holds search and selection state for outlets: the repository, recent outlets, a loading flag,
 * pending and active JSON filters, and the selected outlet's id, name and index.
 */
package app.outlet;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.t_2;

import java.util.List;

import org.json.JSONObject;

import outlet.Outlet;

public final class OutletSearchViewModel extends h0_2 {
    public JSONObject pendingFilters;
    public final OutletRepository repository;
    public final t_2<List<Outlet>> recentItems;
    public final t_2<Boolean> isLoading;
    public String selectedId;
    public String selectedName;
    public JSONObject filters;
    public int selectedIndex;

    public OutletSearchViewModel(OutletRepository outletRepository) {
        super();
        ne.k_2.f("repository", outletRepository);
        this.repository = outletRepository;
        this.recentItems = new t_2<>();
        this.isLoading = new t_2<>();
        // Selection starts empty, with blank id and name and index -1. Filters start as an empty
        // JSONObject.
        this.selectedId = "";
        this.selectedName = "";
        this.filters = new JSONObject();
        this.selectedIndex = -1;
        // isLoading gets an initial false value rather than staying unset.
        this.isLoading.j(Boolean.FALSE);
    }
}
