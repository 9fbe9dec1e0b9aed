// Stand-in for Material MaterialAttributes under its short name (not served here): b = resolveBoolean from the theme.
package d8;

import android.content.Context;
import android.util.TypedValue;

public final class b_2 {
    private b_2() {
    }

    public static boolean b(Context context, int attributeResId, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
