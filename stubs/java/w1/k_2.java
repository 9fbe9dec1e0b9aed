// Stand-in for the Room runtime's generated-database base under its short name (w1.k_2): the short abstract
// members Room-generated code implements, handed on to androidx.room.RoomDatabase's abstract members.
package w1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class k_2 extends RoomDatabase {
    /** createInvalidationTracker */
    public abstract InvalidationTracker b();

    /** createOpenHelper */
    public abstract a2.c_2 c(e_2 config);

    /** getAutoMigrations */
    public abstract List d(LinkedHashMap autoMigrationSpecs);

    /** getRequiredAutoMigrationSpecs */
    public abstract Set<Class<Object>> f();

    /** getRequiredTypeConverters */
    public abstract Map<Class<?>, List<Class<?>>> g();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return b();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return c(new e_2(configuration, this));
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return d(new LinkedHashMap(specs));
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) f();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return g();
    }

    @Override
    public void clearAllTables() {
        // Any call fails here unless a subclass overrides it, whereas in Room the generated
        // database implements clearAllTables and deletes the rows of every table.
        throw new UnsupportedOperationException("clearAllTables");
    }
}
