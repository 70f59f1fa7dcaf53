package unnamed;

/**
 * Loading this class registers twelve Protobuf field descriptors, numbered 1 through 12, all
 * at IntEncoding.DEFAULT. Only the number differs between entries, so adding or removing a line
 * shifts which numbers are registered. encode never succeeds: it always throws the error built for
 * the given object.
 */
public final class MetricsEncoderTwelveFields implements ObjectEncoder {

  public static final MetricsEncoderTwelveFields INSTANCE = new MetricsEncoderTwelveFields();

  static {
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(1, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(2, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(3, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(4, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(5, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(6, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(7, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(8, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(9, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(10, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(11, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(12, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    throw EncoderErrors.encodingError(obj);
  }
}
