// Stands in for Firebase encoders-proto's AtProtobuf under the name the ClientMetrics encoders use.
package unnamed;

public final class MetricWrapper extends EventWrapper {
    public MetricWrapper(int tag, MetricLevel intEncoding) {
        super(tag, intEncoding);
    }
}
