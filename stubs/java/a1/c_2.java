// Stand-in for DataStore migrations' MIGRATE_ALL_KEYS under its short name (a1.c_2.a).
package a1;

import java.util.LinkedHashSet;

public final class c_2 {
    public static final LinkedHashSet<String> a =
            (LinkedHashSet<String>) androidx.datastore.migrations.SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS();

    private c_2() {}
}
