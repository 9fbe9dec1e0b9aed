// Stand-in for DataStore's SingleProcessDataStore under its short name (y0.q_2), built with the preferences
// serializer: hands on to androidx.datastore.core.SingleProcessDataStore.
package y0;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.Serializer;
import androidx.datastore.core.SingleProcessDataStore;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;
import androidx.datastore.preferences.core.PreferencesSerializer;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class q_2<T> implements DataStore<T> {
    private final SingleProcessDataStore<T> real;

    // The serializer is fixed to PreferencesSerializer here, whereas SingleProcessDataStore takes
    // it as an argument; any handler that is not a CorruptionHandler falls back to
    // NoOpCorruptionHandler, the library's default.
    public q_2(Function0<File> produceFile, List initTasks, Object corruptionHandler, CoroutineScope scope) {
        CorruptionHandler<T> handler = corruptionHandler instanceof CorruptionHandler
                ? (CorruptionHandler<T>) corruptionHandler : new NoOpCorruptionHandler<T>();
        this.real = new SingleProcessDataStore<T>(produceFile, (Serializer<T>) (Serializer) PreferencesSerializer.INSTANCE,
                initTasks, handler, scope);
    }

    @Override
    public Flow<T> getData() {
        return real.getData();
    }

    @Override
    public Object updateData(Function2<? super T, ? super Continuation<? super T>, ?> transform,
            Continuation<? super T> continuation) {
        return real.updateData(transform, continuation);
    }
}
