// Stands in for Firebase encoders' Encoder: the common type of object and value encoders.
package unnamed;

public interface Encoder {
    void encode(Object value, Object context);
}
