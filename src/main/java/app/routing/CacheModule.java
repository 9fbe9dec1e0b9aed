/*
 * Bundles a key formatter with a BindingHolder built from the session store, the config store and
 * a new RoutingSink, so each module gets its own pair of routing stores.
 */
package app.routing;

import app.binding.BindingHolder;
import app.storage.ConfigStore;
import app.storage.SessionStore;

public final class CacheModule implements CacheProvider {

    public final JsonUtils keyFormatter;
    public final BindingHolder cache;

    public CacheModule(PrefixedKeyFormatter formatter, SessionStore sessionStore, ConfigStore cacheConfig) {
        BindingHolder routeCache = new BindingHolder(sessionStore, cacheConfig, new RoutingSink());
        this.keyFormatter = formatter;
        this.cache = routeCache;
    }
}
