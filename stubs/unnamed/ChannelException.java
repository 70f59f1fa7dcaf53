// Stand-in for webview_flutter_android's AndroidWebKitError: a Pigeon error with code, message and details (TaggedHandler and DartPigeonHandler make it).
package unnamed;

public class ChannelException extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public ChannelException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
