// Stands in for media3 VideoSink.VideoSinkException: rendering a frame failed.
package unnamed;

public final class RenderException extends Exception {
    public RenderException(String message, Throwable cause) {
        super(message, cause);
    }
}
