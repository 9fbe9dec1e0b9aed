// Stand-in for Google Play services' Status (not served here): a status code and an optional resolution.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Equality is by identity here, but the Play services Status compares the code, message and
 * resolution.
 */
public final class Status implements Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0);

    /** statusCode */
    public final int u;
    /** statusMessage */
    public final String v;
    /** resolution */
    public final PendingIntent w;

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.u = statusCode;
        this.v = statusMessage;
        this.w = resolution;
    }

    public int getStatusCode() {
        return u;
    }

    public String getStatusMessage() {
        return v;
    }

    public PendingIntent getResolution() {
        return w;
    }

    public boolean hasResolution() {
        return w != null;
    }

    public boolean isSuccess() {
        return u <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(u);
        dest.writeString(v);
        dest.writeParcelable(w, flags);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), in.readParcelable(PendingIntent.class.getClassLoader(), PendingIntent.class));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
