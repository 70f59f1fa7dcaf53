// Stands in for Firebase encoders' default fallback encoder, used for a type that has no encoder registered.
package unnamed;

public final class FallbackEncoder implements ObjectEncoder {
    public final int kind;

    public FallbackEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) {
        // Firebase throws its EncodingException here, not UnsupportedOperationException.
        throw EncoderErrors.encodingError(value);
    }
}
