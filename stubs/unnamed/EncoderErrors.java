// Stands in for Firebase encoders' "no encoder" failure.
package unnamed;

public final class EncoderErrors {
    /** The failure of an encoder that cannot encode the value; the caller throws it. */
    public static RuntimeException encodingError(Object value) {
        return new UnsupportedOperationException("No encoder for " + value.getClass().getName());
    }
}
