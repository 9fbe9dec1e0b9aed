// Stand-in for the Room runtime's RoomOpenHelper under its short name (w1.l_2): the open-helper callback that
// creates the tables of a new database file, checks the schema of an existing one and opens the database.
package w1;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class l_2 extends SupportSQLiteOpenHelper.Callback {
    private final e_2 configuration;
    private final a_2 delegate;

    public l_2(e_2 configuration, a_2 delegate) {
        super(1);
        this.configuration = configuration;
        this.delegate = delegate;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.a(new b2.c_2(db));
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found.");
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        b_2 result = delegate.b(new b2.c_2(db));
        if (!result.b) {
            throw new IllegalStateException("Room cannot verify the data integrity. Schema of "
                    + result.a);
        }
        configuration.database.opened(db);
    }

    /** Delegate: a = createAllTables, b = onValidateSchema. */
    public abstract static class a_2 {
        public abstract void a(b2.c_2 db);

        public abstract b_2 b(b2.c_2 db);
    }

    /** ValidationResult. */
    public static final class b_2 {
        public final String a;
        public final boolean b;

        public b_2(String expectedFoundMsg, boolean isValid) {
            this.a = expectedFoundMsg;
            this.b = isValid;
        }
    }
}
