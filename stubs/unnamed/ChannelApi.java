// Stand-in for webview_flutter_android's Pigeon instance manager: the instances shared with Dart, by identifier.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ChannelApi {
    public final Map<Long, Object> instances = new HashMap<>();

    /** Adds an instance that Dart created, under the identifier Dart gave it. */
    public void release(long identifier, Object instance) {
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        instances.put(identifier, instance);
    }
}
