// Stands in for Firebase encoders' descriptor helpers under another name; the work is EncodingUtil's and EncoderRegistry's.
package unnamed;

import java.util.Map;

public final class Helpers {
    public static Map annotation(Class key, AtProtobuf value) {
        return EncodingUtil.configure(key, value);
    }

    public static RuntimeException unsupported(Object value) {
        return EncodingUtil.unsupported(value);
    }
}
