// Stand-in for CameraX's MetadataImageReader queue and ZSL ring buffer: frames kept newest first;
// under the same name, Firebase datatransport's TransportFactoryImpl (the four-argument constructor).
package unnamed;

import java.util.ArrayDeque;
import java.util.Set;

public final class ImageQueue {
    public final Object lock = new Object();
    /** Frames announced by the reader and not yet acquired. */
    public int pendingCount;
    public final ArrayDeque pending = new ArrayDeque();
    /** Set when evicted frames are to be closed. */
    public Object releaseHandler;
    /** As a transport factory: the encodings its destination accepts, its context and the runtime. */
    public Set supportedEncodings;
    public Object transportContext;
    public Object runtime;

    public ImageQueue() {
    }

    /**
     * The transport factory (kind 14) for a destination. The context is a LoadResult and the runtime
     * an EventPipeline, typed Object here because those wait for LoadResultHolder to compile.
     */
    public ImageQueue(Set supportedEncodings, Object transportContext, Object runtime, int kind) {
        this.supportedEncodings = supportedEncodings;
        this.transportContext = transportContext;
        this.runtime = runtime;
    }

    /** Acquires the reader's latest frame into the queue. */
    public void process(ImageSource source) {
        CapturedImage image = source.acquireLatestImage();
        if (image == null) {
            return;
        }
        synchronized (lock) {
            pendingCount = 0;
            pending.addFirst(image);
        }
    }

    public Object evictOldest() {
        return pending.pollLast();
    }
}
