// Stand-in for a global registry's table (library unidentified): one factory per key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RegistryState {
    public final Map<RegistryKey, FunctionAdapter> entries = new HashMap<>();

    /** Registers the factory for the key; a key takes only one. */
    public synchronized void register(RegistryKey key, FunctionAdapter factory) {
        FunctionAdapter existing = entries.get(key);
        if (existing != null && existing != factory) {
            throw new IllegalStateException("Attempt to register a second factory for " + key);
        }
        entries.put(key, factory);
    }
}
