// Stand-in for Google Play services' ResolvableApiException (not served here): an ApiException the user can
// resolve through its PendingIntent. Thrown as b6.g_2.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class ResolvableApiException extends b6.b_2 {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public PendingIntent getResolution() {
        return t.getResolution();
    }
}
