// Stand-in for the Room runtime's SharedSQLiteStatement under its short member names (w1): hands on to androidx.room.SharedSQLiteStatement.
package w1;

public abstract class SharedSQLiteStatement extends androidx.room.SharedSQLiteStatement {
    public SharedSQLiteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    /** acquire */
    public a2.SupportSQLiteStatement a() {
        return new a2.SupportSQLiteStatement(acquire());
    }

    /** release */
    public void d(a2.SupportSQLiteStatement statement) {
        release(statement.real);
    }
}
