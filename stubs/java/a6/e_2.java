// Stand-in for androidx.core.content.ContextCompat.registerReceiver under its short name (o); hands on
// to compat.ReceiverCompat, which does the work.
package a6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class e_2 {
    private e_2() {
    }

    public static Intent o(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return compat.ReceiverCompat.register(context, receiver, filter);
    }
}
