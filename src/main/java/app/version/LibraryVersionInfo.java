package app.version;

/** A library's name and version, as a LibraryVersion holds them. */
public abstract class LibraryVersionInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
