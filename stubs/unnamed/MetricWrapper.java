// Stands in for Firebase encoders-proto's AtProtobuf under the name the ClientMetrics encoders use.
package unnamed;

public final class MetricWrapper extends EventWrapper {
    public MetricWrapper(int tag, IntEncoding intEncoding) {
        super(tag, intEncoding);
    }
}
