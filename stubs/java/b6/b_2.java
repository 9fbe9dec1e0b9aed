// Stand-in for Google Play services' ApiException under its short name (b6.b_2): reaches
// com.google.android.gms.common.api.ApiException.
package b6;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class b_2 extends ApiException {
    public b_2(Status status) {
        super(status);
    }
}
