/*
 * Caches compiled Patterns by their source string, keeping at most 100 in an access-ordered
 * LruMap. Lookups and inserts each hold the BoundedCache lock, while compiling happens outside it.
 */
package app.regex;

import java.util.regex.Pattern;

/**
 * Compiles regexes once per unique string and reuses them, bounded to 100 entries.
 */
public final class PatternCache {

    public final BoundedCache<String, Pattern> cache;

    public PatternCache() {
        BoundedCache<String, Pattern> boundedCache = new BoundedCache<>();
        boundedCache.maxSize = 100;
        // 134 covers 100 entries at the 0.75 load factor (100 / 0.75 is about 133.3), so the table
        // need not grow before eviction starts. The map keeps a reference back to the cache to
        // read maxSize.
        boundedCache.map = new LruMap(boundedCache, 134);
        cache = boundedCache;
    }

    public final Pattern getPattern(String regex) {
        BoundedCache<String, Pattern> boundedCache = cache;
        Object cached;
        synchronized (boundedCache) {
            // The read is locked too, because an access-ordered LinkedHashMap moves the entry on
            // each get, which changes the map.
            cached = boundedCache.map.get(regex);
        }
        Pattern pattern = (Pattern) cached;
        if (pattern == null) {
            // Two threads that miss on the same regex may both compile it, and the later put
            // replaces the earlier entry. An invalid regex throws PatternSyntaxException, and
            // nothing is cached.
            pattern = Pattern.compile(regex);
            cache.put(regex, pattern);
        }
        return pattern;
    }

    public static final class BoundedCache<K, V> {
        public int maxSize;
        public LruMap map;

        public final synchronized void put(Object key, Pattern value) {
            // Inserting a 101st entry makes LruMap drop the least recently accessed one.
            map.put(key, value);
        }
    }
}
