package app.state;

/**
 * IllegalStateException subtype with message-only and message-with-cause constructors.
 */
public final class AppIllegalStateException extends IllegalStateException {
    public AppIllegalStateException(final String message) {
        super(message);
    }

    public AppIllegalStateException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
