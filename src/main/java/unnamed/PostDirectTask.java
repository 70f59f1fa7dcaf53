package unnamed;

import java.util.Map;

/**
 * On the "solus-post-direct" thread: posts the body over the underlying network, then answers the
 * HTTP status, or -1 when there is none, on the main thread.
 */
public final class PostDirectTask implements Runnable {
    public final NetworkEnvironmentDetector detector;
    public final String url;
    public final Map headers;
    public final byte[] body;
    public final MethodResult result;

    public PostDirectTask(NetworkEnvironmentDetector detector, String url, Map headers, byte[] body, MethodResult result) {
        this.detector = detector;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.result = result;
    }

    @Override
    public void run() {
        int status;
        try {
            // Runs off the main thread because the post blocks on the network.
            status = detector.postRequest(url, headers, body);
        } catch (Throwable t) {
            // A malformed URL has no status either.
            status = -1;
        }
        int answer = status;
        // The result must be answered on the main thread. answer is a final copy because the
        // lambda cannot capture status, which is reassigned.
        detector.mainHandler.post(() -> result.success(answer));
    }
}
