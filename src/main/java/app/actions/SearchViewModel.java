package app.actions;

import androidx.lifecycle.h0_2;

public class SearchViewModel extends h0_2 {
    public String searchQuery = "";

    // Returns true when a non-empty query is replaced by a different one.
    public final boolean updateSearchQuery(String query) {
        boolean changed = false;
        if (!ne.k_2.a(this.searchQuery, query) && this.searchQuery.length() > 0) {
            changed = true;
        }
        // The new query is stored even when false is returned.
        this.searchQuery = query;
        return changed;
    }

    /**
     * An existing non-empty query is never overwritten here.
     */
    public final void setQueryIfEmpty(String query) {
        if (this.searchQuery.length() == 0) {
            this.searchQuery = query;
        }
    }

    public final void setSearchQuery(String query) {
        this.searchQuery = query;
    }
}
