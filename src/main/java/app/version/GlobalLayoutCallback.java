package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The library versions registered at run time, which LibraryVersionRegistry adds to its own. */
public final class GlobalLayoutCallback {
    public final Set<LibraryVersionInfo> libraryVersions = new HashSet<>();

    public Set<LibraryVersionInfo> getLibraryVersions() {
        synchronized (libraryVersions) {
            return Collections.unmodifiableSet(new HashSet<>(libraryVersions));
        }
    }
}
