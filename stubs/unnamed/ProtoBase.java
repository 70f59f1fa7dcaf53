// Stands in for protobuf-lite's GeneratedMessageLite: the base of generated messages.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoBase {
    /** Each message class's default instance, as its static initializer registered it. */
    public static final Map<Class, ProtoBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class cls, ProtoBase defaultInstance) {
        defaultInstances.put(cls, defaultInstance);
    }

    /**
     * The generated per-message operations, by number: 1 and 2 get and set the memoized
     * initialized flag, 3 the message info, 4 a new mutable instance, 5 a new builder, 6 the
     * default instance.
     */
    public abstract Object dynamicMethod(int method, ProtoBase arg);
}
