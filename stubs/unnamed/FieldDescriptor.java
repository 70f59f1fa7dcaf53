// Stands in for Firebase encoders' FieldDescriptor: one is built from its Protobuf annotation, then registered here.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FieldDescriptor {
    /** Every registered field descriptor (an unmodifiable map from annotation key to its value), in order. */
    public static final List<Map> DESCRIPTORS = new CopyOnWriteArrayList<>();

    /** Starts a field descriptor: its properties, the annotation value filed under its key. */
    public static Map newEntry(Class key, AtProtobuf value) {
        Map properties = new HashMap();
        properties.put(key, value);
        return properties;
    }

    public static Map register(Map properties) {
        Map descriptor = Collections.unmodifiableMap(new HashMap(properties));
        DESCRIPTORS.add(descriptor);
        return descriptor;
    }
}
