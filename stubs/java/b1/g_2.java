// Stand-in for the migrate lambda of DataStore's preferences SharedPreferencesMigration under its short name
// (b1.g_2): copies each SharedPreferences value not yet in the store under a key of its type.
package b1;

import androidx.datastore.migrations.SharedPreferencesView;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Copies each SharedPreferences value whose key the store lacks under a key of its type, dropping
 * other types, and returns the resulting Preferences; the constructor arguments are ignored.
 */
@SuppressWarnings("unchecked")
public final class g_2 implements Function3<SharedPreferencesView, Preferences, Continuation<? super Preferences>, Object> {
    public g_2(int arity, Continuation<?> completion) {}

    @Override
    public Object invoke(SharedPreferencesView sharedPrefs, Preferences currentData, Continuation<? super Preferences> continuation) {
        Set<String> currentKeys = new HashSet<>();
        for (Preferences.Key<?> key : currentData.asMap().keySet()) {
            currentKeys.add(key.getName());
        }
        MutablePreferences mutable = currentData.toMutablePreferences();
        for (Map.Entry<String, Object> entry : sharedPrefs.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (currentKeys.contains(key)) {
                continue;
            }
            if (value instanceof Boolean) {
                mutable.set(PreferencesKeys.booleanKey(key), (Boolean) value);
            } else if (value instanceof Float) {
                mutable.set(PreferencesKeys.floatKey(key), (Float) value);
            } else if (value instanceof Integer) {
                mutable.set(PreferencesKeys.intKey(key), (Integer) value);
            } else if (value instanceof Long) {
                mutable.set(PreferencesKeys.longKey(key), (Long) value);
            } else if (value instanceof String) {
                mutable.set(PreferencesKeys.stringKey(key), (String) value);
            } else if (value instanceof Set) {
                mutable.set(PreferencesKeys.stringSetKey(key), (Set<String>) value);
            }
        }
        return mutable.toPreferences();
    }
}
