package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;

/** Bounded LRU map by access order that evicts beyond {@link PatternCache.BoundedCache#maxSize}. */
public final class LruMap extends LinkedHashMap<Object, Object> {
    public final PatternCache.BoundedCache config;

    public LruMap(PatternCache.BoundedCache cache, int initial) {
        // With accessOrder true, get() moves an entry to the tail, so eviction drops the least
        // recently read entry, not the oldest inserted one.
        super(initial, 0.75f, true);
        this.config = cache;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // Runs after every put, so the map never holds more than config.maxSize entries.
        return size() > config.maxSize;
    }
}
