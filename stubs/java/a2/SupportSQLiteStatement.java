// Stand-in for androidx.sqlite's SupportSQLiteStatement under its short member names (a2): hands on to the real statement.
package a2;

public class SupportSQLiteStatement {
    public final androidx.sqlite.db.SupportSQLiteStatement real;

    public SupportSQLiteStatement(androidx.sqlite.db.SupportSQLiteStatement real) {
        this.real = real;
    }

    /** bindLong */
    public void m0(int index, long value) {
        real.bindLong(index, value);
    }

    /** bindNull */
    public void K(int index) {
        real.bindNull(index);
    }

    /** bindString */
    public void z0(String value, int index) {
        real.bindString(index, value);
    }

    /** executeUpdateDelete */
    public int B() {
        return real.executeUpdateDelete();
    }

    /** executeInsert */
    public long I0() {
        return real.executeInsert();
    }
}
