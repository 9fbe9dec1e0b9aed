// Stand-in for the app-events SDK's device-info source under its short name (xd.b_2): the app's package.
package xd;

import android.content.Context;

public final class b_2 implements a_2 {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public String packageName() {
        return context.getPackageName();
    }
}
