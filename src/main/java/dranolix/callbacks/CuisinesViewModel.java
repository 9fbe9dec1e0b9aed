/*
 * Holds the cuisines screen's repository and a mutable list of Cuisine items, which starts empty
 * and is refilled by CuisinesLoadCallback.
 */
package dranolix.callbacks;

import app.actions.SearchViewModel;
import app.session.OutletListingLoader;
import cuisine.Cuisine;
import java.util.ArrayList;
import ne.Intrinsics;

public final class CuisinesViewModel extends SearchViewModel {
    public final OutletListingLoader repository;
    public final ArrayList<Cuisine> items;

    public CuisinesViewModel(OutletListingLoader repository){
        super();

        Intrinsics.f("repository", repository);
        this.repository = repository;
        this.items = new ArrayList<>();
    }
}
