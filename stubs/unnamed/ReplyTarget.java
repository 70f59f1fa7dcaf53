// Stand-in for a Kotlin (Result) -> Unit callback of webview_flutter_android's Pigeon API.
package unnamed;

public interface ReplyTarget {
    void send(Object result);
}
