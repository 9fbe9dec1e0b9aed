// Stand-in for AndroidX ResourcesCompat (androidx.core, not served here): fonts from res/font.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {}

    public static Typeface getFont(Context context, int id) throws Resources.NotFoundException {
        if (context.isRestricted()) return null;
        return context.getResources().getFont(id);
    }
}
