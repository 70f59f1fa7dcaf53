// Stands in for Firebase encoders-proto's Protobuf.IntEncoding.
package unnamed;

public enum IntEncoding {
    DEFAULT
}
