// Stands in for Firebase encoders-proto's Protobuf annotation under the name the ClientMetrics encoders use.
// A key is a class, so it cannot be LogEvent itself: descriptors made with it are filed under ClientMetrics.class.
package unnamed;

public @interface ClientMetrics {
}
