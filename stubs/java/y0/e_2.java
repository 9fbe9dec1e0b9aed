// Stand-in for DataStore's DataMigrationInitializer initializer lambda under its short name (y0.e_2): runs the
// migrations through androidx.datastore.core.DataMigrationInitializer.
package y0;

import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.InitializerApi;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 implements Function2<InitializerApi, Continuation<? super Unit>, Object> {
    private final Function2 real;

    public e_2(List migrations, Continuation<?> completion) {
        this.real = DataMigrationInitializer.Companion.getInitializer(migrations);
    }

    @Override
    public Object invoke(InitializerApi api, Continuation<? super Unit> continuation) {
        return real.invoke(api, continuation);
    }
}
