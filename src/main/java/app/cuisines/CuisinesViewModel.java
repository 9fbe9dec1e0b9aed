package app.cuisines;

import androidx.lifecycle.h0_2;

import java.util.ArrayList;

import app.session.OutletListingLoader;
import cuisine.Cuisine;

/**
 * Paging state of the cuisine listing: the cuisines loaded so far, the offset of the next page and
 * whether a request is running. The pending call is kept on the repository.
 */
public final class CuisinesViewModel extends h0_2 {
    public final OutletListingLoader repository;
    public final ArrayList<Cuisine> cuisines = new ArrayList<>();
    public final int limit = 100;
    public boolean isLoading;
    public int offset;

    public CuisinesViewModel(OutletListingLoader repository) {
        this.repository = repository;
    }
}
