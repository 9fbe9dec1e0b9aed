// Stand-in for Retrofit's Call under its short name (uf.b_2); uf.Call adds enqueue.
package uf;

public interface b_2<T> {
    /** isCanceled */
    boolean j();

    void cancel();
}
