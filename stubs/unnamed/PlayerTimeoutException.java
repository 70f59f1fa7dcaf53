// Stands in for media3 ExoTimeoutException: an operation of the player timed out.
package unnamed;

public final class PlayerTimeoutException extends RuntimeException {
    public final int operation;

    public PlayerTimeoutException(String message, int operation) {
        super(message);
        this.operation = operation;
    }
}
