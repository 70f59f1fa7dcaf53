// Stands in for Firebase encoders' ValueEncoder.
package unnamed;

public interface ValueEncoder extends Encoder {
}
