// Stand-in for kotlinx.coroutines' DispatchException: a failure raised while dispatching, carrying the body's own failure.
package unnamed;

public final class WrappedException extends RuntimeException {
    public final Throwable cause;

    public WrappedException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
