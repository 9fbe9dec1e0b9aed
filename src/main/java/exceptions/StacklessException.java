package exceptions;

/**
 * Base for exceptions that never record a stack trace.
 */
public abstract class StacklessException extends Exception {

    // Set when running under Surefire tests.
    public static final boolean IS_TESTING = System.getProperty("surefire.test.class.path") != null;

    /**
     * Shared zero-length array, so trace-less instances allocate nothing.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Skips capturing a stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

}
