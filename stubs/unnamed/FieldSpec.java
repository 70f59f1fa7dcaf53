// Stands in for Firebase encoders' FieldDescriptor construction under another name; the work is EncoderRegistry's.
package unnamed;

import java.util.Map;

public final class FieldSpec {
    public static Map of(Map properties) {
        return EncoderRegistry.register(properties);
    }
}
