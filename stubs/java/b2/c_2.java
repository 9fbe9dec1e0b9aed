// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase under its short name (b2.c_2): hands on to the real database.
package b2;

public class c_2 extends a2.SupportSQLiteDatabase {
    public c_2(androidx.sqlite.db.SupportSQLiteDatabase real) {
        super(real);
    }

    /** execSQL */
    public void r(String sql) {
        real.execSQL(sql);
    }
}
