// Stand-in for Google Play services' OnFailureListener (not served here); f7.e_2 is its short name.
package com.google.android.gms.tasks;

public interface OnFailureListener extends f7.e_2 {
    void onFailure(Exception e);

    @Override
    default void k(Exception e) {
        onFailure(e);
    }
}
