// Stands in for Firebase encoders-proto's Protobuf.IntEncoding under another name; the values are MetricLevel's.
package unnamed;

public final class Encoding {
    public static final MetricLevel DEFAULT = MetricLevel.DEFAULT;
}
