// Stand-in for the unchecked wrapper thrown when a remote (binder) call fails.
package ae;

public final class c_2 extends RuntimeException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
