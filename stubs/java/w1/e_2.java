// Stand-in for the Room runtime's DatabaseConfiguration under its short name (w1.e_2): wraps androidx.room.DatabaseConfiguration.
package w1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class e_2 {
    public final DatabaseConfiguration real;
    final RoomDatabase database;
    /** context */
    public final Context a;
    /** name */
    public final String b;
    /** sqliteOpenHelperFactory */
    public final a2.c_2.Factory c;

    e_2(DatabaseConfiguration real, RoomDatabase database) {
        this.real = real;
        this.database = database;
        this.a = real.context;
        this.b = real.name;
        this.c = new a2.c_2.Factory(real.sqliteOpenHelperFactory);
    }
}
