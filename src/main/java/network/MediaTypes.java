package network;

public final class MediaTypes extends RequestContent {
    /**
     * Only multipart/mixed is held in a field for reuse.
     */
    public static final ContentType MULTIPART_MIXED = ContentType.of("multipart/mixed");

    static {
        // The remaining types are created but not kept.
        ContentType.of("multipart/alternative");
        ContentType.of("multipart/digest");
        ContentType.of("multipart/parallel");
        ContentType.of("multipart/form-data");
    }
}
