// Stand-in for the app-events SDK's service under its short name (rd.c_2): no network here, so events are
// written to the log instead of being posted.
package rd;

import android.content.Context;
import android.util.Log;

public final class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public void send(String event) {
        Log.d("AppEvents", "event " + event + " (not sent: no network)");
    }
}
