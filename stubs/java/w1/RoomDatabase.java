// Stand-in for the Room runtime's RoomDatabase under its short name (w1): hands on to androidx.room.RoomDatabase.
package w1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Map;
import java.util.concurrent.Executor;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    /** Query executor, set when the database is built. */
    public Executor b;
    /** The invalidation tracker, under the member names the code calls. */
    public final Tracker e = new Tracker(getInvalidationTracker());
    /** Backing fields of extensions (e.g. the query dispatcher). */
    public final Map<String, Object> k = getBackingFieldMap();

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        b = configuration.queryExecutor;
    }

    /** assertNotMainThread */
    public void a() {
        assertNotMainThread();
    }

    /** getOpenHelper */
    public a2.c_2 e() {
        return (a2.c_2) getOpenHelper();
    }

    /** endTransaction */
    public void h() {
        endTransaction();
    }

    /** isOpenInternal */
    public boolean i() {
        return isOpenInternal();
    }

    /** query(SupportSQLiteQuery, CancellationSignal) */
    public Cursor j(SupportSQLiteQuery query, CancellationSignal signal) {
        return query(query, signal);
    }

    /** Called by the open helper's callback once the database file is open. */
    void opened(androidx.sqlite.db.SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    public static final class Tracker {
        final InvalidationTracker real;

        Tracker(InvalidationTracker real) {
            this.real = real;
        }

        /** syncTriggers */
        public void d(a2.SupportSQLiteDatabase db) {
            real.syncTriggers$room_runtime_release(db.real);
        }
    }
}
