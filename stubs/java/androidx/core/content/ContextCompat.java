// Stand-in for AndroidX ContextCompat (androidx.core, not served here); its obfuscated remnants the
// code reads are kept too: a/sLock (the lock), Api23Impl/d_2 (getColor), Api21Impl/c_2 (getDrawable).
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class ContextCompat {
    public static final Object sLock = new Object();
    public static final Object a = sLock;

    protected ContextCompat() {}

    public static int getColor(Context context, int id) { return context.getColor(id); }

    public static Drawable getDrawable(Context context, int id) { return context.getDrawable(id); }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) throw new NullPointerException("permission must be non-null");
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static class Api23Impl {
        public static int getColor(Context context, int id) { return context.getColor(id); }
    }

    public static class Api21Impl {
        public static Drawable getDrawable(Context context, int id) { return context.getDrawable(id); }
    }

    /** Api23Impl under its short name (a = getColor). */
    public static final class d_2 {
        public static int a(Context context, int id) { return Api23Impl.getColor(context, id); }
    }

    /** Api21Impl under its short name (b = getDrawable). */
    public static final class c_2 {
        public static Drawable b(Context context, int id) { return Api21Impl.getDrawable(context, id); }
    }
}
