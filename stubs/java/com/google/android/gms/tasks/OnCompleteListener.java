// Stand-in for Google Play services' OnCompleteListener (not served here); f7.d_2 is its short name.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> extends f7.d_2 {
    void onComplete(Task<T> task);

    @Override
    @SuppressWarnings("unchecked")
    default void d(f7.i_2 task) {
        onComplete((Task<T>) task);
    }
}
