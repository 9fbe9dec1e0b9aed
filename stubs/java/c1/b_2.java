// Stand-in for DataStore's PreferenceDataStore under its short name (c1.b_2): a DataStore<Preferences> handing
// on to androidx.datastore.preferences.core.PreferenceDataStore.
package c1;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Passes reads and updates straight to a PreferenceDataStore built around the given store.
 */
public final class b_2 implements DataStore<Preferences> {
    private final PreferenceDataStore real;

    public b_2(DataStore<Preferences> delegate) {
        this.real = new PreferenceDataStore(delegate);
    }

    @Override
    public Flow<Preferences> getData() {
        return real.getData();
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform,
            Continuation<? super Preferences> continuation) {
        return real.updateData(transform, continuation);
    }
}
