// Stand-in for the app-events (install/open) SDK's injected component under its short name (td.a_2): holds the
// double-checked cached service (b, starting as the uninitialized marker) and provides a new one (b()).
package td;

import android.content.Context;

public final class a_2 {
    public final Context context;
    /** Cached service, or the uninitialized marker until first provided. */
    public Object b = network.ea_2.a;

    public a_2(Context context) {
        this.context = context;
    }

    /** Provides the service. */
    public rd.c_2 b() {
        return new rd.c_2(context);
    }
}
