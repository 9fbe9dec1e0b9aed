// Stand-in for Retrofit's Callback (a small Retrofit over OkHttp, see uf.Retrofit).
package uf;

public interface Callback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
