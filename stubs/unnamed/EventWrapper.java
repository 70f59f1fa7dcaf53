// Stands in for Firebase encoders-proto's AtProtobuf: a field's protobuf tag and int encoding.
package unnamed;

public class EventWrapper {
    public final int tag;
    public final MetricLevel intEncoding;

    public EventWrapper(int tag, MetricLevel intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}
