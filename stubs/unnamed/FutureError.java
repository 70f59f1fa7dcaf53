// Stand-in for AndroidX's FutureGarbageCollectedException (and other future failures, by kind).
package unnamed;

public final class FutureError extends Exception {
    public final int kind;

    public FutureError(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
