// Stand-in for Google Play services' ResolvableApiException under its short name (b6.g_2): reaches
// com.google.android.gms.common.api.ResolvableApiException.
package b6;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class g_2 extends ResolvableApiException {
    public g_2(Status status) {
        super(status);
    }
}
