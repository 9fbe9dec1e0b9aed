/*
 * Shared statement SQL for updateFetchFlag: position 1 is the new data_fetch_flag and position 2
 * the outlet_slug, so every row with that slug changes.
 */
package app.cache;

import com.pelridor.morecravings.cache.MCDatabase;
import w1.SharedSQLiteStatement;

public final class OutletOfferFlagUpdateStatement extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "UPDATE outlet_offers SET data_fetch_flag = ? WHERE outlet_slug = ?";
    }

    public OutletOfferFlagUpdateStatement(MCDatabase mCDatabase) {
        super(mCDatabase);
    }
}
