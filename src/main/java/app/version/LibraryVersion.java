/*
 * Immutable name-and-version pair with value equality against any LibraryVersionInfo. The
 * constructor rejects null for both fields, so equals, hashCode and toString use them without
 * further checks.
 */
package app.version;

import androidx.activity.h_2;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object object) {
        // Equality compares through the LibraryVersionInfo getters, so another implementation with
        // the same name and version also counts as equal.
        return object == this || ((object instanceof LibraryVersionInfo)
                && this.libraryName.equals(((LibraryVersionInfo) object).getLibraryName())
                && this.version.equals(((LibraryVersionInfo) object).getVersion()));
    }

    @Override
    public final int hashCode() {
        // The multiplication by 1000003 may overflow and wraps as int arithmetic; equal name and
        // version always give equal hashes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return h_2.m(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
