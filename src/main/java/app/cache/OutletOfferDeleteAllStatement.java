/*
 * SQL for the shared statement that OutletOfferDaoImpl.deleteAll runs: it removes every
 * outlet_offers row and takes no arguments.
 */
package app.cache;

import com.pelridor.morecravings.cache.MCDatabase;
import w1.SharedSQLiteStatement;

public final class OutletOfferDeleteAllStatement extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "DELETE FROM outlet_offers";
    }

    public OutletOfferDeleteAllStatement(MCDatabase mCDatabase) {
        super(mCDatabase);
    }
}
