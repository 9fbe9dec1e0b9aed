/*
 * Callable that OutletOfferDaoImpl.updateFetchFlag hands to CoroutinesRoom.execute to set
 * data_fetch_flag on the outlet_offers rows that match one slug. It binds the flag and slug into
 * the DAO's shared update statement. It then runs the statement on the database from db.e().G0(),
 * inside the same call sequence that insertOffers and deleteAll use, and returns the Integer from
 * B.
 */
package app.cache;

import w1.RoomDatabase;
import w1.SharedSQLiteStatement;
import a2.SupportSQLiteDatabase;
import a2.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class FetchFlagUpdateCallable implements Callable {
    public final OutletOfferDaoImpl dao;
    public final int flag;
    public final String slug;

    public FetchFlagUpdateCallable(OutletOfferDaoImpl dao, int flag, String slug) {
        this.dao = dao;
        this.flag = flag;
        this.slug = slug;
    }

    @Override
    public final Object call() {
        OutletOfferDaoImpl dao = this.dao;
        SharedSQLiteStatement updateAdapter = dao.__updateAdapterOfUpdateFetchFlag;
        RoomDatabase db = dao.database;
        SupportSQLiteStatement sqlStatement = updateAdapter.a();
        // Position 1 takes the flag and position 2 the slug, in the order of the two placeholders
        // in OutletOfferFlagUpdateStatement's UPDATE.
        sqlStatement.m0(1, flag);
        String slug = this.slug;
        if (slug == null) {
            sqlStatement.K(2);
        } else {
            sqlStatement.z0(slug, 2);
        }
        try {
            db.a();
            db.a();
            SupportSQLiteDatabase writableDatabase = db.e().G0();
            db.e.d(writableDatabase);
    
            if (writableDatabase.h0()) {
                writableDatabase.s0();
            } else {
                writableDatabase.m();
            }
    
            try {
                Integer execute = sqlStatement.B();
                db.e().G0().p0();
                return execute;
            } finally {
                db.h();
            }
        } finally {
            updateAdapter.d(sqlStatement);
        }
    }
}
