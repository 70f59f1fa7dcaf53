package unnamed;

import java.util.concurrent.ThreadFactory;

/** Kind 0: the VLC player's task thread, a daemon so that it never holds the process open. */
public final class IndexedThreadFactory implements ThreadFactory {
    public final int kind;

    public IndexedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Every thread gets the name "VlcPlayer"; kind is not read.
        Thread thread = new Thread(runnable, "VlcPlayer");
        thread.setDaemon(true);
        return thread;
    }
}
