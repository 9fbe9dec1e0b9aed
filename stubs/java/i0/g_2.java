// Stand-in for AndroidX ResourcesCompat under its short name (b = getFont).
package i0;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;

public final class g_2 {
    private g_2() {}

    public static Typeface b(Context context, int id) { return ResourcesCompat.getFont(context, id); }
}
