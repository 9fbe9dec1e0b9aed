/*
 * Indexes AppGlobals entries by a key that a KeyExtractor pulls from each entry; RoutingSink owns
 * one integer-keyed and one string-keyed instance.
 */
package app.routing;

import app.state.AppGlobals;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A thread-safe store that indexes globals by a typed key.
 */
public final class KeyedStore<T> implements Sink {

    public final ConcurrentHashMap<T, AppGlobals> entries = new ConcurrentHashMap<>();
    public final KeyExtractor<T> extractor;

    public KeyedStore(KeyExtractor<T> extractor) {
        this.extractor = extractor;
    }

    @Override
    public void accept(AppGlobals globals) {
        // A later entry with an equal key replaces the earlier one; a null key throws
        // NullPointerException, since ConcurrentHashMap rejects nulls.
        entries.put(extractor.extractKey(globals), globals);
    }

    public interface KeyExtractor<T> {
        T extractKey(AppGlobals globals);
    }
}
