// Stands in for Firebase encoders-proto's Protobuf annotation: the key a field descriptor files its tag under.
package unnamed;

public @interface Protobuf {
}
