package unnamed;

/**
 * Loading this class registers twelve ClientMetrics field descriptors, numbered 1 through 12, all
 * at IntEncoding.DEFAULT. Only the number differs between entries, so adding or removing a line
 * shifts which numbers are registered. encode never succeeds: it always throws the error built for
 * the given object.
 */
public final class MetricsEncoderTwelveFields implements ObjectEncoder {

  public static final MetricsEncoderTwelveFields INSTANCE = new MetricsEncoderTwelveFields();

  static {
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(1, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(2, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(3, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(4, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(5, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(6, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(7, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(8, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(9, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(10, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(11, IntEncoding.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(12, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    throw EncoderErrors.encodingError(obj);
  }
}
