// Stand-in for AndroidX MutableLiveData under its short name (d = getValue, j = setValue); the
// served MutableLiveData does the work. j from a worker thread posts the value instead.
package androidx.lifecycle;

import android.os.Looper;

public class t_2<T> extends MutableLiveData<T> {
    public t_2() {}

    public t_2(T value) { super(value); }

    public T d() { return getValue(); }

    /** postValue under its short name. */
    public void k(T value) { postValue(value); }

    public void j(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value);
        else postValue(value);
    }
}
