// Stand-in for Kotlin's Lazy: a value made on first use.
package unnamed;

import java.util.concurrent.Callable;

public final class LazyValue {
    private Callable initializer;
    private Object value;

    public LazyValue(Callable initializer) {
        this.initializer = initializer;
    }

    public synchronized boolean isInitialized() {
        return initializer == null;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            try {
                value = initializer.call();
            } catch (Exception e) {
                // Wraps every failure, unchecked ones too, where Kotlin's lazy rethrows it
                // unwrapped.
                throw new IllegalStateException(e);
            }
            initializer = null;
        }
        return value;
    }
}
