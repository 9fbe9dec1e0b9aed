/*
 * Shared statement SQL that deletes every outlet_offers row whose outlet_slug equals the single
 * argument bound at position 1.
 */
package app.cache;

import com.pelridor.morecravings.cache.MCDatabase;
import w1.SharedSQLiteStatement;

public final class OutletOfferDeleteBySlugStatement extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "DELETE FROM outlet_offers WHERE outlet_slug = ?";
    }

    public OutletOfferDeleteBySlugStatement(MCDatabase mCDatabase) {
        super(mCDatabase);
    }
}
