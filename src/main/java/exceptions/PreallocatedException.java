package exceptions;

/**
 * Shared instance with an empty stack trace.
 */
public final class PreallocatedException extends StacklessException {
    /**
     * One shared instance; a throw site gets no stack of its own.
     */
    public static final PreallocatedException INSTANCE = new PreallocatedException();

    static {
        // This runs after INSTANCE is assigned, because static initializers run in order.
        INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
    }
}
