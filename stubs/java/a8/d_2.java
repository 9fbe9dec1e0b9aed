// Stand-in for the SMS retriever's typed Bundle read of EXTRA_CONSENT_INTENT under its short name (a8.d_2.c).
package a8;

import android.content.Intent;
import android.os.Bundle;

public final class d_2 {
    private d_2() {}

    public static Object c(Bundle extras) {
        return extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
    }
}
