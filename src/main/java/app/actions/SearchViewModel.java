package app.actions;

import androidx.lifecycle.h0_2;

public class SearchViewModel extends h0_2 {
    public String searchQuery = "";
    /** Market the cached lists belong to; empty until the first setMarket. */
    public String market = "";

    /** Records the market of the cached lists; a market already recorded is kept. */
    public final void setMarket(String slug) {
        if (this.market.length() == 0) {
            this.market = slug;
        }
    }

    /** True when the lists were loaded for another market; the given market is recorded. */
    public final boolean isMarketChanged(String slug) {
        boolean changed = this.market.length() > 0 && !this.market.equals(slug);
        this.market = slug;
        return changed;
    }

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
