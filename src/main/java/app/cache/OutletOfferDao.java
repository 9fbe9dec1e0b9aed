/*
 * Suspend-style contract for the outlet_offers cache: each method takes a Kotlin Continuation last
 * and returns Object, so a call may return either its result or the suspension marker.
 */
package app.cache;

import kotlin.Unit;
import app.outlet.offer.OutletOfferEntity;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface OutletOfferDao {
    Object getOffersBySlugs(String[] slugs, Continuation<? super List<OutletOfferEntity>> continuation);

    Object updateFetchFlag(String slug, int flag, Continuation<? super Integer> continuation);

    Object insertOffers(List<OutletOfferEntity> offers, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
