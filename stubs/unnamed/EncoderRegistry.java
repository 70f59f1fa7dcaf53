// Stands in for Firebase encoders' EncoderConfig, and for the place where field descriptors are registered.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public interface EncoderRegistry {
    /** Every registered field descriptor (an unmodifiable map from annotation key to its value), in order. */
    List<Map> DESCRIPTORS = new CopyOnWriteArrayList<>();

    EncoderRegistry registerEncoder(Class cls, Encoder encoder);

    static Map register(Map properties) {
        Map descriptor = Collections.unmodifiableMap(new HashMap(properties));
        DESCRIPTORS.add(descriptor);
        return descriptor;
    }

    static Map add(Map properties) {
        return register(properties);
    }

    static Map wrap(Class key, AtProtobuf value) {
        return EncodingUtil.configure(key, value);
    }

    static Map descriptor(Class key, AtProtobuf value) {
        return EncodingUtil.configure(key, value);
    }
}
