/*
 * Pairs a title with a list of offer items, keeping the list object it is given under a wider
 * element type.
 */
package offers;

import java.util.List;

import ne.k_2;

public final class OfferSection {
    public final String title;
    public final List<Object> offers;

    @SuppressWarnings("unchecked")
    public OfferSection(String s, List<? extends Object> offers) {
        k_2.f("offers", offers);
        this.title = s;
        this.offers = (List<Object>) offers;
    }
}
