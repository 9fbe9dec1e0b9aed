// Stand-in for AndroidX ContextCompat under its short name (a(context, permission) = checkSelfPermission; d_2.a = getColor);
// androidx.core.content.ContextCompat does the work.
package g0;

import android.content.Context;
import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
    private a_2() {}

    public static int a(Context context, String permission) { return checkSelfPermission(context, permission); }

    /** Api23Impl: a(context, id) = getColor. */
    public static final class d_2 {
        private d_2() {}

        public static int a(Context context, int id) { return ContextCompat.getColor(context, id); }
    }
}
