// Stand-in for Google Play services' OnSuccessListener (not served here); f7.f_2 is its short name.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> extends f7.f_2 {
    void onSuccess(T result);

    @Override
    @SuppressWarnings("unchecked")
    default void g(Object result) {
        onSuccess((T) result);
    }
}
