// Stand-in for the Room runtime's EntityInsertionAdapter under its short name (w1): a shared insert statement
// that the generated adapter binds one entity at a time.
package w1;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
