/*
 * Supplies an entry's intKey field as its key for KeyedStore.
 */
package app.routing;

import app.state.AppGlobals;

public final class IntegerKeyExtractor implements KeyedStore.KeyExtractor<Integer> {
    @Override
    public Integer extractKey(AppGlobals globals) {
        return globals.intKey;
    }
}
