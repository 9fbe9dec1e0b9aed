// Stand-in for androidx.sqlite's SupportSQLiteDatabase under its short member names (a2): hands on to the real database.
package a2;

public class SupportSQLiteDatabase {
    public final androidx.sqlite.db.SupportSQLiteDatabase real;

    public SupportSQLiteDatabase(androidx.sqlite.db.SupportSQLiteDatabase real) {
        this.real = real;
    }

    /** isWriteAheadLoggingEnabled */
    public boolean h0() {
        return real.isWriteAheadLoggingEnabled();
    }

    /** beginTransactionNonExclusive */
    public void s0() {
        real.beginTransactionNonExclusive();
    }

    /** beginTransaction */
    public void m() {
        real.beginTransaction();
    }

    /** setTransactionSuccessful */
    public void p0() {
        real.setTransactionSuccessful();
    }

    /** inTransaction */
    public boolean V() {
        return real.inTransaction();
    }
}
