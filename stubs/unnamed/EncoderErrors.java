// Stands in for Firebase encoders' "no encoder" failure under another name; the work is EncodingUtil's.
package unnamed;

public final class EncoderErrors {
    public static RuntimeException encodingError(Object value) {
        return EncodingUtil.unsupported(value);
    }
}
