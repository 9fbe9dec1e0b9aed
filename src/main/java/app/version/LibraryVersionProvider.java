/*
 * Factory that takes a Context from the container, asks the extractor for the version string and
 * returns a new LibraryVersion with the stored name.
 */
package app.version;

import android.content.Context;

import x8.e_2;
import x8.v_2;

public final class LibraryVersionProvider implements e_2 {
    public final String libraryName;
    public final LibraryVersionComponent.VersionExtractor versionExtractor;

    public LibraryVersionProvider(String libraryName, LibraryVersionComponent.VersionExtractor versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public final Object i(v_2 container) {
        Context context = container.a(Context.class);
        String version = this.versionExtractor.extractVersion(context);
        // A null version from the extractor makes the LibraryVersion constructor throw
        // NullPointerException.
        return new LibraryVersion(this.libraryName, version);
    }
}
