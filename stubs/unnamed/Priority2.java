// Stands in for Firebase encoders-proto's Protobuf.IntEncoding under another name; the values are MetricLevel's.
package unnamed;

public final class Priority2 {
    public static final MetricLevel DEFAULT = MetricLevel.DEFAULT;
}
