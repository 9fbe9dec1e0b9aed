// Stand-in for AndroidX appcompat's ContextThemeWrapper under its short name (a = the theme
// resource it was made with); the framework ContextThemeWrapper does the work.
package l;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c_2 extends ContextThemeWrapper {
    public final int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        this.a = themeResId;
    }
}
