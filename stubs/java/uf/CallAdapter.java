// Stand-in for Retrofit's CallAdapter: uf.Retrofit knows its two factories, the default one carries the callback executor.
package uf;

public interface CallAdapter {
    abstract class Factory {
    }
}
