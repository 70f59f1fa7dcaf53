package unnamed;

/** An error of the VLC player API that its reply carries to Dart. */
public final class PlayerApiException extends RuntimeException {
    /**
     * Unchecked, so API methods can throw it without declaring it.
     */
    public PlayerApiException(String message) {
        super(message);
    }
}
