// Stands in for Firebase encoders' FieldDescriptor building under another name; the work is EncodingUtil's and EncoderRegistry's.
package unnamed;

import java.util.Map;

public final class FieldDescriptors {
    public static Map newEntry(Class key, AtProtobuf value) {
        return EncodingUtil.configure(key, value);
    }

    public static Map register(Map properties) {
        return EncoderRegistry.register(properties);
    }
}
