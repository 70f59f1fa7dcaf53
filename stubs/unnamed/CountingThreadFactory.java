// Stand-in for FlutterInjector.NamedThreadFactory: numbered "flutter-worker-" threads.
package unnamed;

import java.util.concurrent.ThreadFactory;

public class CountingThreadFactory implements ThreadFactory {
    public int count;

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("flutter-worker-" + count++);
        return thread;
    }
}
