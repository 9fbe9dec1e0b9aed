package app.version;

/** Gives the user-agent string made of the registered library versions. */
public interface VersionRegistry {
    String getUserAgent();
}
