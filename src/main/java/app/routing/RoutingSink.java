package app.routing;

import app.state.AppGlobals;

/**
 * Stores an entry by its integer key when its string key is "001", otherwise by its string key.
 */
public final class RoutingSink implements Sink {

    public final KeyedStore<Integer> intStore = new KeyedStore<>(new IntegerKeyExtractor());
    public final KeyedStore<String> stringStore = new KeyedStore<>(new StringKeyExtractor());

    @Override
    public void accept(AppGlobals globals) {
        // The string key decides the route. An entry whose string key is "001" is stored in
        // intStore, keyed by intKey.
        Sink target = usesIntegerKey(globals) ? intStore : stringStore;
        target.accept(globals);
    }

    private boolean usesIntegerKey(AppGlobals globals) {
        // A null stringKey makes equals throw NullPointerException.
        return stringStore.extractor.extractKey(globals).equals("001");
    }
}
