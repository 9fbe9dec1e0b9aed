/*
 * Supplies an entry's stringKey field as its key for KeyedStore and RoutingSink.
 */
package app.routing;

import app.state.AppGlobals;

public final class StringKeyExtractor implements KeyedStore.KeyExtractor<String> {
    @Override
    public String extractKey(AppGlobals globals) {
        return globals.stringKey;
    }
}
