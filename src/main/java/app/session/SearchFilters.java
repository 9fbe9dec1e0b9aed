/*
 * Fixed list of ten filter key strings, from "project-silk" through "q", in order.
 */
package app.session;

import java.util.List;

public final class SearchFilters {

    public static final List<String> filterKeys = p8.b_2.p(new String[] { "project-silk", "cuisine", "suitable-diet", "experience", "mealperiod", "attire", "location", "sort", "pricerange", "q" });
}
