/*
 * Builds x8.b_2 entries that publish a LibraryVersionInfo: create wraps a fixed LibraryVersion in
 * x8.a_2, while createWithExtractor declares a Context dependency and uses LibraryVersionProvider
 * to compute the version from it.
 */
package app.version;

import android.content.Context;

import x8.l_2;

public final class LibraryVersionComponent {

    public static x8.b_2<?> create(String libraryName, String version) {
        LibraryVersion versionObj = new LibraryVersion(libraryName, version);
        x8.b_2.a_2 builder = x8.b_2.a(LibraryVersionInfo.class);
        builder.e = 1;
        builder.f = new x8.a_2(versionObj);
        return builder.b();
    }

    public static x8.b_2<?> createWithExtractor(String libraryName, VersionExtractor<Context> extractor) {
        x8.b_2.a_2 builder = x8.b_2.a(LibraryVersionInfo.class);
        builder.e = 1;
        // The Context dependency is declared because the provider asks the container for a Context
        // when it runs.
        builder.a(l_2.a(Context.class));
        builder.f = new LibraryVersionProvider(libraryName, extractor);
        return builder.b();
    }

    public interface VersionExtractor<T> {
        String extractVersion(Context context);
    }
}
