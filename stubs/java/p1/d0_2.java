// Stand-in for AndroidX Navigation NavOptionsBuilder under its short name (not served here).
package p1;

import androidx.navigation.NavOptions;

public class d0_2 {
    /** The animations (enter, exit, popEnter, popExit). */
    public final b_2 a = new b_2();
    /** popUpTo destination id, -1 for none. */
    public int d = -1;
    /** popUpTo inclusive. */
    public boolean e;

    public NavOptions build() {
        return new NavOptions(d, e, a.a, a.b, a.c, a.d);
    }
}
