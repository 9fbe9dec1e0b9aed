package app.session;

import java.util.UUID;

/** Ids that tell one request from another. */
public final class UniqueIdGenerator {
    private UniqueIdGenerator() {
    }

    /** A new random id each call. */
    public static String generateUniqueId() {
        return UUID.randomUUID().toString();
    }
}
