// Stand-in for androidx.core.content.ContextCompat.registerReceiver under a short name; see ReceiverCompat.
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
    private ReceiverRegistrar() {
    }

    /**
     * Always exported, where ContextCompat takes the flag.
     */
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return ReceiverCompat.register(context, receiver, filter);
    }
}
