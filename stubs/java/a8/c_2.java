// Stand-in for the SMS retriever's typed Bundle read of EXTRA_STATUS under its short name (a8.c_2.d).
package a8;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public final class c_2 {
    private c_2() {}

    public static Object d(Bundle extras) {
        return extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
    }
}
