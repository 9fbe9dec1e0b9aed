// Stand-in for the Room runtime's RoomSQLiteQuery under its short member names (w1): a pooled query with
// 1-based bind arguments, run through androidx.sqlite's SupportSQLiteQuery.
package w1;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.TreeMap;

public final class RoomSQLiteQuery implements SupportSQLiteQuery {
    /** Pool of released queries by capacity. */
    public static final TreeMap<Integer, RoomSQLiteQuery> B = new TreeMap<>();
    private static final int POOL_LIMIT = 15;

    /** The SQL. */
    public volatile String u;
    /** Number of bound arguments. */
    public int A;
    private final int capacity;
    private final String[] strings;

    public RoomSQLiteQuery(int capacity) {
        this.capacity = capacity;
        this.strings = new String[capacity + 1];
    }

    /** bindNull */
    public void K(int index) {
        strings[index] = null;
    }

    /** bindString */
    public void z0(String value, int index) {
        strings[index] = value;
    }

    @Override
    public String getSql() {
        return u;
    }

    @Override
    public int getArgCount() {
        return A;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        for (int i = 1; i <= A; i++) {
            if (strings[i] == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, strings[i]);
            }
        }
    }

    /** release: back into the pool. */
    public void i() {
        synchronized (B) {
            B.put(capacity, this);
            while (B.size() > POOL_LIMIT) {
                B.pollFirstEntry();
            }
        }
    }
}
