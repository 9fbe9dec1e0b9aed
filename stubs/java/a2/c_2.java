// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under its short name (a2.c_2): hands on to the real helper.
package a2;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class c_2 implements SupportSQLiteOpenHelper {
    public final SupportSQLiteOpenHelper real;

    public c_2(SupportSQLiteOpenHelper real) {
        this.real = real;
    }

    /** getWritableDatabase */
    public SupportSQLiteDatabase G0() {
        return new SupportSQLiteDatabase(real.getWritableDatabase());
    }

    @Override
    public String getDatabaseName() {
        return real.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        real.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        return real.getWritableDatabase();
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
        return real.getReadableDatabase();
    }

    @Override
    public void close() {
        real.close();
    }

    /** SupportSQLiteOpenHelper.Configuration */
    public static final class b_2 {
        public final SupportSQLiteOpenHelper.Configuration real;

        public b_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback) {
            this.real = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build();
        }
    }

    /** SupportSQLiteOpenHelper.Factory */
    public static final class Factory {
        public final SupportSQLiteOpenHelper.Factory real;

        public Factory(SupportSQLiteOpenHelper.Factory real) {
            this.real = real;
        }

        /** create */
        public c_2 a(b_2 configuration) {
            return new c_2(real.create(configuration.real));
        }
    }
}
