/*
 * Holds one lazily built DataStore shared by every caller in the process. The static block builds
 * the delegate once, from the Migrations producer and a scope made from ve.l0_2.b and a new job.
 * getDataStore builds the store on first use from the application context and returns that same
 * object on every later call.
 */
package app.session;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

import network.JsonUtils;
import ve.q1_2;

public final class DataStoreProvider {
    public static final se.e_2<Object>[] dataStoreProperties;
    public static final b1.b_2 dataStoreInstance;

    static {
        se.e_2[] properties = new se.e_2[1];
        ne.p_2 propertyReference = new ne.p_2(ne.b_2.a_2.t, DataStoreProvider.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        ne.u_2.a.getClass();
        properties[0] = propertyReference;
        dataStoreProperties = properties;
        Migrations migrations = Migrations.INSTANCE;
        cf.b_2 dispatcher = ve.l0_2.b;
        q1_2 job = new q1_2(null);
        dispatcher.getClass();
        af.f_2 scope = ve.c0_2.a(ee.f_2.a_2.a_3.c(dispatcher, job));
        dataStoreInstance = new b1.b_2(migrations, scope);
    }

    public static final c1.b_2 getDataStore(Context context) {
        ne.k_2.f("<this>", context);
        b1.b_2 delegate = dataStoreInstance;
        se.e_2<Object> property = dataStoreProperties[0];
        delegate.getClass();
        ne.k_2.f("property", property);
        c1.b_2 dataStore = delegate.e;
        // The unlocked read returns an existing store at once. The recheck under delegate.d keeps
        // two threads that both saw null from each building a store.
        if (dataStore == null) {
            synchronized (delegate.d) {
                if (delegate.e == null) {
                    // Only the application context reaches the store and its migrations, so the
                    // store does not hold the activity or other context passed in. The migration
                    // list is produced once, when the store is created.
                    Context applicationContext = context.getApplicationContext();
                    me.l_2<Context, List<y0.d_2<c1.d_2>>> produceMigrations = delegate.b;
                    ne.k_2.e("applicationContext", applicationContext);
                    List<y0.d_2<c1.d_2>> migrations = (List<y0.d_2<c1.d_2>>) produceMigrations.l(applicationContext);
                    ve.b0_2 scope = delegate.c;
                    b1.a_2 produceFile = new b1.a_2(applicationContext, delegate);
                    ne.k_2.f("migrations", migrations);
                    ne.k_2.f("scope", scope);
                    c1.c_2 fileProducer = new c1.c_2(produceFile);
                    // NoOpCorruptionHandler supplies no replacement data, so a corrupted file
                    // reaches readers as an error instead of being reset.
                    androidx.datastore.core.handlers.NoOpCorruptionHandler corruptionHandler = new androidx.datastore.core.handlers.NoOpCorruptionHandler();
                    List initializers = p8.b_2.o(new y0.e_2(migrations, null));
                    y0.q_2 store = new y0.q_2<>(fileProducer, initializers, corruptionHandler, scope);
                    delegate.e = new c1.b_2(store);
                }
                dataStore = delegate.e;
                ne.k_2.c(dataStore);
            }
        }
        return dataStore;
    }

    /**
     * Called once, when the store is created, with the application context. It returns a single
     * migration built from that context and the b1.i_2.a and a1.c_2.a key sets.
     */
    public static final class Migrations extends ne.l_2 implements me.l_2 {
        public static final Migrations INSTANCE = new Migrations(1);

        public Migrations(int arity) {
            super(arity);
        }

        @Override
        public final Object l(Object contextArg) {
            Context context = (Context) contextArg;
            ne.k_2.f("context", context);
            LinkedHashSet keysToMigrate = b1.i_2.a;
            ne.k_2.f("keysToMigrate", keysToMigrate);
            b1.h_2 shouldRunMigration = new b1.h_2(keysToMigrate, null);
            b1.g_2 migrate = new b1.g_2(3, null);
            LinkedHashSet keysToDelete = a1.c_2.a;
            return p8.b_2.o(new a1.b_2<>(context, keysToDelete, shouldRunMigration, migrate));
        }
    }
}
