// Stand-in for webview_flutter_android's AndroidWebKitError under another name.
package unnamed;

public class ChannelError extends ChannelException {
    public ChannelError(String code, String message, Object details) {
        super(code, message, details);
    }
}
