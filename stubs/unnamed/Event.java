// Stands in for Firebase datatransport's CCTDestination: an upload end point and its extra (key), sent as "cct".
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class Event {
    /** The encodings the destination accepts. */
    public static final Set<EncodingSpec> EVENT_TYPES = new HashSet<>();

    static {
        EVENT_TYPES.add(new EncodingSpec("proto"));
        EVENT_TYPES.add(new EncodingSpec("json"));
    }

    public final String name;
    public final String extra;

    public Event(String name, String extra) {
        this.name = name;
        this.extra = extra;
    }
}
