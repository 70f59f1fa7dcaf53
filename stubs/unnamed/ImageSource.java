// Stand-in for CameraX's ImageReaderProxy: a plain image reader fed with the frames the run hands in.
package unnamed;

import java.util.ArrayDeque;

public class ImageSource {
    private final ArrayDeque<CapturedImage> frames = new ArrayDeque<>();
    public ImageAvailableListener listener;

    /** Queues a frame, as the camera would, and tells the listener. */
    public void offer(CapturedImage image) {
        synchronized (frames) {
            frames.addLast(image);
        }
        // Called on the offering thread; CameraX runs the listener on the executor it was set
        // with.
        if (listener != null) {
            listener.onFrameAvailable(this);
        }
    }

    /** Returns the newest frame, or null; older queued frames are closed. */
    public CapturedImage acquireLatestImage() {
        synchronized (frames) {
            CapturedImage latest = frames.pollLast();
            while (!frames.isEmpty()) {
                frames.pollFirst().close();
            }
            return latest;
        }
    }
}
