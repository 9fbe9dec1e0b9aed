// Stand-in for DataStore's SharedPreferencesMigration under its short name (a1.b_2): hands on to
// androidx.datastore.migrations.SharedPreferencesMigration for the store's SharedPreferences file.
package a1;

import android.content.Context;

import androidx.datastore.migrations.SharedPreferencesMigration;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2<T> implements y0.d_2<T> {
    /** SharedPreferences file migrated into the store (the store's own name). */
    public static final String NAME = b1.b_2.NAME;

    private final SharedPreferencesMigration<T> real;

    public b_2(Context context, Set<String> keysToMigrate, Function2 shouldRunMigration, Function3 migrate) {
        this.real = new SharedPreferencesMigration<T>(context, NAME, keysToMigrate, shouldRunMigration, migrate);
    }

    @Override
    public Object shouldMigrate(T currentData, Continuation<? super Boolean> continuation) {
        return real.shouldMigrate(currentData, continuation);
    }

    @Override
    public Object migrate(T currentData, Continuation<? super T> continuation) {
        return real.migrate(currentData, continuation);
    }

    @Override
    public Object cleanUp(Continuation<? super Unit> continuation) {
        try {
            return real.cleanUp(continuation);
        } catch (IOException e) {
            // An IOException from cleanUp reaches callers as UncheckedIOException in this stub,
            // unlike SharedPreferencesMigration, which lets the IOException itself propagate.
            throw new UncheckedIOException(e);
        }
    }
}
