// Stand-in for androidx.core.content.ContextCompat (its lock object and getColor) under a short name; hands on to Context.
package compat;

import android.content.Context;

public final class ContextHelper {
    public static final Object LOCK = new Object();

    private ContextHelper() {
    }

    public static final class ColorCompat {
        private ColorCompat() {
        }

        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }
}
