// Stands in for Firebase encoders' ObjectEncoder.
package unnamed;

public interface ObjectEncoder extends Encoder {
}
