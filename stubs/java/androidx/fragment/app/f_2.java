// Stand-in for a merged runnable the code's build placed in androidx.fragment.app (kind picks the
// body): 8 looks up the address of a location (run on a worker thread) and hands it, or null, to
// the callback on the main thread.
package androidx.fragment.app;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

public final class f_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public f_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind != 8) throw new IllegalArgumentException("kind " + kind);
        Activity activity = (Activity) first;
        Location location = (Location) second;
        Function1<Address, ?> callback = (Function1<Address, ?>) third;
        Address address = null;
        try {
            List<Address> found = new Geocoder(activity, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) address = found.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Address result = address;
        activity.runOnUiThread(() -> callback.invoke(result));
    }
}
