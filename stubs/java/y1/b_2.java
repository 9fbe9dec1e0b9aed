// Stand-in for Room's TableInfo under its short name (y1.b_2): hands on to androidx.room.util.TableInfo.
package y1;

import androidx.room.util.TableInfo;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    public final TableInfo real;

    public b_2(String name, Map<String, a_2> columns, Set foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> cols = new LinkedHashMap<>();
        for (Map.Entry<String, a_2> e : columns.entrySet()) {
            cols.put(e.getKey(), e.getValue().real);
        }
        Set<TableInfo.Index> idx = new LinkedHashSet<>();
        for (d_2 i : indices) {
            idx.add(i.real);
        }
        // Foreign keys go through unconverted, so this set must already hold TableInfo.ForeignKey
        // values, while columns and indices arrive wrapped and are unwrapped above.
        this.real = new TableInfo(name, cols, (Set<TableInfo.ForeignKey>) foreignKeys, idx);
    }

    private b_2(TableInfo real) {
        this.real = real;
    }

    /** read */
    public static b_2 a(b2.c_2 db, String tableName) {
        return new b_2(TableInfo.read(db.real, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && real.equals(((b_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    /** TableInfo.Column */
    public static final class a_2 {
        public final TableInfo.Column real;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.real = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    /** TableInfo.Index */
    public static final class d_2 {
        public final TableInfo.Index real;

        public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
            this.real = new TableInfo.Index(name, unique, columns, orders);
        }
    }
}
