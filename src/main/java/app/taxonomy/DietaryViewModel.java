package app.taxonomy;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import cuisine.Cuisine;

/**
 * Holds the dietary options of DietaryFragment; scoped to the activity, so a list loaded once is
 * reused when the screen opens again.
 */
public final class DietaryViewModel extends ViewModel {
    public final ArrayList<Cuisine> cuisines = new ArrayList<>();
}
