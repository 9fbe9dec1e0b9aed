// Stand-in for Retrofit's CompletableFutureCallAdapterFactory: no service method of the app returns a future, so uf.Retrofit never picks it.
package uf;

public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
    public static final CompletableFutureCallAdapterFactory INSTANCE = new CompletableFutureCallAdapterFactory();
}
