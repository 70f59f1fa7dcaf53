package unnamed;

/**
 * Loading this class registers twelve ClientMetrics field descriptors, numbered 1 through 12, all
 * at MetricLevel.DEFAULT. Only the number differs between entries, so adding or removing a line
 * shifts which numbers are registered. encode never succeeds: it always throws the error built for
 * the given object.
 */
public final class MetricsEncoderTwelveFields implements ObjectEncoder {

  public static final MetricsEncoderTwelveFields INSTANCE = new MetricsEncoderTwelveFields();

  static {
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(1, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(2, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(3, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(4, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(5, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(6, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(7, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(8, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(9, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(10, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(11, MetricLevel.DEFAULT)));
    FieldDescriptors.register(FieldDescriptors.newEntry(ClientMetrics.class, new MetricWrapper(12, MetricLevel.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    throw EncoderErrors.encodingError(obj);
  }
}
