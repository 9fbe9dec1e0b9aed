// Stand-in for Retrofit's Call (a small Retrofit over OkHttp, see uf.Retrofit).
package uf;

public interface Call<T> extends b_2<T> {
    void enqueue(Callback<T> callback);

    /** True once the answer or the failure has been handed to the callback. */
    boolean isDone();
}
