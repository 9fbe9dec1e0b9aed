// Stand-in for DataStore's PreferenceDataStoreSingletonDelegate (the preferencesDataStore delegate) under its short
// name (b1.b_2): holds the store's name, migrations producer, scope, lock and the one store instance.
package b1;

@SuppressWarnings("rawtypes")
public final class b_2 {
    /** Name of the store (its file is files/datastore/NAME.preferences_pb). */
    public static final String NAME = "morecravings_preferences";

    public final String a = NAME;
    /** produceMigrations */
    public final me.l_2 b;
    /** scope */
    public final ve.b0_2 c;
    /** lock */
    public final Object d = new Object();
    /** the store, once built */
    public volatile c1.b_2 e;

    public b_2(me.l_2 produceMigrations, ve.b0_2 scope) {
        this.b = produceMigrations;
        this.c = scope;
    }
}
