/*
 * Pairs a title with a list of cuisines; only the list is null-checked, so the title may be null.
 */
package cuisine;

import java.util.List;

import kotlinjvm.Checks;

public final class CuisineGroup {
    public final List<Cuisine> cuisines;
    public final String title;

    public CuisineGroup(String str, List<Cuisine> list) {
        Checks.checkParameter("cuisines", list);
        this.title = str;
        this.cuisines = list;
    }
}
