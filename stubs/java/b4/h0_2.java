// Stand-in for the app-events SDK's preference holder under its short name (b4.h0_2): its SharedPreferences (a).
package b4;

import android.content.SharedPreferences;

public final class h0_2 {
    public final int kind;
    public SharedPreferences a;

    public h0_2(int kind) {
        this.kind = kind;
    }
}
