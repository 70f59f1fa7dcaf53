// Stand-in for camera2-pipe's CameraGraph: the opened camera and its request processor.
package unnamed;

public final class CameraGraph {
    public final RequestProcessor requestProcessor = new RequestProcessor();

    public RequestProcessor getRequestProcessor() {
        return requestProcessor;
    }
}
