// Stand-in for Room's CursorUtil under its short member names (y1): hands on to androidx.room.util.CursorUtil.
package y1;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {}

    /** getColumnIndexOrThrow */
    public static int a(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
