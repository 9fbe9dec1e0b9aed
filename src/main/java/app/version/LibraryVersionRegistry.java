/*
 * Builds a user-agent style string of name/version pairs: the set given to the constructor is
 * formatted once, and getUserAgent appends the registry's current versions when it has any.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionRegistry implements VersionRegistry {
    public final GlobalLayoutCallback registry;
    public final String versionsString;

    public LibraryVersionRegistry(Set<LibraryVersionInfo> set, GlobalLayoutCallback registry) {
        versionsString = formatVersions(set);
        this.registry = registry;
    }

    /**
     * Pairs are joined by single spaces in the set's iteration order, and an empty set gives "".
     * For a 1.0 and b 2 the result is "a/1.0 b/2".
     */
    public static String formatVersions(Set<LibraryVersionInfo> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionInfo> it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersionInfo info = it.next();
            sb.append(info.getLibraryName()).append('/').append(info.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getUserAgent() {
        GlobalLayoutCallback registry = this.registry;
        Set<?> versions;
        // Only the emptiness check runs under the lock; getLibraryVersions() is called after the
        // lock is released.
        synchronized (registry.libraryVersions) {
            versions = Collections.unmodifiableSet(registry.libraryVersions);
        }
        if (versions.isEmpty()) {
            return this.versionsString;
        }
        return this.versionsString + " " + formatVersions(registry.getLibraryVersions());
    }
}
