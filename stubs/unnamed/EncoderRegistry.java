// Stands in for Firebase encoders' EncoderConfig.
package unnamed;

public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class cls, Encoder encoder);
}
