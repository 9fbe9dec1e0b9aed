/*
 * Checked exception with three constructors: no arguments, a message, or a cause.
 */
package exceptions;

public final class ApiException extends Exception {
    public ApiException() {
        super();
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
