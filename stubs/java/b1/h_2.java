// Stand-in for the shouldRunMigration lambda of DataStore's preferences SharedPreferencesMigration under its short
// name (b1.h_2): run unless every key to migrate is already in the store.
package b1;

import androidx.datastore.preferences.core.Preferences;

import java.util.HashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class h_2 implements Function2<Preferences, Continuation<? super Boolean>, Object> {
    private final Set<String> keysToMigrate;

    public h_2(Set<String> keysToMigrate, Continuation<?> completion) {
        this.keysToMigrate = keysToMigrate;
    }

    @Override
    public Object invoke(Preferences prefs, Continuation<? super Boolean> continuation) {
        if (keysToMigrate.equals(i_2.a)) {
            return Boolean.TRUE;
        }
        Set<String> allKeys = new HashSet<>();
        for (Preferences.Key<?> key : prefs.asMap().keySet()) {
            allKeys.add(key.getName());
        }
        for (String key : keysToMigrate) {
            if (!allKeys.contains(key)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
