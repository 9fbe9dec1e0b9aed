// Stand-in for Retrofit's DefaultCallAdapterFactory: calls made with it hand their callbacks to this executor.
package uf;

import java.util.concurrent.Executor;

public final class DefaultCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public DefaultCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
