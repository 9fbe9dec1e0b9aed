// Stand-in for DataStore preferences' MIGRATE_ALL_KEYS under its short name (b1.i_2.a).
package b1;

import java.util.LinkedHashSet;

public final class i_2 {
    public static final LinkedHashSet<String> a =
            (LinkedHashSet<String>) androidx.datastore.preferences.SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS();

    private i_2() {}
}
