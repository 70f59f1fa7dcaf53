// Stands in for the thread factory of media3 Util.newSingleThreadExecutor: threads get the given name.
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PrefixThreadFactory implements ThreadFactory {
    public final String name;
    public final int kind;

    public PrefixThreadFactory(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
