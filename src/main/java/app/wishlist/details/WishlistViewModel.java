package app.wishlist.details;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import outlet.Outlet;

/**
 * State of the wishlist details screen: which wishlist (id, name, and whether the name is custom
 * or suggested), its outlets loaded page by page (offset, page size, last page reached, a load in
 * flight, a refresh from the start), and which carousel views were already tracked or loaded.
 */
public final class WishlistViewModel extends ViewModel {
    public String wishlistId = "";
    public String wishlistName = "";
    /** "custom" or "suggestion". */
    public String nameType = "";
    public final ArrayList<Outlet> outlets = new ArrayList<>();
    public final int pageSize = 10;
    public int offset;
    public boolean isLoading;
    public boolean isLastPage;
    public boolean isRefreshing;
    public boolean trendingTracked;
    public boolean recentlyViewedTracked;
    public boolean trendingLoaded;
    public boolean recentlyViewedLoaded;
    /** The carousels under the list: this week's top outlets and the recently viewed ones. */
    public final ArrayList<Outlet> trendingOutlets = new ArrayList<>();
    public final ArrayList<Outlet> recentlyViewedOutlets = new ArrayList<>();
}
