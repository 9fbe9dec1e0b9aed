// Stand-in for Google Play services' ApiException (not served here): a failed call's Status. Thrown as b6.b_2.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /** status */
    public final Status t;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.t = status;
    }

    public Status getStatus() {
        return t;
    }

    public int getStatusCode() {
        return t.getStatusCode();
    }
}
